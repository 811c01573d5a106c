/*
 * Binds the weekday-row layout, exposing its root and the seven day text views as non-null fields.
 * Callers either inflate the layout through an inflate overload or pass an existing view to bind,
 * and both paths end in bind. bind resolves each child by id before the private constructor runs.
 * The fields are final and set once, so a binding stays tied to the view tree it was created from.
 * Any missing child aborts binding with a NullPointerException that names the resource.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

public final class OneWidgetGarbageCalendarDetailCalendarWeekdayRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView fridayView;

  @NonNull
  public final OneTextView mondayView;

  @NonNull
  public final OneTextView saturdayView;

  @NonNull
  public final OneTextView sundayView;

  @NonNull
  public final OneTextView thursdayView;

  @NonNull
  public final OneTextView tuesdayView;

  @NonNull
  public final OneTextView wednesdayView;

  /**
   * Parameters arrive in alphabetical order of the field names, not weekday order. bind passes
   * them in that same order, so any reordering here must be mirrored in the constructor call in
   * bind.
   */
  private OneWidgetGarbageCalendarDetailCalendarWeekdayRowBinding(
      @NonNull ConstraintLayout rootView, @NonNull OneTextView fridayView,
      @NonNull OneTextView mondayView, @NonNull OneTextView saturdayView,
      @NonNull OneTextView sundayView, @NonNull OneTextView thursdayView,
      @NonNull OneTextView tuesdayView, @NonNull OneTextView wednesdayView) {
    this.rootView = rootView;
    this.fridayView = fridayView;
    this.mondayView = mondayView;
    this.saturdayView = saturdayView;
    this.sundayView = sundayView;
    this.thursdayView = thursdayView;
    this.tuesdayView = tuesdayView;
    this.wednesdayView = wednesdayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetGarbageCalendarDetailCalendarWeekdayRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no container exists to build layout params from, so the root's layout
    // attributes from the XML are not applied until the caller adds the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetGarbageCalendarDetailCalendarWeekdayRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_garbage_calendar_detail_calendar_weekday_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetGarbageCalendarDetailCalendarWeekdayRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order and the first missing view decides the message. For
    // example, if fridayView exists but mondayView and sundayView are both absent, only mondayView
    // is reported, because id keeps its value when the block breaks.
    missingId: {
      id = R.id.fridayView;
      OneTextView fridayView = ViewBindings.findChildViewById(rootView, id);
      if (fridayView == null) {
        break missingId;
      }

      id = R.id.mondayView;
      OneTextView mondayView = ViewBindings.findChildViewById(rootView, id);
      if (mondayView == null) {
        break missingId;
      }

      id = R.id.saturdayView;
      OneTextView saturdayView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayView == null) {
        break missingId;
      }

      id = R.id.sundayView;
      OneTextView sundayView = ViewBindings.findChildViewById(rootView, id);
      if (sundayView == null) {
        break missingId;
      }

      id = R.id.thursdayView;
      OneTextView thursdayView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayView == null) {
        break missingId;
      }

      id = R.id.tuesdayView;
      OneTextView tuesdayView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayView == null) {
        break missingId;
      }

      id = R.id.wednesdayView;
      OneTextView wednesdayView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayView == null) {
        break missingId;
      }

      return new OneWidgetGarbageCalendarDetailCalendarWeekdayRowBinding((ConstraintLayout) rootView,
          fridayView, mondayView, saturdayView, sundayView, thursdayView, tuesdayView,
          wednesdayView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
