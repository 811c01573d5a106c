/*
 * Binds the search screen's layout, a LinearLayout root holding a fragment container and a
 * toolbar, to typed fields. Both inflate overloads end in bind, which resolves each child once and
 * fails fast if one is absent. The finished binding only holds these references and returns the
 * root through getRoot.
 */
package de.galsator.endiosone.oneWidgetSearch.databinding;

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
import de.galsator.endiosone.oneWidgetSearch.R;

public final class OneWidgetSearchActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView oneWidgetSearchNavHostFragment;

  @NonNull
  public final OneToolbar oneWidgetSearchToolbar;

  private OneWidgetSearchActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView oneWidgetSearchNavHostFragment,
      @NonNull OneToolbar oneWidgetSearchToolbar) {
    this.rootView = rootView;
    this.oneWidgetSearchNavHostFragment = oneWidgetSearchNavHostFragment;
    this.oneWidgetSearchToolbar = oneWidgetSearchToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSearchActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSearchActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.one_widget_search_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSearchActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check. A break out of this block therefore leaves
    // id naming the first missing view. For example, a layout lacking the toolbar reports the
    // toolbar's resource name, not the container's.
    missingId: {
      id = R.id.one_widget_search_nav_host_fragment;
      FragmentContainerView oneWidgetSearchNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetSearchNavHostFragment == null) {
        break missingId;
      }

      id = R.id.one_widget_search_toolbar;
      OneToolbar oneWidgetSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetSearchToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root throws ClassCastException here, even when
      // both children were found.
      return new OneWidgetSearchActivityMainBinding((LinearLayout) rootView,
          oneWidgetSearchNavHostFragment, oneWidgetSearchToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
