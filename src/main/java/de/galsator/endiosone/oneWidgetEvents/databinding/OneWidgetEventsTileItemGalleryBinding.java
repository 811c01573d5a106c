/*
 * Binds a gallery tile item layout. inflate builds the views, and bind resolves the badge, media
 * background and title children beneath a TileView root into final fields. Any missing child stops
 * binding with a NullPointerException that names its id, so a successful instance always has all
 * three views.
 */
package de.galsator.endiosone.oneWidgetEvents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetEvents.R;

/**
 * Construction goes through bind alone; the private constructor assumes that all three views were
 * found.
 */
public final class OneWidgetEventsTileItemGalleryBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView tileItemGalleryBadgeView;

  @NonNull
  public final OneViewMediaBackground tileItemGalleryMediaBackground;

  @NonNull
  public final OneTextView tileItemGalleryTitleView;

  private OneWidgetEventsTileItemGalleryBinding(@NonNull TileView rootView,
      @NonNull OneTextView tileItemGalleryBadgeView,
      @NonNull OneViewMediaBackground tileItemGalleryMediaBackground,
      @NonNull OneTextView tileItemGalleryTitleView) {
    this.rootView = rootView;
    this.tileItemGalleryBadgeView = tileItemGalleryBadgeView;
    this.tileItemGalleryMediaBackground = tileItemGalleryMediaBackground;
    this.tileItemGalleryTitleView = tileItemGalleryTitleView;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetEventsTileItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetEventsTileItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, only supplies layout params, and
    // addView below does the attach.
    View root = inflater.inflate(R.layout.one_widget_events_tile_item_gallery, parent, false);
    // A true attachToParent with a null parent fails at addView, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetEventsTileItemGalleryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in the order badge, media background, title. The first null leaves id on that
      // view's id and skips the rest. Example: with no title view, id stays at the title id after
      // two successful lookups.
      id = R.id.tile_item_gallery_badge_view;
      OneTextView tileItemGalleryBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (tileItemGalleryBadgeView == null) {
        break missingId;
      }

      id = R.id.tile_item_gallery_media_background;
      OneViewMediaBackground tileItemGalleryMediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (tileItemGalleryMediaBackground == null) {
        break missingId;
      }

      id = R.id.tile_item_gallery_title_view;
      OneTextView tileItemGalleryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tileItemGalleryTitleView == null) {
        break missingId;
      }

      // The root must itself be a TileView, or the cast throws ClassCastException even though all
      // the children were found.
      return new OneWidgetEventsTileItemGalleryBinding((TileView) rootView, tileItemGalleryBadgeView,
          tileItemGalleryMediaBackground, tileItemGalleryTitleView);
    }
    // Only reached through a break; id then holds the id of the first view not found, and it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
