/*
 * Binds the ConstraintLayout root of one_widget_dipko_parking_plates_item_view together with three
 * ImageViews, a separator View and a OneTextView title. inflate builds the tree from the layout
 * and delegates to bind, which searches for each child by id in a fixed order. Success yields an
 * immutable instance whose public final fields let callers set content or attach listeners
 * directly. Any missing child aborts with a NullPointerException naming that child's id.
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

public final class OneWidgetDipkoParkingPlatesItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView markerBackground;

  @NonNull
  public final ImageView oneWidgetDipkoParkingParkingIcon;

  /**
   * Declared as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final OneTextView title;

  /**
   * Private; bind guarantees each argument was found before calling it.
   */
  private OneWidgetDipkoParkingPlatesItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull ImageView markerBackground,
      @NonNull ImageView oneWidgetDipkoParkingParkingIcon, @NonNull View separator,
      @NonNull OneTextView title) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.markerBackground = markerBackground;
    this.oneWidgetDipkoParkingParkingIcon = oneWidgetDipkoParkingParkingIcon;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingPlatesItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent-derived layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingPlatesItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done separately below so
    // inflate returns the item's root, not parent.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_plates_item_view, parent, false);
    // A true flag with a null parent fails at addView, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingPlatesItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Search order is deleteIcon, markerBackground, icon, separator, title; for example, a
      // layout missing both separator and title reports separator, since the search stops there.
      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.markerBackground;
      ImageView markerBackground = ViewBindings.findChildViewById(rootView, id);
      if (markerBackground == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_parking_icon;
      ImageView oneWidgetDipkoParkingParkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingParkingIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      // Assigning the generic result casts it, so a view under this id that is not a OneTextView
      // throws ClassCastException.
      OneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five children exist; the root itself must be a ConstraintLayout for this cast to
      // succeed.
      return new OneWidgetDipkoParkingPlatesItemViewBinding((ConstraintLayout) rootView, deleteIcon,
          markerBackground, oneWidgetDipkoParkingParkingIcon, separator, title);
    }
    // id still holds the failed lookup's value, which getResourceName expands into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
