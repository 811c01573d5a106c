/*
 * Binds the current payment layout, which holds a value text view and its title text view under a
 * LinearLayout root. inflate always builds the view tree and hands it to bind. bind finds the two
 * children by ID, in that order, and keeps them in final fields for the caller to fill. The
 * binding holds no other state.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public final class BudgetBillingCurrentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView textViewCurrentPayment;

  @NonNull
  public final OneTextView textViewCurrentPaymentTitle;

  private BudgetBillingCurrentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView textViewCurrentPayment,
      @NonNull OneTextView textViewCurrentPaymentTitle) {
    this.rootView = rootView;
    this.textViewCurrentPayment = textViewCurrentPayment;
    this.textViewCurrentPaymentTitle = textViewCurrentPaymentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingCurrentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingCurrentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while
    // still returning the inflated view itself; the optional addView runs only afterwards.
    View root = inflater.inflate(R.layout.budget_billing_current_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingCurrentPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // searched for, so the code after the block reports exactly that one; e.g. when the value view
    // is found but the title is not, the message names text_view_current_payment_title.
    missingId: {
      id = R.id.text_view_current_payment;
      OneTextView textViewCurrentPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPayment == null) {
        break missingId;
      }

      id = R.id.text_view_current_payment_title;
      OneTextView textViewCurrentPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPaymentTitle == null) {
        break missingId;
      }

      return new BudgetBillingCurrentPaymentBinding((LinearLayout) rootView,
          textViewCurrentPayment, textViewCurrentPaymentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
