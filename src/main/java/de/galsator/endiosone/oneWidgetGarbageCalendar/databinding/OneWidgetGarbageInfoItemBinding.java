/*
 * Binds the three views of the garbage info item layout, a preview image, a subtitle and a title,
 * to typed fields on a TileView root. inflate builds the view and hands it to bind. bind looks up
 * each child by ID in order and returns a binding only if all are present; otherwise it throws an
 * exception naming the first absent ID. The single-argument inflate uses no parent, so its result
 * is detached and lacks container layout params.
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

public final class OneWidgetGarbageInfoItemBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ImageView oneWidgetGarbageInfoPreview;

  @NonNull
  public final OneTextView oneWidgetGarbageInfoSubtitle;

  @NonNull
  public final OneTextView oneWidgetGarbageInfoTitle;

  private OneWidgetGarbageInfoItemBinding(@NonNull TileView rootView,
      @NonNull ImageView oneWidgetGarbageInfoPreview,
      @NonNull OneTextView oneWidgetGarbageInfoSubtitle,
      @NonNull OneTextView oneWidgetGarbageInfoTitle) {
    this.rootView = rootView;
    this.oneWidgetGarbageInfoPreview = oneWidgetGarbageInfoPreview;
    this.oneWidgetGarbageInfoSubtitle = oneWidgetGarbageInfoSubtitle;
    this.oneWidgetGarbageInfoTitle = oneWidgetGarbageInfoTitle;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetGarbageInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetGarbageInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // the item view itself. parent is required when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.one_widget_garbage_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetGarbageInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the absent view's ID for the
    // message below.
    missingId: {
      id = R.id.one_widget_garbage_info_preview;
      ImageView oneWidgetGarbageInfoPreview = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetGarbageInfoPreview == null) {
        break missingId;
      }

      id = R.id.one_widget_garbage_info_subtitle;
      OneTextView oneWidgetGarbageInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetGarbageInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.one_widget_garbage_info_title;
      OneTextView oneWidgetGarbageInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetGarbageInfoTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a TileView; any other root type fails with
      // ClassCastException.
      return new OneWidgetGarbageInfoItemBinding((TileView) rootView, oneWidgetGarbageInfoPreview,
          oneWidgetGarbageInfoSubtitle, oneWidgetGarbageInfoTitle);
    }
    // Reached only by a break, so id is the first of preview, subtitle or title that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
