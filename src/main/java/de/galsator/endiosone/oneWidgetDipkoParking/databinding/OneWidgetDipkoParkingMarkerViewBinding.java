/*
 * Binds the marker view layout, which holds three image views and a OneTextView. Both inflate
 * overloads create the tree from R.layout.one_widget_dipko_parking_marker_view and hand it to
 * bind. bind requires all four children before it returns a binding. If one is missing, bind
 * throws with the first missing id's resource name instead of returning a binding with null
 * fields.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activeMarkerBackground;

  @NonNull
  public final OneTextView clusterNumber;

  @NonNull
  public final ImageView markerBackground;

  @NonNull
  public final ImageView pinIcon;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private OneWidgetDipkoParkingMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activeMarkerBackground, @NonNull OneTextView clusterNumber,
      @NonNull ImageView markerBackground, @NonNull ImageView pinIcon) {
    this.rootView = rootView;
    this.activeMarkerBackground = activeMarkerBackground;
    this.clusterNumber = clusterNumber;
    this.markerBackground = markerBackground;
    this.pinIcon = pinIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build the root's layout parameters; attaching happens below, so
    // bind receives the marker layout's own root.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_marker_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingMarkerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup jumps past the return to the throw, with id left at that lookup. For
    // example, if pinIcon alone is missing, the three earlier views are found and then discarded.
    missingId: {
      id = R.id.activeMarkerBackground;
      ImageView activeMarkerBackground = ViewBindings.findChildViewById(rootView, id);
      if (activeMarkerBackground == null) {
        break missingId;
      }

      id = R.id.clusterNumber;
      OneTextView clusterNumber = ViewBindings.findChildViewById(rootView, id);
      if (clusterNumber == null) {
        break missingId;
      }

      id = R.id.markerBackground;
      ImageView markerBackground = ViewBindings.findChildViewById(rootView, id);
      if (markerBackground == null) {
        break missingId;
      }

      id = R.id.pinIcon;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new OneWidgetDipkoParkingMarkerViewBinding((ConstraintLayout) rootView,
          activeMarkerBackground, clusterNumber, markerBackground, pinIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
