/*
 * Gives typed access to the eleven views of the purchase-ticket fragment layout, whose root is a
 * ConstraintLayout. inflate builds the tree from
 * R.layout.one_widget_dipko_parking_fragment_purchase_ticket, optionally adds it to a parent, and
 * hands it to bind. bind looks up every child view in a fixed order and throws as soon as one is
 * absent, so an object only exists when all eleven were found. The fields are final and public, so
 * callers read and change the views directly but can never swap which view a field points to.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

/**
 * There are no setters and the only constructor is private, so the fields stay exactly as bind
 * found them for the life of the object.
 */
public final class OneWidgetDipkoParkingFragmentPurchaseTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentPurchaseParkingCostPrice;

  /**
   * A ProgressBar kept next to the price text, required by bind in the same way as the text views.
   */
  @NonNull
  public final ProgressBar oneWidgetDipkoParkingFragmentPurchaseParkingCostPriceLoader;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentPurchaseParkingCostTax;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentPurchaseParkingCostTitle;

  @NonNull
  public final OneButton oneWidgetDipkoParkingFragmentPurchasePaymentButton;

  @NonNull
  public final LinearLayout oneWidgetDipkoParkingFragmentPurchasePaymentsContainer;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentPurchasePolicyLabel;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentPurchaseTariffLabel;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentPurchaseTicketTitle;

  @NonNull
  public final LinearLayout oneWidgetDipkoParkingFragmentPurchaseTimeOptionsContainer;

  /**
   * A ConstraintLayout found by id among the root's descendants. It is a separate view from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout owdpPurchaseTicketBottomSheet;

  /**
   * Receives views that bind has already checked for null. Taking them in one call keeps every
   * final field assigned exactly once.
   */
  private OneWidgetDipkoParkingFragmentPurchaseTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentPurchaseParkingCostPrice,
      @NonNull ProgressBar oneWidgetDipkoParkingFragmentPurchaseParkingCostPriceLoader,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentPurchaseParkingCostTax,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentPurchaseParkingCostTitle,
      @NonNull OneButton oneWidgetDipkoParkingFragmentPurchasePaymentButton,
      @NonNull LinearLayout oneWidgetDipkoParkingFragmentPurchasePaymentsContainer,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentPurchasePolicyLabel,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentPurchaseTariffLabel,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentPurchaseTicketTitle,
      @NonNull LinearLayout oneWidgetDipkoParkingFragmentPurchaseTimeOptionsContainer,
      @NonNull ConstraintLayout owdpPurchaseTicketBottomSheet) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingFragmentPurchaseParkingCostPrice = oneWidgetDipkoParkingFragmentPurchaseParkingCostPrice;
    this.oneWidgetDipkoParkingFragmentPurchaseParkingCostPriceLoader = oneWidgetDipkoParkingFragmentPurchaseParkingCostPriceLoader;
    this.oneWidgetDipkoParkingFragmentPurchaseParkingCostTax = oneWidgetDipkoParkingFragmentPurchaseParkingCostTax;
    this.oneWidgetDipkoParkingFragmentPurchaseParkingCostTitle = oneWidgetDipkoParkingFragmentPurchaseParkingCostTitle;
    this.oneWidgetDipkoParkingFragmentPurchasePaymentButton = oneWidgetDipkoParkingFragmentPurchasePaymentButton;
    this.oneWidgetDipkoParkingFragmentPurchasePaymentsContainer = oneWidgetDipkoParkingFragmentPurchasePaymentsContainer;
    this.oneWidgetDipkoParkingFragmentPurchasePolicyLabel = oneWidgetDipkoParkingFragmentPurchasePolicyLabel;
    this.oneWidgetDipkoParkingFragmentPurchaseTariffLabel = oneWidgetDipkoParkingFragmentPurchaseTariffLabel;
    this.oneWidgetDipkoParkingFragmentPurchaseTicketTitle = oneWidgetDipkoParkingFragmentPurchaseTicketTitle;
    this.oneWidgetDipkoParkingFragmentPurchaseTimeOptionsContainer = oneWidgetDipkoParkingFragmentPurchaseTimeOptionsContainer;
    this.owdpPurchaseTicketBottomSheet = owdpPurchaseTicketBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentPurchaseTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no container: the root's own layout attributes get no
    // parent to build params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentPurchaseTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs to cast and search. The parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_purchase_ticket, parent, false);
    if (attachToParent) {
      // Attaching happens by hand, after inflation and before bind. A true flag with a null parent
      // fails here, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentPurchaseTicketBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the id first, then looks the view up, then leaves the block on null.
    // Whichever lookup fails first decides what the exception names; views later in the order are
    // never looked up.
    missingId: {
      id = R.id.one_widget_dipko_parking_fragment_purchase_parkingCostPrice;
      OneTextView oneWidgetDipkoParkingFragmentPurchaseParkingCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPurchaseParkingCostPrice == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_purchase_parkingCostPrice_loader;
      ProgressBar oneWidgetDipkoParkingFragmentPurchaseParkingCostPriceLoader = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPurchaseParkingCostPriceLoader == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_purchase_parkingCostTax;
      OneTextView oneWidgetDipkoParkingFragmentPurchaseParkingCostTax = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPurchaseParkingCostTax == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_purchase_parkingCostTitle;
      OneTextView oneWidgetDipkoParkingFragmentPurchaseParkingCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPurchaseParkingCostTitle == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_purchase_payment_button;
      OneButton oneWidgetDipkoParkingFragmentPurchasePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPurchasePaymentButton == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_purchase_paymentsContainer;
      LinearLayout oneWidgetDipkoParkingFragmentPurchasePaymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPurchasePaymentsContainer == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_purchase_policyLabel;
      OneTextView oneWidgetDipkoParkingFragmentPurchasePolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPurchasePolicyLabel == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_purchase_tariffLabel;
      OneTextView oneWidgetDipkoParkingFragmentPurchaseTariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPurchaseTariffLabel == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_purchase_ticket_title;
      OneTextView oneWidgetDipkoParkingFragmentPurchaseTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPurchaseTicketTitle == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_purchase_time_options_container;
      LinearLayout oneWidgetDipkoParkingFragmentPurchaseTimeOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPurchaseTimeOptionsContainer == null) {
        break missingId;
      }

      // This is the last check. If only the bottom sheet is missing, the ten lookups above succeed
      // and the exception then names R.id.owdp_purchase_ticket_bottom_sheet.
      id = R.id.owdp_purchase_ticket_bottom_sheet;
      ConstraintLayout owdpPurchaseTicketBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (owdpPurchaseTicketBottomSheet == null) {
        break missingId;
      }

      // This point is reached only when all eleven lookups returned non-null. The cast throws
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new OneWidgetDipkoParkingFragmentPurchaseTicketBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingFragmentPurchaseParkingCostPrice,
          oneWidgetDipkoParkingFragmentPurchaseParkingCostPriceLoader,
          oneWidgetDipkoParkingFragmentPurchaseParkingCostTax,
          oneWidgetDipkoParkingFragmentPurchaseParkingCostTitle,
          oneWidgetDipkoParkingFragmentPurchasePaymentButton,
          oneWidgetDipkoParkingFragmentPurchasePaymentsContainer,
          oneWidgetDipkoParkingFragmentPurchasePolicyLabel,
          oneWidgetDipkoParkingFragmentPurchaseTariffLabel,
          oneWidgetDipkoParkingFragmentPurchaseTicketTitle,
          oneWidgetDipkoParkingFragmentPurchaseTimeOptionsContainer,
          owdpPurchaseTicketBottomSheet);
    }
    // Reached only through a break, so id is always the id of the view that was not found.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
