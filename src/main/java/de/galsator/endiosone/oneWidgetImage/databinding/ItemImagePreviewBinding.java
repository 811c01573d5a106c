/*
 * Wraps the item_image_preview layout, whose root is a single OnePanScaleImageView, as a
 * ViewBinding. Either inflate method builds the view tree and passes it to bind, which casts the
 * root and stores it for getRoot; there are no child views to look up.
 */
package de.galsator.endiosone.oneWidgetImage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.image.OnePanScaleImageView;
import de.galsator.endiosone.oneWidgetImage.R;

public final class ItemImagePreviewBinding implements ViewBinding {
  @NonNull
  private final OnePanScaleImageView rootView;

  private ItemImagePreviewBinding(@NonNull OnePanScaleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OnePanScaleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; it is attached only by
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewBinding bind(@NonNull View rootView) {
    // A null root is refused with a named NullPointerException, since the annotation alone does
    // not stop one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    return new ItemImagePreviewBinding((OnePanScaleImageView) rootView);
  }
}
