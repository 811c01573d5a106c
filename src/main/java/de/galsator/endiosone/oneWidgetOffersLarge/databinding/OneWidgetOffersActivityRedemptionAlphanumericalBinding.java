/*
 * Holds the views of the alphanumeric redemption screen: a code text view, a close button and an
 * embedded bottom section that gets its own OneWidgetOffersActivityRedemptionBottomBinding. bind
 * is the single place where the view tree is checked; both inflate overloads inflate without
 * attaching and then delegate to it. Each lookup stores its resource id in a shared local before
 * searching. So the first view found missing, in the order code text, close button, bottom
 * section, is the one named in the exception.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetOffersLarge.R;

@SuppressWarnings("unused")
public final class OneWidgetOffersActivityRedemptionAlphanumericalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView codeTextView;

  @NonNull
  public final AppCompatImageButton ibClose;

  /**
   * Built from the included view by the bottom binding's own bind, so that view's countdown
   * children are checked in the same call as this screen's views.
   */
  @NonNull
  public final OneWidgetOffersActivityRedemptionBottomBinding redemptionLayout;

  private OneWidgetOffersActivityRedemptionAlphanumericalBinding(
      @NonNull ConstraintLayout rootView, @NonNull OneTextView codeTextView,
      @NonNull AppCompatImageButton ibClose,
      @NonNull OneWidgetOffersActivityRedemptionBottomBinding redemptionLayout) {
    this.rootView = rootView;
    this.codeTextView = codeTextView;
    this.ibClose = ibClose;
    this.redemptionLayout = redemptionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionAlphanumericalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionAlphanumericalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_activity_redemption_alphanumerical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionAlphanumericalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.codeTextView;
      OneTextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.ibClose;
      AppCompatImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.redemptionLayout;
      View redemptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (redemptionLayout == null) {
        break missingId;
      }
      // A failure inside this nested bind throws with the bottom layout's missing id and never
      // reaches the message below.
      OneWidgetOffersActivityRedemptionBottomBinding binding_redemptionLayout = OneWidgetOffersActivityRedemptionBottomBinding.bind(redemptionLayout);

      return new OneWidgetOffersActivityRedemptionAlphanumericalBinding((ConstraintLayout) rootView,
          codeTextView, ibClose, binding_redemptionLayout);
    }
    // Example: if ibClose is absent, id still holds R.id.ibClose when the block is left, so
    // getResourceName yields a name of the form package:id/ibClose for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
