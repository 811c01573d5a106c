/*
 * Wraps one inflated content list item whose root is a TileView, and keeps references to its media
 * background, icon, subtitle and title views. The layout is turned into a View by inflate and then
 * passed to bind, or bind is called directly on a view inflated elsewhere. bind looks up the four
 * children in declaration order and constructs the binding only when every one is present. The
 * first absent child aborts the lookup with a NullPointerException naming its resource.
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

public final class OneWidgetContentListItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view bind received, cast to
   * TileView.
   */
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneViewMediaBackground contentListItemContentMedia;

  @NonNull
  public final ImageView contentListItemIconImageView;

  @NonNull
  public final OneTextView contentListItemSubtitleTextView;

  @NonNull
  public final OneTextView contentListItemTitleTextView;

  private OneWidgetContentListItemBinding(@NonNull TileView rootView,
      @NonNull OneViewMediaBackground contentListItemContentMedia,
      @NonNull ImageView contentListItemIconImageView,
      @NonNull OneTextView contentListItemSubtitleTextView,
      @NonNull OneTextView contentListItemTitleTextView) {
    this.rootView = rootView;
    this.contentListItemContentMedia = contentListItemContentMedia;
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
  public static OneWidgetContentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent is used for layout params only. The
    // explicit addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_content_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetContentListItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on exit id names exactly the view that
      // failed. For example, a missing title view reports R.id.content_list_item_title_text_view
      // after the three earlier lookups succeeded.
      id = R.id.content_list_item_content_media;
      OneViewMediaBackground contentListItemContentMedia = ViewBindings.findChildViewById(rootView, id);
      if (contentListItemContentMedia == null) {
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

      // Reaching this line means all four lookups returned non-null, but the cast still requires
      // the root to be a TileView.
      return new OneWidgetContentListItemBinding((TileView) rootView, contentListItemContentMedia,
          contentListItemIconImageView, contentListItemSubtitleTextView,
          contentListItemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
