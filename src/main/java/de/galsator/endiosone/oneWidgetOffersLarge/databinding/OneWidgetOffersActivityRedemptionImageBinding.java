/*
 * Binds the image-based redemption screen: a ConstraintLayout root with a close button, an
 * ImageView and the shared countdown section. The two inflate overloads lead to bind, which checks
 * the close button, the image and the countdown block in that order. bind wraps the countdown
 * block in its own OneWidgetOffersActivityRedemptionBottomBinding, so one call yields both
 * holders.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetOffersLarge.R;

@SuppressWarnings("unused")
public final class OneWidgetOffersActivityRedemptionImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final OneWidgetOffersActivityRedemptionBottomBinding redemptionLayout;

  private OneWidgetOffersActivityRedemptionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibClose, @NonNull ImageView imageView,
      @NonNull OneWidgetOffersActivityRedemptionBottomBinding redemptionLayout) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.imageView = imageView;
    this.redemptionLayout = redemptionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false so that bind receives the layout root itself rather
   * than the parent. Attaching, if asked for, is a separate addView call, which needs a non-null
   * parent.
   */
  @NonNull
  public static OneWidgetOffersActivityRedemptionImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_activity_redemption_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibClose;
      AppCompatImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.redemptionLayout;
      // Found as a plain View because its type is only checked by the nested bind, which casts it
      // to LinearLayout.
      View redemptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (redemptionLayout == null) {
        break missingId;
      }
      OneWidgetOffersActivityRedemptionBottomBinding binding_redemptionLayout = OneWidgetOffersActivityRedemptionBottomBinding.bind(redemptionLayout);

      return new OneWidgetOffersActivityRedemptionImageBinding((ConstraintLayout) rootView, ibClose,
          imageView, binding_redemptionLayout);
    }
    // Example: a layout without imageView passes the ibClose check and breaks with id equal to
    // R.id.imageView, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
