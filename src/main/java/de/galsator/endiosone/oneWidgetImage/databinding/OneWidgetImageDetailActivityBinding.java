/*
 * Binds the one_widget_image_detail_activity layout, a LinearLayout root holding a ViewPager2 and
 * a OneToolbar, as a ViewBinding. inflate builds the tree and calls bind, which finds each
 * required child by ID in a fixed order and fails on the first one absent. On success the root and
 * both children are held in final fields, so callers reach them without further lookups.
 */
package de.galsator.endiosone.oneWidgetImage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetImage.R;

public final class OneWidgetImageDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 oneWidgetImagePreviewViewPager;

  @NonNull
  public final OneToolbar toolbar;

  private OneWidgetImageDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 oneWidgetImagePreviewViewPager, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.oneWidgetImagePreviewViewPager = oneWidgetImagePreviewViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params while leaving
    // attachment to the addView call below.
    View root = inflater.inflate(R.layout.one_widget_image_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetImageDetailActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID, so the error below names the missing view.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the error code after
    // it.
    missingId: {
      id = R.id.one_widget_image_preview_view_pager;
      // Looks the view pager up among the root's children; null means the layout lacks it and the
      // toolbar is never searched.
      ViewPager2 oneWidgetImagePreviewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetImagePreviewViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new OneWidgetImageDetailActivityBinding((LinearLayout) rootView,
          oneWidgetImagePreviewViewPager, toolbar);
    }
    // getResourceName gives the full resource name of the ID that failed, which is placed into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
