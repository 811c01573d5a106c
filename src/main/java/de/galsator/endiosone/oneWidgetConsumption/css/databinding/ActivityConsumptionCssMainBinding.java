/*
 * Inflates the main consumption CSS activity layout and keeps typed references to its root
 * ConstraintLayout, the fragment container that hosts navigation and the toolbar. Both inflate
 * overloads end in bind, which looks up each required child by id. It then either builds the
 * holder or throws, naming the first id it could not find. A layout that loses one of these views
 * therefore fails as soon as it is inflated, not when the field is first used.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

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
import de.galsator.endiosone.oneWidgetConsumption.css.R;

/**
 * Holder whose fields are all resolved once in bind and never reassigned.
 */
public final class ActivityConsumptionCssMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView consumptionCssNavHostFragment;

  @NonNull
  public final OneToolbar toolbar;

  private ActivityConsumptionCssMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView consumptionCssNavHostFragment,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.consumptionCssNavHostFragment = consumptionCssNavHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumptionCssMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumptionCssMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot fixed at false lets the inflater build layout params from
    // parent without attaching; the addView below attaches only on request. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_consumption_css_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumptionCssMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so the
    // exception below names the missing view; if both are missing, the nav host id is the one
    // reported because it is checked first.
    missingId: {
      id = R.id.consumptionCssNavHostFragment;
      FragmentContainerView consumptionCssNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (consumptionCssNavHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast only after both children are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityConsumptionCssMainBinding((ConstraintLayout) rootView,
          consumptionCssNavHostFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
