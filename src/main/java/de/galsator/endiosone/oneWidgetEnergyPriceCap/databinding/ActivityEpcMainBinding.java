/*
 * Wraps the activity layout that holds a fragment container and a toolbar, giving callers typed
 * references to both. Both inflate overloads end in bind, and bind can also be called directly on
 * a view that was already inflated. bind looks up each required child in a fixed order and stops
 * at the first one it cannot find, so every binding it returns holds only non-null views.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class ActivityEpcMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView epcNavHostFragment;

  @NonNull
  public final OneToolbar toolbar;

  private ActivityEpcMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView epcNavHostFragment, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.epcNavHostFragment = epcNavHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can resolve the root's layout parameters, but attaching
    // is left false so the call returns the layout's own root; with true it would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_epc_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true, a non-null parent is required, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpcMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.epcNavHostFragment;
      FragmentContainerView epcNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (epcNavHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityEpcMainBinding((ConstraintLayout) rootView, epcNavHostFragment, toolbar);
    }
    // Example: if the toolbar lookup fails, id still holds R.id.toolbar, so the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
