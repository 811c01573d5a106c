/*
 * Wraps the one_widget_dipko_parking_parking_view layout, binding its ConstraintLayout root, an
 * ImageView and a OneTextView into final fields. inflate creates the view tree and hands the root
 * to bind. bind checks the two children in order and either returns a new instance or throws a
 * NullPointerException naming the first missing id. Callers reach the root through getRoot and the
 * children through the public fields.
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

public final class OneWidgetDipkoParkingParkingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView oneWidgetDipkoParkingParkingIcon;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingParkingTitle;

  /**
   * Reachable only from bind, after both children have been found.
   */
  private OneWidgetDipkoParkingParkingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView oneWidgetDipkoParkingParkingIcon,
      @NonNull OneTextView oneWidgetDipkoParkingParkingTitle) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingParkingIcon = oneWidgetDipkoParkingParkingIcon;
    this.oneWidgetDipkoParkingParkingTitle = oneWidgetDipkoParkingParkingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingParkingViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout parameters are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingParkingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so inflate returns this layout's root; attaching afterwards
    // still leaves the binding wrapping that root, and requires a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_parking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingParkingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // If the icon is absent, the title is never looked up and the exception reports the icon's
      // id.
      id = R.id.one_widget_dipko_parking_parking_icon;
      ImageView oneWidgetDipkoParkingParkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingParkingIcon == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_parking_title;
      OneTextView oneWidgetDipkoParkingParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingParkingTitle == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new OneWidgetDipkoParkingParkingViewBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingParkingIcon, oneWidgetDipkoParkingParkingTitle);
    }
    // Runs only after a break, so id always holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
