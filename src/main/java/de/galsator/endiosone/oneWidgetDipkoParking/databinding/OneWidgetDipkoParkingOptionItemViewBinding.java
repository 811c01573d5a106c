/*
 * Holds typed references to the ConstraintLayout root and the seven child views of the
 * one_widget_dipko_parking_option_item_view layout, so callers can fill the item without repeated
 * lookups. Both inflate overloads build the view tree from that layout and pass its root to bind.
 * bind finds each child by id in a fixed order and builds the instance only when all seven exist.
 * Every field is final and set once by the private constructor, so instances come only from
 * inflate or bind and never change.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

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
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingOptionItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView oneWidgetDipkoParkingParkingIcon;

  @NonNull
  public final ImageView owdpParkingOptionMarkerBackground;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final OneTextView subTitleTextView;

  @NonNull
  public final OneTextView titleTextView;

  /**
   * Private so every instance passes through bind, which has already confirmed that none of these
   * arguments is null.
   */
  private OneWidgetDipkoParkingOptionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull Guideline guideline2,
      @NonNull ImageView oneWidgetDipkoParkingParkingIcon,
      @NonNull ImageView owdpParkingOptionMarkerBackground, @NonNull View separator,
      @NonNull OneTextView subTitleTextView, @NonNull OneTextView titleTextView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.guideline2 = guideline2;
    this.oneWidgetDipkoParkingParkingIcon = oneWidgetDipkoParkingParkingIcon;
    this.owdpParkingOptionMarkerBackground = owdpParkingOptionMarkerBackground;
    this.separator = separator;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingOptionItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters written on the layout's root are not applied; use the
    // three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root instead of
    // parent, while parent still supplies the type of layout parameters the root receives.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_option_item_view, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingOptionItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this order, so if arrow is found and guideline2 is not, the block exits
      // holding R.id.guideline2 and the five later views are never searched.
      id = R.id.arrow;
      // The generic result is cast at this assignment, so a view with this id that is not an
      // ImageView throws ClassCastException.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_parking_icon;
      ImageView oneWidgetDipkoParkingParkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingParkingIcon == null) {
        break missingId;
      }

      id = R.id.owdp_parking_option_marker_background;
      ImageView owdpParkingOptionMarkerBackground = ViewBindings.findChildViewById(rootView, id);
      if (owdpParkingOptionMarkerBackground == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      OneTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      OneTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new OneWidgetDipkoParkingOptionItemViewBinding((ConstraintLayout) rootView, arrow,
          guideline2, oneWidgetDipkoParkingParkingIcon, owdpParkingOptionMarkerBackground,
          separator, subTitleTextView, titleTextView);
    }
    // getResourceName turns the remembered id into its full resource name, so the message names
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
