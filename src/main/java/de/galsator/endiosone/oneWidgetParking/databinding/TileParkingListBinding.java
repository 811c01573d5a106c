/*
 * Inflates the parking list tile, a TileView root holding a header row with a title and a header
 * button, a ViewPager2 for paged content and a page indicator. The inflate overloads end in bind.
 * bind resolves the five children in a fixed order and throws, naming the first one that is
 * missing.
 */
package de.galsator.endiosone.oneWidgetParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.PageIndicatorView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetParking.R;

public final class TileParkingListBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ViewPager2 listTileViewPager;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final OneButton tileParkingListHeaderButton;

  @NonNull
  public final OneTextView titleTextView;

  /**
   * Only bind calls this private constructor, and only after it found every view non-null.
   */
  private TileParkingListBinding(@NonNull TileView rootView, @NonNull LinearLayout headerLayout,
      @NonNull ViewPager2 listTileViewPager, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull OneButton tileParkingListHeaderButton, @NonNull OneTextView titleTextView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.listTileViewPager = listTileViewPager;
    this.pageIndicatorView = pageIndicatorView;
    this.tileParkingListHeaderButton = tileParkingListHeaderButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static TileParkingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the TileView root that the cast in bind needs. A true
    // attachToParent adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.tile_parking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileParkingListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Each lookup searches the root's descendants, so views nested inside headerLayout are still
      // found from the root.
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listTileViewPager;
      ViewPager2 listTileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (listTileViewPager == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      // The resource id uses snake_case while the field uses camelCase, so a missing view here is
      // reported under the name tile_parking_list_header_button.
      id = R.id.tile_parking_list_header_button;
      OneButton tileParkingListHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (tileParkingListHeaderButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      // titleTextView is checked last, so it is named in the exception only when all four views
      // before it were found.
      OneTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting to TileView throws a ClassCastException if the layout root is of another type.
      return new TileParkingListBinding((TileView) rootView, headerLayout, listTileViewPager,
          pageIndicatorView, tileParkingListHeaderButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
