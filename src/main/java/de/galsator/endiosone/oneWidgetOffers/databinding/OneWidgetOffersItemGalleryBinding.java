/*
 * Binds the offer gallery item layout, whose root is a TileView holding a media background, a
 * title text and a featured label. Callers get an instance through inflate, which inflates the
 * layout and passes the root on, or through bind on an already inflated view. bind checks that all
 * three children exist before calling the private constructor, so the public fields are never
 * null.
 */
package de.galsator.endiosone.oneWidgetOffers.databinding;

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
import de.galsator.endiosone.oneWidgetOffers.R;

public final class OneWidgetOffersItemGalleryBinding implements ViewBinding {
  /**
   * The root is a TileView rather than a plain layout, so getRoot returns that type and callers
   * can use its tile features directly.
   */
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneViewMediaBackground oneWidgetItemGalleryMediaBackground;

  @NonNull
  public final OneTextView oneWidgetItemGalleryTitleView;

  @NonNull
  public final OneTextView oneWidgetOffersItemGalleryFeaturedView;

  private OneWidgetOffersItemGalleryBinding(@NonNull TileView rootView,
      @NonNull OneViewMediaBackground oneWidgetItemGalleryMediaBackground,
      @NonNull OneTextView oneWidgetItemGalleryTitleView,
      @NonNull OneTextView oneWidgetOffersItemGalleryFeaturedView) {
    this.rootView = rootView;
    this.oneWidgetItemGalleryMediaBackground = oneWidgetItemGalleryMediaBackground;
    this.oneWidgetItemGalleryTitleView = oneWidgetItemGalleryTitleView;
    this.oneWidgetOffersItemGalleryFeaturedView = oneWidgetOffersItemGalleryFeaturedView;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the tile itself comes back for bind; if attachToParent is true, it
    // is then appended to parent, which must be non-null.
    View root = inflater.inflate(R.layout.one_widget_offers_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a failed lookup breaks out with id naming the
    // missing view. For example, if the featured label is absent, the media background and title
    // succeed, and the error reports the featured view's resource name.
    missingId: {
      id = R.id.one_widget_item_gallery_media_background;
      OneViewMediaBackground oneWidgetItemGalleryMediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetItemGalleryMediaBackground == null) {
        break missingId;
      }

      id = R.id.one_widget_item_gallery_title_view;
      OneTextView oneWidgetItemGalleryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetItemGalleryTitleView == null) {
        break missingId;
      }

      id = R.id.one_widget_offers_item_gallery_featured_view;
      OneTextView oneWidgetOffersItemGalleryFeaturedView = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetOffersItemGalleryFeaturedView == null) {
        break missingId;
      }

      // The cast to TileView comes only after all children are found, so a root of the wrong type
      // throws ClassCastException rather than the missing-view error.
      return new OneWidgetOffersItemGalleryBinding((TileView) rootView,
          oneWidgetItemGalleryMediaBackground, oneWidgetItemGalleryTitleView,
          oneWidgetOffersItemGalleryFeaturedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
