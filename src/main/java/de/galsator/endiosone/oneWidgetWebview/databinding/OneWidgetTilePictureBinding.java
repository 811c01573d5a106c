/*
 * Maps the tile picture layout to typed fields: a TileView root holding a page indicator and a
 * ViewPager2. inflate builds the tree and passes its root to bind. bind checks the indicator
 * first, then the pager, and throws naming the first one it could not find. The root TileView is
 * exposed twice, through getRoot and through parentLayout, and both return the same object.
 */
package de.galsator.endiosone.oneWidgetWebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.galsator.endiosone.foundation.views.PageIndicatorView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetWebview.R;

public final class OneWidgetTilePictureBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final PageIndicatorView pageIndicatorWebs;

  /**
   * The root itself fills this field rather than a child lookup, so it always equals getRoot().
   */
  @NonNull
  public final TileView parentLayout;

  @NonNull
  public final ViewPager2 viewPagerWebs;

  private OneWidgetTilePictureBinding(@NonNull TileView rootView,
      @NonNull PageIndicatorView pageIndicatorWebs, @NonNull TileView parentLayout,
      @NonNull ViewPager2 viewPagerWebs) {
    this.rootView = rootView;
    this.pageIndicatorWebs = pageIndicatorWebs;
    this.parentLayout = parentLayout;
    this.viewPagerWebs = viewPagerWebs;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetTilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetTilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_tile_picture, parent, false);
    // When true, parent must be non-null. The view was inflated without attaching, so this addView
    // is the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetTilePictureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pageIndicatorWebs;
      PageIndicatorView pageIndicatorWebs = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorWebs == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A non-TileView root throws ClassCastException
      // here, before the pager is looked up.
      TileView parentLayout = (TileView) rootView;

      id = R.id.viewPagerWebs;
      ViewPager2 viewPagerWebs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWebs == null) {
        break missingId;
      }

      return new OneWidgetTilePictureBinding((TileView) rootView, pageIndicatorWebs, parentLayout,
          viewPagerWebs);
    }
    // id still holds the ID of the last lookup that ran, so the message names the view that broke
    // out. For example, if the indicator is found but the pager is not, it names viewPagerWebs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
