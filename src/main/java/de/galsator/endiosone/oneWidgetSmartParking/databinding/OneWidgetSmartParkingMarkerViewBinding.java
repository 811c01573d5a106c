/*
 * Gives typed access to a marker view: a number label, a background image and a pin icon, under a
 * ConstraintLayout root. inflate produces the root and bind resolves the three children in order;
 * any absent child ends in a NullPointerException carrying that child's resource name.
 */
package de.galsator.endiosone.oneWidgetSmartParking.databinding;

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
import de.galsator.endiosone.oneWidgetSmartParking.R;

public final class OneWidgetSmartParkingMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView clusterNumber;

  @NonNull
  public final ImageView markerBackground;

  @NonNull
  public final ImageView pinIcon;

  private OneWidgetSmartParkingMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView clusterNumber, @NonNull ImageView markerBackground,
      @NonNull ImageView pinIcon) {
    this.rootView = rootView;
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
  public static OneWidgetSmartParkingMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSmartParkingMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.one_widget_smart_parking_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSmartParkingMarkerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.clusterNumber;
      OneTextView clusterNumber = ViewBindings.findChildViewById(rootView, id);
      if (clusterNumber == null) {
        break missingId;
      }

      // Checked after clusterNumber, so if both are missing the error names clusterNumber.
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

      // Only a ConstraintLayout root passes this cast.
      return new OneWidgetSmartParkingMarkerViewBinding((ConstraintLayout) rootView, clusterNumber,
          markerBackground, pinIcon);
    }
    // The resource name gives the message the id's full package:id/name form rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
