/*
 * Binds the calendar tile layout: a TileView root with address and title text, a background image,
 * a calendar container, an empty-state text and a container for time slots. inflate produces the
 * tree and defers to bind. bind checks six children in the order of their field names and casts
 * the root itself into parentLayout. Construction happens only through bind, so its lookups are
 * the single place where the layout and this class must agree on ids and view types.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

public final class OneWidgetGarbageCalendarTileCalendarBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView addressText;

  @NonNull
  public final ImageView backgroundTileImage;

  @NonNull
  public final ConstraintLayout clCalendarContainer;

  @NonNull
  public final OneTextView emptyText;

  /**
   * parentLayout refers to the same TileView as rootView, not to a nested child.
   */
  @NonNull
  public final TileView parentLayout;

  /**
   * The binding tracks only this container. Any children placed in it at runtime are not fields
   * here.
   */
  @NonNull
  public final LinearLayout timeSlotsContainer;

  @NonNull
  public final OneTextView titleText;

  private OneWidgetGarbageCalendarTileCalendarBinding(@NonNull TileView rootView,
      @NonNull OneTextView addressText, @NonNull ImageView backgroundTileImage,
      @NonNull ConstraintLayout clCalendarContainer, @NonNull OneTextView emptyText,
      @NonNull TileView parentLayout, @NonNull LinearLayout timeSlotsContainer,
      @NonNull OneTextView titleText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.backgroundTileImage = backgroundTileImage;
    this.clCalendarContainer = clCalendarContainer;
    this.emptyText = emptyText;
    this.parentLayout = parentLayout;
    this.timeSlotsContainer = timeSlotsContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetGarbageCalendarTileCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetGarbageCalendarTileCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent only provides layout params. The tile joins the
    // parent's children only through the explicit addView below.
    View root = inflater.inflate(R.layout.one_widget_garbage_calendar_tile_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetGarbageCalendarTileCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical field order: address, background, container, empty text, then
    // time slots and title. The first absent view leaves its id in id. For example, a layout
    // lacking both emptyText and titleText reports only emptyText.
    missingId: {
      id = R.id.addressText;
      OneTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.backgroundTileImage;
      ImageView backgroundTileImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTileImage == null) {
        break missingId;
      }

      id = R.id.clCalendarContainer;
      // The declared type comes from this assignment, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException instead of reaching the missing-view path.
      ConstraintLayout clCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCalendarContainer == null) {
        break missingId;
      }

      id = R.id.emptyText;
      OneTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a TileView throws
      // ClassCastException here, before the time-slot and title lookups run.
      TileView parentLayout = (TileView) rootView;

      id = R.id.timeSlotsContainer;
      LinearLayout timeSlotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      OneTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new OneWidgetGarbageCalendarTileCalendarBinding((TileView) rootView, addressText,
          backgroundTileImage, clCalendarContainer, emptyText, parentLayout, timeSlotsContainer,
          titleText);
    }
    // The message carries the full resource name of the first missing id. It is built only on this
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
