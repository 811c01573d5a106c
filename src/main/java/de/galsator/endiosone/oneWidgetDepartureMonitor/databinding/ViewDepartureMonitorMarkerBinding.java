/*
 * Binds view_departure_monitor_marker, a ConstraintLayout holding a clusterNumber text view, two
 * Guidelines and two ImageViews named markerBackground and pinIcon. inflate produces the view and
 * bind resolves each child. Callers can then set the text and images through the fields and take
 * the finished view from getRoot. The binding only holds these references; nothing here draws or
 * measures the view.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

public final class ViewDepartureMonitorMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView clusterNumber;

  /**
   * Both Guidelines are required just like the content views, so bind fails if either is removed
   * from the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView markerBackground;

  @NonNull
  public final ImageView pinIcon;

  private ViewDepartureMonitorMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView clusterNumber, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView markerBackground,
      @NonNull ImageView pinIcon) {
    this.rootView = rootView;
    this.clusterNumber = clusterNumber;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.markerBackground = markerBackground;
    this.pinIcon = pinIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepartureMonitorMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view without a parent, so callers must add getRoot() to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepartureMonitorMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_departure_monitor_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepartureMonitorMarkerBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' still holds its id for the error message.
    int id;
    // The five lookups run clusterNumber, guideline, guideline2, markerBackground, pinIcon. If
    // only pinIcon is missing, the first four succeed and id holds R.id.pinIcon when the block is
    // left, so the message ends in package:id/pinIcon.
    missingId: {
      id = R.id.clusterNumber;
      OneTextView clusterNumber = ViewBindings.findChildViewById(rootView, id);
      if (clusterNumber == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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

      return new ViewDepartureMonitorMarkerBinding((ConstraintLayout) rootView, clusterNumber,
          guideline, guideline2, markerBackground, pinIcon);
    }
    // Reached only through a break; a successful pass returns from inside the labelled block
    // before this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
