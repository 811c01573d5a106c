/*
 * Binds a layout whose root is itself the monthly calendar view, so no child lookup is needed.
 * bind casts the given view and stores the same object as both rootView and monthlyCalendarView.
 * getRoot() and the public field therefore return one and the same view.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetGarbageCalendar.R;
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.OneWidgetGarbageCalendarMonthlyCalendarView;

public final class OneWidgetGarbageCalendarMonthlyCalendarItemBinding implements ViewBinding {
  @NonNull
  private final OneWidgetGarbageCalendarMonthlyCalendarView rootView;

  @NonNull
  public final OneWidgetGarbageCalendarMonthlyCalendarView monthlyCalendarView;

  private OneWidgetGarbageCalendarMonthlyCalendarItemBinding(
      @NonNull OneWidgetGarbageCalendarMonthlyCalendarView rootView,
      @NonNull OneWidgetGarbageCalendarMonthlyCalendarView monthlyCalendarView) {
    this.rootView = rootView;
    this.monthlyCalendarView = monthlyCalendarView;
  }

  @Override
  @NonNull
  public OneWidgetGarbageCalendarMonthlyCalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetGarbageCalendarMonthlyCalendarItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetGarbageCalendarMonthlyCalendarItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_garbage_calendar_monthly_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetGarbageCalendarMonthlyCalendarItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and produce a binding with null fields. This check
    // rejects a null view up front with the message "rootView", which replaces the resource-name
    // error path used by bindings that have children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    OneWidgetGarbageCalendarMonthlyCalendarView monthlyCalendarView = (OneWidgetGarbageCalendarMonthlyCalendarView) rootView;

    // The same reference is passed twice, so there is never a separate child view to keep in sync.
    return new OneWidgetGarbageCalendarMonthlyCalendarItemBinding(monthlyCalendarView,
        monthlyCalendarView);
  }
}
