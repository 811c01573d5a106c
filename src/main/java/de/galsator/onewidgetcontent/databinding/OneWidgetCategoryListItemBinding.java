/*
 * Wraps an inflated category list item layout whose root is a TileView, and keeps typed references
 * to its media background, icon, subtitle and title views. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or call bind on a view they
 * already have. bind resolves all four children before building the object, so an instance exists
 * only when every view was found. Otherwise bind throws and no binding is returned.
 */
package de.galsator.onewidgetcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.onewidgetcontent.R;

public final class OneWidgetCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneViewMediaBackground contentCategoryListItemViewMedia;

  @NonNull
  public final ImageView contentListItemIconImageView;

  @NonNull
  public final OneTextView contentListItemSubtitleTextView;

  @NonNull
  public final OneTextView contentListItemTitleTextView;

  private OneWidgetCategoryListItemBinding(@NonNull TileView rootView,
      @NonNull OneViewMediaBackground contentCategoryListItemViewMedia,
      @NonNull ImageView contentListItemIconImageView,
      @NonNull OneTextView contentListItemSubtitleTextView,
      @NonNull OneTextView contentListItemTitleTextView) {
    this.rootView = rootView;
    this.contentCategoryListItemViewMedia = contentCategoryListItemViewMedia;
    this.contentListItemIconImageView = contentListItemIconImageView;
    this.contentListItemSubtitleTextView = contentListItemSubtitleTextView;
    this.contentListItemTitleTextView = contentListItemTitleTextView;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so both paths reach bind the same way. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.one_widget_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCategoryListItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.content_category_list_item_view_media;
      OneViewMediaBackground contentCategoryListItemViewMedia = ViewBindings.findChildViewById(rootView, id);
      if (contentCategoryListItemViewMedia == null) {
        break missingId;
      }

      id = R.id.content_list_item_icon_image_view;
      ImageView contentListItemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (contentListItemIconImageView == null) {
        break missingId;
      }

      id = R.id.content_list_item_subtitle_text_view;
      OneTextView contentListItemSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentListItemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.content_list_item_title_text_view;
      OneTextView contentListItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentListItemTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a TileView. Any other view passed to bind fails
      // here with a ClassCastException, even if all four children exist.
      return new OneWidgetCategoryListItemBinding((TileView) rootView,
          contentCategoryListItemViewMedia, contentListItemIconImageView,
          contentListItemSubtitleTextView, contentListItemTitleTextView);
    }
    // Example: if the icon view is absent, id still holds R.id.content_list_item_icon_image_view,
    // so the message names that resource and the subtitle and title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
