/*
 * Binds the calendar time slot layout, whose ConstraintLayout root holds a garbage type text, an
 * image and a time slot text. Callers inflate through inflate or pass an existing root to bind.
 * bind checks each child by ID and throws with the resource name of the first one that is not
 * found. The root is exposed twice, through getRoot and as
 * constraintLayoutTimeSlotContainerSecond, so both refer to the same object and changes through
 * either affect the same view.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

public final class ViewGarbageCalendarTileCalendarTimeSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutTimeSlotContainerSecond;

  @NonNull
  public final OneTextView garbageTypeText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final OneTextView timeSlotText;

  private ViewGarbageCalendarTileCalendarTimeSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTimeSlotContainerSecond,
      @NonNull OneTextView garbageTypeText, @NonNull AppCompatImageView imageView,
      @NonNull OneTextView timeSlotText) {
    this.rootView = rootView;
    this.constraintLayoutTimeSlotContainerSecond = constraintLayoutTimeSlotContainerSecond;
    this.garbageTypeText = garbageTypeText;
    this.imageView = imageView;
    this.timeSlotText = timeSlotText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGarbageCalendarTileCalendarTimeSlotBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGarbageCalendarTileCalendarTimeSlotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. It must be non-null if attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_garbage_calendar_tile_calendar_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGarbageCalendarTileCalendarTimeSlotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root rather than searching for it means this step cannot trigger the
      // missing-view path; a root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout constraintLayoutTimeSlotContainerSecond = (ConstraintLayout) rootView;

      id = R.id.garbageTypeText;
      OneTextView garbageTypeText = ViewBindings.findChildViewById(rootView, id);
      if (garbageTypeText == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.timeSlotText;
      OneTextView timeSlotText = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotText == null) {
        break missingId;
      }

      return new ViewGarbageCalendarTileCalendarTimeSlotBinding((ConstraintLayout) rootView,
          constraintLayoutTimeSlotContainerSecond, garbageTypeText, imageView, timeSlotText);
    }
    // Reached only by a break, so id names the first of garbageTypeText, imageView or timeSlotText
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
