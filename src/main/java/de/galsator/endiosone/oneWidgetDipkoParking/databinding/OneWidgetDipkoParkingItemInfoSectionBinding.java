/*
 * Wraps the info-section item layout, giving typed fields for a divider and eleven text views. The
 * inflate methods build the tree from R.layout.one_widget_dipko_parking_item_info_section and
 * always finish by calling bind. Callers that already hold an inflated view can call bind
 * directly. bind runs every lookup before creating the object, so a constructed binding never
 * holds a null view. The first absent id stops the process with an exception that carries that
 * id's resource name.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingItemInfoSectionBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind casts the given view to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so this lookup accepts any widget with the divider id. Each text field
   * must be a OneTextView, or binding fails with a ClassCastException when the result is assigned.
   */
  @NonNull
  public final View itemInfoSectionDivider;

  @NonNull
  public final OneTextView itemInfoSectionFreeParkDuration;

  @NonNull
  public final OneTextView itemInfoSectionFreeParkDurationData;

  @NonNull
  public final OneTextView itemInfoSectionMainTitle;

  @NonNull
  public final OneTextView itemInfoSectionMaxParkDays;

  @NonNull
  public final OneTextView itemInfoSectionMaxParkDaysData;

  @NonNull
  public final OneTextView itemInfoSectionMaxParkTime;

  @NonNull
  public final OneTextView itemInfoSectionMaxParkTimeData;

  @NonNull
  public final OneTextView itemInfoSectionMaxPrice;

  @NonNull
  public final OneTextView itemInfoSectionMaxPriceData;

  @NonNull
  public final OneTextView itemInfoSectionMinParkTime;

  @NonNull
  public final OneTextView itemInfoSectionMinParkTimeData;

  /**
   * Reached only from bind, after all twelve lookups have produced non-null views.
   */
  private OneWidgetDipkoParkingItemInfoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemInfoSectionDivider,
      @NonNull OneTextView itemInfoSectionFreeParkDuration,
      @NonNull OneTextView itemInfoSectionFreeParkDurationData,
      @NonNull OneTextView itemInfoSectionMainTitle,
      @NonNull OneTextView itemInfoSectionMaxParkDays,
      @NonNull OneTextView itemInfoSectionMaxParkDaysData,
      @NonNull OneTextView itemInfoSectionMaxParkTime,
      @NonNull OneTextView itemInfoSectionMaxParkTimeData,
      @NonNull OneTextView itemInfoSectionMaxPrice,
      @NonNull OneTextView itemInfoSectionMaxPriceData,
      @NonNull OneTextView itemInfoSectionMinParkTime,
      @NonNull OneTextView itemInfoSectionMinParkTimeData) {
    this.rootView = rootView;
    this.itemInfoSectionDivider = itemInfoSectionDivider;
    this.itemInfoSectionFreeParkDuration = itemInfoSectionFreeParkDuration;
    this.itemInfoSectionFreeParkDurationData = itemInfoSectionFreeParkDurationData;
    this.itemInfoSectionMainTitle = itemInfoSectionMainTitle;
    this.itemInfoSectionMaxParkDays = itemInfoSectionMaxParkDays;
    this.itemInfoSectionMaxParkDaysData = itemInfoSectionMaxParkDaysData;
    this.itemInfoSectionMaxParkTime = itemInfoSectionMaxParkTime;
    this.itemInfoSectionMaxParkTimeData = itemInfoSectionMaxParkTimeData;
    this.itemInfoSectionMaxPrice = itemInfoSectionMaxPrice;
    this.itemInfoSectionMaxPriceData = itemInfoSectionMaxPriceData;
    this.itemInfoSectionMinParkTime = itemInfoSectionMinParkTime;
    this.itemInfoSectionMinParkTimeData = itemInfoSectionMinParkTimeData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingItemInfoSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-specific layout parameters are applied and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingItemInfoSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters for that
    // parent, while the layout's root, not the parent, is what gets passed to bind.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_item_info_section, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingItemInfoSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block, which skips construction and falls through to the
    // throw. id then names the lookup that failed. Example: if main title is absent, id holds the
    // main title id, and the divider and both free-park-duration views already found are dropped.
    missingId: {
      id = R.id.item_info_section_divider;
      // findChildViewById looks only beneath rootView; null means no descendant has this id.
      View itemInfoSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionDivider == null) {
        break missingId;
      }

      id = R.id.item_info_section_free_park_duration;
      OneTextView itemInfoSectionFreeParkDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionFreeParkDuration == null) {
        break missingId;
      }

      id = R.id.item_info_section_free_park_duration_data;
      OneTextView itemInfoSectionFreeParkDurationData = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionFreeParkDurationData == null) {
        break missingId;
      }

      id = R.id.item_info_section_main_title;
      OneTextView itemInfoSectionMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionMainTitle == null) {
        break missingId;
      }

      id = R.id.item_info_section_max_park_days;
      OneTextView itemInfoSectionMaxParkDays = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionMaxParkDays == null) {
        break missingId;
      }

      id = R.id.item_info_section_max_park_days_data;
      OneTextView itemInfoSectionMaxParkDaysData = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionMaxParkDaysData == null) {
        break missingId;
      }

      id = R.id.item_info_section_max_park_time;
      OneTextView itemInfoSectionMaxParkTime = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionMaxParkTime == null) {
        break missingId;
      }

      id = R.id.item_info_section_max_park_time_data;
      OneTextView itemInfoSectionMaxParkTimeData = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionMaxParkTimeData == null) {
        break missingId;
      }

      id = R.id.item_info_section_max_price;
      OneTextView itemInfoSectionMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionMaxPrice == null) {
        break missingId;
      }

      id = R.id.item_info_section_max_price_data;
      OneTextView itemInfoSectionMaxPriceData = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionMaxPriceData == null) {
        break missingId;
      }

      id = R.id.item_info_section_min_park_time;
      OneTextView itemInfoSectionMinParkTime = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionMinParkTime == null) {
        break missingId;
      }

      id = R.id.item_info_section_min_park_time_data;
      OneTextView itemInfoSectionMinParkTimeData = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSectionMinParkTimeData == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Because most share the
      // OneTextView type, reordering them would compile but put views in the wrong fields.
      return new OneWidgetDipkoParkingItemInfoSectionBinding((ConstraintLayout) rootView,
          itemInfoSectionDivider, itemInfoSectionFreeParkDuration,
          itemInfoSectionFreeParkDurationData, itemInfoSectionMainTitle,
          itemInfoSectionMaxParkDays, itemInfoSectionMaxParkDaysData,
          itemInfoSectionMaxParkTime, itemInfoSectionMaxParkTimeData, itemInfoSectionMaxPrice,
          itemInfoSectionMaxPriceData, itemInfoSectionMinParkTime, itemInfoSectionMinParkTimeData);
    }
    // Converts the failing numeric id into a package-qualified resource name for the message.
    // Lookups after the first failure never run, so only one missing view is named per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
