/*
 * Gives typed access to a gallery item, a single RoundedImageView under a ConstraintLayout root,
 * resolved once in bind so callers skip repeated id lookups.
 */
package de.galsator.endiosone.oneWidgetSmartParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.RoundedImageView;
import de.galsator.endiosone.oneWidgetSmartParking.R;

public final class OneWidgetSmartParkingItemGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  private OneWidgetSmartParkingItemGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSmartParkingItemGalleryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSmartParkingItemGalleryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does that below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_smart_parking_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSmartParkingItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    // If imageView is not found, the break skips the return and leaves id set to the failed
    // lookup, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new OneWidgetSmartParkingItemGalleryBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
