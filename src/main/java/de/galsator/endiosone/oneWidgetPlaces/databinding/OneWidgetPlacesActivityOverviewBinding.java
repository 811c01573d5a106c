/*
 * Binds the places overview activity layout, a ConstraintLayout root with one required OneToolbar
 * child, to typed fields. Both inflate overloads end in bind, which finds the toolbar by id and
 * either returns the finished binding or throws with the name of the missing view.
 */
package de.galsator.endiosone.oneWidgetPlaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetPlaces.R;

public final class OneWidgetPlacesActivityOverviewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final OneToolbar toolbar;

  private OneWidgetPlacesActivityOverviewBinding(
      @NonNull ConstraintLayout rootView, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPlacesActivityOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPlacesActivityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and when attachToParent is true the root is added
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.one_widget_places_activity_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPlacesActivityOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException before
      // any binding exists.
      return new OneWidgetPlacesActivityOverviewBinding((ConstraintLayout) rootView, toolbar);
    }
    // This is only reached through the break above, with id set to R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
