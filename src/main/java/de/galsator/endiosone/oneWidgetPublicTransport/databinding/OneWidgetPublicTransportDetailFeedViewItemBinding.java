/*
 * Binds a feed item whose root is a TileView. Beneath it the binding resolves a media background,
 * a ConstraintLayout and four text views. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and then calls bind. bind resolves the six children by ID in a
 * fixed order and throws with the resource name of the first one missing. The finished holder is
 * immutable, and getRoot returns the TileView.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportDetailFeedViewItemBinding implements ViewBinding {
  /**
   * bind casts the given view to TileView, so this layout must have a TileView at its root.
   */
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneViewMediaBackground contentMedia;

  @NonNull
  public final OneTextView dateText;

  @NonNull
  public final OneTextView description;

  /**
   * This is found as a child like the text views, so it lies below the TileView root and is not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final OneTextView sourceText;

  @NonNull
  public final OneTextView titleText;

  private OneWidgetPublicTransportDetailFeedViewItemBinding(@NonNull TileView rootView,
      @NonNull OneViewMediaBackground contentMedia, @NonNull OneTextView dateText,
      @NonNull OneTextView description, @NonNull ConstraintLayout parentLayout,
      @NonNull OneTextView sourceText, @NonNull OneTextView titleText) {
    this.rootView = rootView;
    this.contentMedia = contentMedia;
    this.dateText = dateText;
    this.description = description;
    this.parentLayout = parentLayout;
    this.sourceText = sourceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportDetailFeedViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportDetailFeedViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added further down, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_public_transport_detail_feed_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportDetailFeedViewItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // id tracks each lookup. If contentMedia, dateText and description exist but parentLayout does
    // not, break leaves with id equal to R.id.parentLayout, and sourceText and titleText are never
    // looked up.
    missingId: {
      id = R.id.contentMedia;
      OneViewMediaBackground contentMedia = ViewBindings.findChildViewById(rootView, id);
      if (contentMedia == null) {
        break missingId;
      }

      id = R.id.dateText;
      OneTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description;
      OneTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      // findChildViewById is generic, so there is no cast here. If the view under this ID is not a
      // ConstraintLayout, the implicit cast on assignment throws ClassCastException instead of
      // taking the missing-view path.
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.sourceText;
      OneTextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.titleText;
      OneTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after all six children are found, so a missing child is
      // reported before a wrong root type would be.
      return new OneWidgetPublicTransportDetailFeedViewItemBinding((TileView) rootView, contentMedia,
          dateText, description, parentLayout, sourceText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
