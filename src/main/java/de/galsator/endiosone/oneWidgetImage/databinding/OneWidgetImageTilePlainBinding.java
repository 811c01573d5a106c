/*
 * Binds the one_widget_image_tile_plain layout, whose root is a TileView holding a ViewPager2, as
 * a ViewBinding. inflate builds the tree and passes it to bind, which looks up the view pager and
 * stores it with the root. The root is kept twice, as rootView and as parentLayout, so both fields
 * always point at the same object.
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

import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetImage.R;

public final class OneWidgetImageTilePlainBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ViewPager2 oneWidgetImageViewPager;

  @NonNull
  public final TileView parentLayout;

  private OneWidgetImageTilePlainBinding(@NonNull TileView rootView,
      @NonNull ViewPager2 oneWidgetImageViewPager, @NonNull TileView parentLayout) {
    this.rootView = rootView;
    this.oneWidgetImageViewPager = oneWidgetImageViewPager;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetImageTilePlainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetImageTilePlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only supplies layout params; attaching happens through addView only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_image_tile_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetImageTilePlainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a failed lookup can name it in the error below.
    int id;
    // Breaking out of this block skips the return and reaches the throw.
    missingId: {
      id = R.id.one_widget_image_view_pager;
      ViewPager2 oneWidgetImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetImageViewPager == null) {
        break missingId;
      }

      // parentLayout is the root itself, cast rather than searched for, so only the view pager
      // lookup can fail.
      TileView parentLayout = (TileView) rootView;

      return new OneWidgetImageTilePlainBinding((TileView) rootView, oneWidgetImageViewPager,
          parentLayout);
    }
    // Turns the missing ID into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
