/*
 * Binds the new-card form layout to typed fields: an add button, a title, and four input pairs
 * (card holder, card number, CVV, expiry date), each an OneTextInputLayout with its
 * OneTextInputEditText. Either inflate overload inflates the layout and hands the root to bind,
 * and bind looks up all ten children in a fixed order. It builds the instance only when every
 * child exists, and otherwise throws naming the first missing id. The fields are final and set
 * once in the private constructor, so a binding always refers to the views of a single inflated
 * layout.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

/**
 * Instances come only from bind, which runs after inflation or on an existing root; the
 * constructor is private and trusts bind to supply non-null views.
 */
public final class OneWidgetDipkoParkingFragmentNewPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Add button of the card form; whatever handles it is attached from outside this class.
   */
  @NonNull
  public final OneButton oneWidgetDipkoParkingFragmentNewCardAddButton;

  /**
   * Each input comes as a pair, the wrapping layout here and its edit field in the matching
   * ...Value field, which is the one that holds the entered text.
   */
  @NonNull
  public final OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardCardHolder;

  @NonNull
  public final OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardCardHolderValue;

  @NonNull
  public final OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardCardNumber;

  @NonNull
  public final OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardCardNumberValue;

  @NonNull
  public final OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardCvv;

  @NonNull
  public final OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardCvvValue;

  @NonNull
  public final OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardExpiryDate;

  @NonNull
  public final OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardExpiryDateValue;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentNewCardTitle;

  /**
   * Takes the ten children in the order bind finds them; adding a view to the layout means a new
   * parameter here, a new field and a new lookup in bind.
   */
  private OneWidgetDipkoParkingFragmentNewPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton oneWidgetDipkoParkingFragmentNewCardAddButton,
      @NonNull OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardCardHolder,
      @NonNull OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardCardHolderValue,
      @NonNull OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardCardNumber,
      @NonNull OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardCardNumberValue,
      @NonNull OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardCvv,
      @NonNull OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardCvvValue,
      @NonNull OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardExpiryDate,
      @NonNull OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardExpiryDateValue,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentNewCardTitle) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingFragmentNewCardAddButton = oneWidgetDipkoParkingFragmentNewCardAddButton;
    this.oneWidgetDipkoParkingFragmentNewCardCardHolder = oneWidgetDipkoParkingFragmentNewCardCardHolder;
    this.oneWidgetDipkoParkingFragmentNewCardCardHolderValue = oneWidgetDipkoParkingFragmentNewCardCardHolderValue;
    this.oneWidgetDipkoParkingFragmentNewCardCardNumber = oneWidgetDipkoParkingFragmentNewCardCardNumber;
    this.oneWidgetDipkoParkingFragmentNewCardCardNumberValue = oneWidgetDipkoParkingFragmentNewCardCardNumberValue;
    this.oneWidgetDipkoParkingFragmentNewCardCvv = oneWidgetDipkoParkingFragmentNewCardCvv;
    this.oneWidgetDipkoParkingFragmentNewCardCvvValue = oneWidgetDipkoParkingFragmentNewCardCvvValue;
    this.oneWidgetDipkoParkingFragmentNewCardExpiryDate = oneWidgetDipkoParkingFragmentNewCardExpiryDate;
    this.oneWidgetDipkoParkingFragmentNewCardExpiryDateValue = oneWidgetDipkoParkingFragmentNewCardExpiryDateValue;
    this.oneWidgetDipkoParkingFragmentNewCardTitle = oneWidgetDipkoParkingFragmentNewCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentNewPaymentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short overload with no parent and no attach, for callers such as fragments that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentNewPaymentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes the layout params; attachment is done
    // by hand after that, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_new_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentNewPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup sets id before searching, and a null result breaks straight to
    // the throw, so later lookups are skipped and id names the first gap.
    missingId: {
      id = R.id.one_widget_dipko_parking_fragment_new_card_add_button;
      OneButton oneWidgetDipkoParkingFragmentNewCardAddButton = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentNewCardAddButton == null) {
        break missingId;
      }

      // The outer input layout is checked before its inner edit field; if a layout lacked both,
      // the error names the outer one because it comes first in this order.
      id = R.id.one_widget_dipko_parking_fragment_new_card_card_holder;
      OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentNewCardCardHolder == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_new_card_card_holder_value;
      OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardCardHolderValue = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentNewCardCardHolderValue == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_new_card_card_number;
      OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentNewCardCardNumber == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_new_card_card_number_value;
      OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardCardNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentNewCardCardNumberValue == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_new_card_cvv;
      OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentNewCardCvv == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_new_card_cvv_value;
      OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardCvvValue = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentNewCardCvvValue == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_new_card_expiry_date;
      OneTextInputLayout oneWidgetDipkoParkingFragmentNewCardExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentNewCardExpiryDate == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_new_card_expiry_date_value;
      OneTextInputEditText oneWidgetDipkoParkingFragmentNewCardExpiryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentNewCardExpiryDateValue == null) {
        break missingId;
      }

      // Last lookup; once it passes, all ten references are non-null, which the constructor's
      // NonNull parameters take for granted.
      id = R.id.one_widget_dipko_parking_fragment_new_card_title;
      OneTextView oneWidgetDipkoParkingFragmentNewCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentNewCardTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type gives a
      // ClassCastException here rather than the missing-view error.
      return new OneWidgetDipkoParkingFragmentNewPaymentDetailsBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingFragmentNewCardAddButton, oneWidgetDipkoParkingFragmentNewCardCardHolder,
          oneWidgetDipkoParkingFragmentNewCardCardHolderValue, oneWidgetDipkoParkingFragmentNewCardCardNumber,
          oneWidgetDipkoParkingFragmentNewCardCardNumberValue, oneWidgetDipkoParkingFragmentNewCardCvv,
          oneWidgetDipkoParkingFragmentNewCardCvvValue, oneWidgetDipkoParkingFragmentNewCardExpiryDate,
          oneWidgetDipkoParkingFragmentNewCardExpiryDateValue, oneWidgetDipkoParkingFragmentNewCardTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
