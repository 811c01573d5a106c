/*
 * Binds the business-day info item layout and exposes its divider and eleven text views as final
 * public fields. The inflate overloads create the tree from
 * R.layout.one_widget_dipko_parking_item_info_business_day and delegate to bind. bind is the
 * single place where the twelve children are looked up, in a fixed order. A binding is built only
 * after all twelve lookups succeed, so every field is safe to read without a null check. Any
 * missing view aborts the whole bind with an exception that names the first id not found, and
 * callers get no partial result.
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

public final class OneWidgetDipkoParkingItemInfoBusinessDayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind guarantees it is a ConstraintLayout by casting the supplied root
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any widget type carrying the divider id satisfies the lookup. The
   * text fields below must really be OneTextView instances, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final View itemInfoBusinessDayDivider;

  @NonNull
  public final OneTextView itemInfoBusinessDayEndTime;

  @NonNull
  public final OneTextView itemInfoBusinessDayEndTimeData;

  @NonNull
  public final OneTextView itemInfoBusinessDayInterval;

  @NonNull
  public final OneTextView itemInfoBusinessDayIntervalData;

  @NonNull
  public final OneTextView itemInfoBusinessDayMainTitle;

  @NonNull
  public final OneTextView itemInfoBusinessDayPrice;

  @NonNull
  public final OneTextView itemInfoBusinessDayPriceData;

  @NonNull
  public final OneTextView itemInfoBusinessDayStartTime;

  @NonNull
  public final OneTextView itemInfoBusinessDayStartTimeData;

  @NonNull
  public final OneTextView itemInfoBusinessDayWorkday;

  @NonNull
  public final OneTextView itemInfoBusinessDayWorkdayData;

  /**
   * Only bind calls this, and only once every lookup has returned a non-null view.
   */
  private OneWidgetDipkoParkingItemInfoBusinessDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemInfoBusinessDayDivider, @NonNull OneTextView itemInfoBusinessDayEndTime,
      @NonNull OneTextView itemInfoBusinessDayEndTimeData,
      @NonNull OneTextView itemInfoBusinessDayInterval,
      @NonNull OneTextView itemInfoBusinessDayIntervalData,
      @NonNull OneTextView itemInfoBusinessDayMainTitle,
      @NonNull OneTextView itemInfoBusinessDayPrice,
      @NonNull OneTextView itemInfoBusinessDayPriceData,
      @NonNull OneTextView itemInfoBusinessDayStartTime,
      @NonNull OneTextView itemInfoBusinessDayStartTimeData,
      @NonNull OneTextView itemInfoBusinessDayWorkday,
      @NonNull OneTextView itemInfoBusinessDayWorkdayData) {
    this.rootView = rootView;
    this.itemInfoBusinessDayDivider = itemInfoBusinessDayDivider;
    this.itemInfoBusinessDayEndTime = itemInfoBusinessDayEndTime;
    this.itemInfoBusinessDayEndTimeData = itemInfoBusinessDayEndTimeData;
    this.itemInfoBusinessDayInterval = itemInfoBusinessDayInterval;
    this.itemInfoBusinessDayIntervalData = itemInfoBusinessDayIntervalData;
    this.itemInfoBusinessDayMainTitle = itemInfoBusinessDayMainTitle;
    this.itemInfoBusinessDayPrice = itemInfoBusinessDayPrice;
    this.itemInfoBusinessDayPriceData = itemInfoBusinessDayPriceData;
    this.itemInfoBusinessDayStartTime = itemInfoBusinessDayStartTime;
    this.itemInfoBusinessDayStartTimeData = itemInfoBusinessDayStartTimeData;
    this.itemInfoBusinessDayWorkday = itemInfoBusinessDayWorkday;
    this.itemInfoBusinessDayWorkdayData = itemInfoBusinessDayWorkdayData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingItemInfoBusinessDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters are not resolved against a container and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingItemInfoBusinessDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root get layout parameters suited to
    // that parent. The function still returns the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_item_info_business_day, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingItemInfoBusinessDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block turns the twelve checks into one exit path. The first null lookup breaks
    // out, past the constructor call, and id keeps the value set just before that lookup. Example:
    // if the views up to main title exist but price is missing, the six earlier lookups succeed
    // and id is left at the price id when the throw runs.
    missingId: {
      id = R.id.item_info_business_day_divider;
      // findChildViewById searches the views under rootView; a null result means no descendant has
      // this id.
      View itemInfoBusinessDayDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayDivider == null) {
        break missingId;
      }

      id = R.id.item_info_business_day_end_time;
      OneTextView itemInfoBusinessDayEndTime = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayEndTime == null) {
        break missingId;
      }

      id = R.id.item_info_business_day_end_time_data;
      OneTextView itemInfoBusinessDayEndTimeData = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayEndTimeData == null) {
        break missingId;
      }

      id = R.id.item_info_business_day_interval;
      OneTextView itemInfoBusinessDayInterval = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayInterval == null) {
        break missingId;
      }

      id = R.id.item_info_business_day_interval_data;
      OneTextView itemInfoBusinessDayIntervalData = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayIntervalData == null) {
        break missingId;
      }

      id = R.id.item_info_business_day_main_title;
      OneTextView itemInfoBusinessDayMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayMainTitle == null) {
        break missingId;
      }

      id = R.id.item_info_business_day_price;
      OneTextView itemInfoBusinessDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayPrice == null) {
        break missingId;
      }

      id = R.id.item_info_business_day_price_data;
      OneTextView itemInfoBusinessDayPriceData = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayPriceData == null) {
        break missingId;
      }

      id = R.id.item_info_business_day_start_time;
      OneTextView itemInfoBusinessDayStartTime = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayStartTime == null) {
        break missingId;
      }

      id = R.id.item_info_business_day_start_time_data;
      OneTextView itemInfoBusinessDayStartTimeData = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayStartTimeData == null) {
        break missingId;
      }

      id = R.id.item_info_business_day_workday;
      OneTextView itemInfoBusinessDayWorkday = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayWorkday == null) {
        break missingId;
      }

      id = R.id.item_info_business_day_workday_data;
      OneTextView itemInfoBusinessDayWorkdayData = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoBusinessDayWorkdayData == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order. Several
      // parameters share the OneTextView type, so a swap would still compile but would bind views
      // to the wrong fields.
      return new OneWidgetDipkoParkingItemInfoBusinessDayBinding((ConstraintLayout) rootView,
          itemInfoBusinessDayDivider, itemInfoBusinessDayEndTime, itemInfoBusinessDayEndTimeData,
          itemInfoBusinessDayInterval, itemInfoBusinessDayIntervalData, itemInfoBusinessDayMainTitle,
          itemInfoBusinessDayPrice, itemInfoBusinessDayPriceData, itemInfoBusinessDayStartTime,
          itemInfoBusinessDayStartTimeData, itemInfoBusinessDayWorkday, itemInfoBusinessDayWorkdayData);
    }
    // The numeric id is resolved to its resource name so the exception message says which view the
    // layout lacks. Only the first gap found is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
