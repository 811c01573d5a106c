/*
 * Inflates a view pager page whose only bound view is its LinearLayout root, which is exposed both
 * through getRoot() and as pageLayout.
 */
package de.galsator.endiosone.oneWidgetParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetParking.R;

public final class ItemTileParkingViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pageLayout;

  private ItemTileParkingViewPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageLayout) {
    this.rootView = rootView;
    this.pageLayout = pageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTileParkingViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the page detached, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTileParkingViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the page root. Attaching with attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tile_parking_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTileParkingViewPagerItemBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one has no child lookups, so the only check is this explicit
    // null test, which throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pageLayout is the root itself, and a root that is not a LinearLayout throws a
    // ClassCastException here.
    LinearLayout pageLayout = (LinearLayout) rootView;

    return new ItemTileParkingViewPagerItemBinding((LinearLayout) rootView, pageLayout);
  }
}
