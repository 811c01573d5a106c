/*
 * Inflates a map marker view: a ConstraintLayout root with a background image, a pin icon, a
 * cluster number text view and a Guideline. The inflate overloads lead into bind, which resolves
 * the four children and throws with the resource name of the first one missing.
 */
package de.galsator.endiosone.oneWidgetParking.databinding;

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
import de.galsator.endiosone.oneWidgetParking.R;

public final class ViewParkingMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView clusterNumber;

  /**
   * A Guideline is a ConstraintLayout positioning helper. It is still kept as a field because bind
   * requires it like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView markerBackground;

  @NonNull
  public final ImageView pinIcon;

  private ViewParkingMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView clusterNumber, @NonNull Guideline guideline,
      @NonNull ImageView markerBackground, @NonNull ImageView pinIcon) {
    this.rootView = rootView;
    this.clusterNumber = clusterNumber;
    this.guideline = guideline;
    this.markerBackground = markerBackground;
    this.pinIcon = pinIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParkingMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, which leaves the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParkingMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the marker root itself. When attachToParent is true the root is added
    // to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.view_parking_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParkingMarkerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The checks run in this order: clusterNumber, guideline, markerBackground, pinIcon. For
      // example, if guideline and pinIcon are both missing, the message names guideline and
      // pinIcon is never looked up.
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

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException.
      return new ViewParkingMarkerBinding((ConstraintLayout) rootView, clusterNumber, guideline,
          markerBackground, pinIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
