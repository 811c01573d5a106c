/*
 * Wraps the inflated badersuite_activity_main layout so callers get its toolbar and navigation
 * host container as typed fields instead of looking them up by ID. Both inflate overloads inflate
 * the layout without attaching it, add it to the parent if asked, and then pass the root to bind.
 * bind finds each required child and throws if one is missing.
 */
package de.galsator.endiosone.oneWidgetBadersuite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetBadersuite.R;

public final class BadersuiteActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneToolbar badersuiteActivityMainToolbar;

  @NonNull
  public final FragmentContainerView badersuiteNavHostFragment;

  private BadersuiteActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull OneToolbar badersuiteActivityMainToolbar,
      @NonNull FragmentContainerView badersuiteNavHostFragment) {
    this.rootView = rootView;
    this.badersuiteActivityMainToolbar = badersuiteActivityMainToolbar;
    this.badersuiteNavHostFragment = badersuiteNavHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadersuiteActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stays detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadersuiteActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; this way
    // bind receives the layout root itself and not the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.badersuite_activity_main, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadersuiteActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup, so the code after the labelled block can name the missing
    // view in its error.
    int id;
    missingId: {
      id = R.id.badersuite_activity_main_toolbar;
      OneToolbar badersuiteActivityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteActivityMainToolbar == null) {
        break missingId;
      }

      id = R.id.badersuite_nav_host_fragment;
      FragmentContainerView badersuiteNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteNavHostFragment == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BadersuiteActivityMainBinding((LinearLayout) rootView,
          badersuiteActivityMainToolbar, badersuiteNavHostFragment);
    }
    // Reached only through a break; for example, if the toolbar is absent, id still holds the
    // toolbar ID and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
