/*
 * Binds the payment-details layout, a CoordinatorLayout root holding an OneBottomDialog plus
 * remove and verify buttons, to typed fields. Inflate calls lead to bind, which looks up the three
 * children in order and builds the instance only if all are found. Otherwise it throws naming the
 * first missing id.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.pickers.onedialog.OneBottomDialog;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bottom dialog view found by the plain id bottom_dialog, unlike the prefixed ids of the two
   * buttons.
   */
  @NonNull
  public final OneBottomDialog bottomDialog;

  @NonNull
  public final OneButton oneWidgetDipkoParkingFragmentPaymentDetailsRemove;

  @NonNull
  public final OneButton oneWidgetDipkoParkingFragmentPaymentDetailsVerify;

  private OneWidgetDipkoParkingFragmentPaymentDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OneBottomDialog bottomDialog,
      @NonNull OneButton oneWidgetDipkoParkingFragmentPaymentDetailsRemove,
      @NonNull OneButton oneWidgetDipkoParkingFragmentPaymentDetailsVerify) {
    this.rootView = rootView;
    this.bottomDialog = bottomDialog;
    this.oneWidgetDipkoParkingFragmentPaymentDetailsRemove = oneWidgetDipkoParkingFragmentPaymentDetailsRemove;
    this.oneWidgetDipkoParkingFragmentPaymentDetailsVerify = oneWidgetDipkoParkingFragmentPaymentDetailsVerify;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentPaymentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentPaymentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if the dialog and a button are both missing, the error names the
      // dialog.
      id = R.id.bottom_dialog;
      OneBottomDialog bottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialog == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_payment_details_remove;
      OneButton oneWidgetDipkoParkingFragmentPaymentDetailsRemove = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPaymentDetailsRemove == null) {
        break missingId;
      }

      // Last check; passing it means all three references are non-null for the constructor.
      id = R.id.one_widget_dipko_parking_fragment_payment_details_verify;
      OneButton oneWidgetDipkoParkingFragmentPaymentDetailsVerify = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPaymentDetailsVerify == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout requires that root type in the layout, or a
      // ClassCastException is thrown here.
      return new OneWidgetDipkoParkingFragmentPaymentDetailsBinding((CoordinatorLayout) rootView,
          bottomDialog, oneWidgetDipkoParkingFragmentPaymentDetailsRemove,
          oneWidgetDipkoParkingFragmentPaymentDetailsVerify);
    }
    // Reached only via break, with id still holding the view that was not found; it is shown by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
