/*
 * Binds the ConstraintLayout root of one_widget_dipko_parking_settings_item_view with three
 * ImageViews, a OneTextView title and a separator View. Both inflate overloads create the view
 * tree from that layout and hand its root to bind. bind looks the five children up in a fixed
 * order and builds the instance only if all exist; otherwise it throws a NullPointerException
 * naming the first missing id. The instance never changes after construction, and callers work
 * with the views through public final fields and getRoot.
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

public final class OneWidgetDipkoParkingSettingsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView markerBackground;

  @NonNull
  public final ImageView oneWidgetDipkoParkingParkingIcon;

  @NonNull
  public final ImageView oneWidgetDipkoParkingSettingsItemArrow;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingSettingsItemTitle;

  /**
   * Held as plain View, so any view class with this id passes bind.
   */
  @NonNull
  public final View separator;

  /**
   * Private, so the only way to an instance is through bind's checks.
   */
  private OneWidgetDipkoParkingSettingsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView markerBackground,
      @NonNull ImageView oneWidgetDipkoParkingParkingIcon,
      @NonNull ImageView oneWidgetDipkoParkingSettingsItemArrow,
      @NonNull OneTextView oneWidgetDipkoParkingSettingsItemTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.markerBackground = markerBackground;
    this.oneWidgetDipkoParkingParkingIcon = oneWidgetDipkoParkingParkingIcon;
    this.oneWidgetDipkoParkingSettingsItemArrow = oneWidgetDipkoParkingSettingsItemArrow;
    this.oneWidgetDipkoParkingSettingsItemTitle = oneWidgetDipkoParkingSettingsItemTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingSettingsItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root loses the layout parameters declared in XML; pass a
    // parent through the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingSettingsItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root; attaching happens below
    // when asked, which keeps the binding wrapping the item and not the parent.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_settings_item_view, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingSettingsItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Checked in order markerBackground, icon, arrow, title, separator; if only the arrow is
      // missing, the exception names its id and the title and separator are never searched.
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

      id = R.id.one_widget_dipko_parking_settings_item_arrow;
      // The assignment casts the generic result, so a view here that is not an ImageView throws
      // ClassCastException.
      ImageView oneWidgetDipkoParkingSettingsItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingSettingsItemArrow == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_settings_item_title;
      OneTextView oneWidgetDipkoParkingSettingsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingSettingsItemTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast fails with ClassCastException unless rootView is a
      // ConstraintLayout.
      return new OneWidgetDipkoParkingSettingsItemViewBinding((ConstraintLayout) rootView,
          markerBackground, oneWidgetDipkoParkingParkingIcon, oneWidgetDipkoParkingSettingsItemArrow,
          oneWidgetDipkoParkingSettingsItemTitle, separator);
    }
    // id holds the value set just before the failed lookup, and getResourceName converts it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
