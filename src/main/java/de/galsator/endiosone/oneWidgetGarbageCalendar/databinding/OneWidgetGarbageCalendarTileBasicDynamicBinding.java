/*
 * Binds the basic dynamic tile layout, whose root is a TileView carrying a background image, an
 * icon and a title. bind resolves the three children by id. It also exposes the root a second time
 * as parentLayout, so getRoot() and parentLayout return the same object. A missing child ends in a
 * NullPointerException naming its id.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

public final class OneWidgetGarbageCalendarTileBasicDynamicBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ImageView backgroundTileImage;

  @NonNull
  public final ImageView iconImageView;

  /**
   * parentLayout is not looked up among the children. bind sets it to the root view itself.
   */
  @NonNull
  public final TileView parentLayout;

  @NonNull
  public final OneTextView titleTextView;

  private OneWidgetGarbageCalendarTileBasicDynamicBinding(@NonNull TileView rootView,
      @NonNull ImageView backgroundTileImage, @NonNull ImageView iconImageView,
      @NonNull TileView parentLayout, @NonNull OneTextView titleTextView) {
    this.rootView = rootView;
    this.backgroundTileImage = backgroundTileImage;
    this.iconImageView = iconImageView;
    this.parentLayout = parentLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetGarbageCalendarTileBasicDynamicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetGarbageCalendarTileBasicDynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) passes a null parent and false, so the tile is returned detached.
    // inflate(inflater, parent, true) inflates against parent for layout params and then appends
    // the tile as the parent's last child.
    View root = inflater.inflate(R.layout.one_widget_garbage_calendar_tile_basic_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetGarbageCalendarTileBasicDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundTileImage;
      ImageView backgroundTileImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTileImage == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // A child search does not match the root, so the root is cast directly. Because this cast
      // comes before the title lookup, a non-TileView root throws ClassCastException even when
      // titleTextView is also missing.
      TileView parentLayout = (TileView) rootView;

      id = R.id.titleTextView;
      OneTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This second cast targets the same object as parentLayout, so the rootView and parentLayout
      // fields always hold an identical reference.
      return new OneWidgetGarbageCalendarTileBasicDynamicBinding((TileView) rootView,
          backgroundTileImage, iconImageView, parentLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
