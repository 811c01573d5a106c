/*
 * Binds the one_widget_image_tile_text_top layout, a TileView root holding a OneTextView and a
 * ViewPager2, as a ViewBinding. inflate builds the tree and calls bind, which looks up the text
 * view and then the view pager, throwing at the first one missing. The root is stored as both
 * rootView and parentLayout, so the two fields are always the same object. The fields and lookups
 * match the text-bottom binding; only the inflated layout differs.
 */
package de.galsator.endiosone.oneWidgetImage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetImage.R;

public final class OneWidgetImageTileTextTopBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView oneWidgetImageTileBasicText;

  @NonNull
  public final ViewPager2 oneWidgetImageViewPager;

  @NonNull
  public final TileView parentLayout;

  private OneWidgetImageTileTextTopBinding(@NonNull TileView rootView,
      @NonNull OneTextView oneWidgetImageTileBasicText,
      @NonNull ViewPager2 oneWidgetImageViewPager, @NonNull TileView parentLayout) {
    this.rootView = rootView;
    this.oneWidgetImageTileBasicText = oneWidgetImageTileBasicText;
    this.oneWidgetImageViewPager = oneWidgetImageViewPager;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetImageTileTextTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetImageTileTextTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only shapes layout params; the root joins the parent through addView
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_image_tile_text_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetImageTileTextTopBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID, so the error below names the missing view.
    int id;
    // A break here skips the return and falls through to the code that throws.
    missingId: {
      // Looked up first, so it is the ID reported when both views are absent.
      id = R.id.one_widget_image_tile_basic_text;
      OneTextView oneWidgetImageTileBasicText = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetImageTileBasicText == null) {
        break missingId;
      }

      id = R.id.one_widget_image_view_pager;
      ViewPager2 oneWidgetImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetImageViewPager == null) {
        break missingId;
      }

      // parentLayout is the root itself, taken by cast rather than by ID lookup.
      TileView parentLayout = (TileView) rootView;

      // Reached only after both lookups succeed; the root must be a TileView or the cast throws.
      return new OneWidgetImageTileTextTopBinding((TileView) rootView, oneWidgetImageTileBasicText,
          oneWidgetImageViewPager, parentLayout);
    }
    // The ID left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
