/*
 * Holds typed references to the views of the tile overview strip layout, so callers can set the
 * day, type, days-left and empty texts without repeated lookups. Callers either inflate the layout
 * through inflate, which then calls bind, or pass an already inflated root to bind directly. bind
 * resolves each of the nine children by ID in a fixed order and builds the binding only when all
 * of them are found. The first view that is not found ends the lookup with an exception naming its
 * ID. The root must be a TileView, because bind casts it and getRoot returns it with that type.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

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
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

public final class OneWidgetGarbageCalendarTileOverviewStripBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind itself, not a
   * child found by ID.
   */
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ImageView backgroundTileImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final OneTextView dayText;

  @NonNull
  public final OneTextView daysLeftDescriptionText;

  @NonNull
  public final OneTextView daysLeftText;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final OneTextView stillText;

  @NonNull
  public final OneTextView tvEmptyText;

  @NonNull
  public final OneTextView typeText;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private OneWidgetGarbageCalendarTileOverviewStripBinding(@NonNull TileView rootView,
      @NonNull ImageView backgroundTileImage, @NonNull ConstraintLayout constraintLayout,
      @NonNull OneTextView dayText, @NonNull OneTextView daysLeftDescriptionText,
      @NonNull OneTextView daysLeftText, @NonNull ImageView iconImageView,
      @NonNull OneTextView stillText, @NonNull OneTextView tvEmptyText,
      @NonNull OneTextView typeText) {
    this.rootView = rootView;
    this.backgroundTileImage = backgroundTileImage;
    this.constraintLayout = constraintLayout;
    this.dayText = dayText;
    this.daysLeftDescriptionText = daysLeftDescriptionText;
    this.daysLeftText = daysLeftText;
    this.iconImageView = iconImageView;
    this.stillText = stillText;
    this.tvEmptyText = tvEmptyText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetGarbageCalendarTileOverviewStripBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetGarbageCalendarTileOverviewStripBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then adds the view by hand below. The
    // inflater can still use parent to build layout params, while the returned view is always the
    // layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.one_widget_garbage_calendar_tile_overview_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetGarbageCalendarTileOverviewStripBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found; reaching the return inside means all views exist.
    missingId: {
      id = R.id.backgroundTileImage;
      ImageView backgroundTileImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTileImage == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dayText;
      OneTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.daysLeftDescriptionText;
      OneTextView daysLeftDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftDescriptionText == null) {
        break missingId;
      }

      id = R.id.daysLeftText;
      OneTextView daysLeftText = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftText == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.stillText;
      OneTextView stillText = ViewBindings.findChildViewById(rootView, id);
      if (stillText == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      OneTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.typeText;
      OneTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a TileView.
      return new OneWidgetGarbageCalendarTileOverviewStripBinding((TileView) rootView,
          backgroundTileImage, constraintLayout, dayText, daysLeftDescriptionText, daysLeftText,
          iconImageView, stillText, tvEmptyText, typeText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which view could not be found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
