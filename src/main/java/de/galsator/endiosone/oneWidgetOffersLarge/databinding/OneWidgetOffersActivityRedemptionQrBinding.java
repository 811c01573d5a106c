/*
 * Binds the QR redemption screen: a ConstraintLayout root with a close button, a OneScannerView
 * and the shared countdown section. Both inflate overloads inflate without attaching and delegate
 * to bind. bind finds the close button, then the countdown block, wrapping it in its own binding
 * that checks its three text views, then the scanner view. Because the nested bind runs in the
 * middle, a missing countdown child is reported before a missing scanner view.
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

import de.galsator.endiosone.foundation.scanning.OneScannerView;
import de.galsator.endiosone.oneWidgetOffersLarge.R;

@SuppressWarnings("unused")
public final class OneWidgetOffersActivityRedemptionQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final OneWidgetOffersActivityRedemptionBottomBinding redemptionLayout;

  @NonNull
  public final OneScannerView scannerView;

  private OneWidgetOffersActivityRedemptionQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibClose,
      @NonNull OneWidgetOffersActivityRedemptionBottomBinding redemptionLayout,
      @NonNull OneScannerView scannerView) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.redemptionLayout = redemptionLayout;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: there is no parent and no attaching, so the root gets no
   * parent-derived layout parameters until it is added somewhere.
   */
  @NonNull
  public static OneWidgetOffersActivityRedemptionQrBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionQrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_activity_redemption_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      OneWidgetOffersActivityRedemptionBottomBinding binding_redemptionLayout = OneWidgetOffersActivityRedemptionBottomBinding.bind(redemptionLayout);

      id = R.id.scannerView;
      OneScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      return new OneWidgetOffersActivityRedemptionQrBinding((ConstraintLayout) rootView, ibClose,
          binding_redemptionLayout, scannerView);
    }
    // id holds the resource of the first absent view, for example R.id.scannerView when only the
    // scanner is missing. It is turned into its resource name so the NullPointerException shows
    // which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
