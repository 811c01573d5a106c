/*
 * Wraps a layout whose only view is a OneTextView root, with no separately named children. inflate
 * optionally attaches it to parent, and bind just checks and casts the root.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public final class BudgetBillingItemPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final OneTextView rootView;

  private BudgetBillingItemPaymentInfoBinding(@NonNull OneTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OneTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingItemPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingItemPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by hand, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.budget_billing_item_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingItemPaymentInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a OneTextView or the cast throws. Callers reach that view only through
    // getRoot().
    return new BudgetBillingItemPaymentInfoBinding((OneTextView) rootView);
  }
}
