/*
 * Wraps the edit-payment-result layout, whose root is itself a OneInfoView, and gives typed access
 * to it. Either inflate overload inflates the layout, optionally adds it to a parent, and passes
 * the root to bind, which casts it and builds the binding. The root and the public info view are
 * the same object.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public final class BudgetBillingFragmentEditPaymentResultBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  /**
   * Same instance as rootView, because the layout's only bound view is its root.
   */
  @NonNull
  public final OneInfoView editPaymentResultInfoView;

  private BudgetBillingFragmentEditPaymentResultBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView editPaymentResultInfoView) {
    this.rootView = rootView;
    this.editPaymentResultInfoView = editPaymentResultInfoView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingFragmentEditPaymentResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingFragmentEditPaymentResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout params.
    // Attachment happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.budget_billing_fragment_edit_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingFragmentEditPaymentResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a OneInfoView.
    OneInfoView editPaymentResultInfoView = (OneInfoView) rootView;

    return new BudgetBillingFragmentEditPaymentResultBinding((OneInfoView) rootView,
        editPaymentResultInfoView);
  }
}
