/*
 * Binds the one_widget_image_tile_text_bottom layout, a TileView root holding a OneTextView and a
 * ViewPager2, as a ViewBinding. inflate builds the tree and calls bind, which looks up the text
 * view first and then the view pager, stopping at the first one absent. The root is stored both as
 * rootView and as parentLayout, so those fields always refer to one object. Apart from the layout
 * it inflates, this binding has the same shape as the text-top one, so code can treat either
 * alike.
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

public final class OneWidgetImageTileTextBottomBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView oneWidgetImageTileBasicText;

  @NonNull
  public final ViewPager2 oneWidgetImageViewPager;

  @NonNull
  public final TileView parentLayout;

  private OneWidgetImageTileTextBottomBinding(@NonNull TileView rootView,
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
  public static OneWidgetImageTileTextBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetImageTileTextBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build the root's layout params but is not attached here; addView below does
    // that on request.
    View root = inflater.inflate(R.layout.one_widget_image_tile_text_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetImageTileTextBottomBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID, so the error below names the missing view.
    int id;
    missingId: {
      // The text view is checked first, so if both views are absent the error names the text
      // view's ID.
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

      // No lookup is needed for parentLayout because it is the root cast to TileView.
      TileView parentLayout = (TileView) rootView;

      // Reached only when both children were found; a root that is not a TileView throws
      // ClassCastException on the casts.
      return new OneWidgetImageTileTextBottomBinding((TileView) rootView,
          oneWidgetImageTileBasicText, oneWidgetImageViewPager, parentLayout);
    }
    // id still holds the ID whose lookup returned null, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
