/*
 * Binds the edit payment fragment layout, whose root is a single OneInfoView that callers reach
 * through editPaymentInfoView. Both inflate paths end in bind, which only casts the root, so no ID
 * lookup can fail.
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

public final class BudgetBillingFragmentEditPaymentBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView editPaymentInfoView;

  private BudgetBillingFragmentEditPaymentBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView editPaymentInfoView) {
    this.rootView = rootView;
    this.editPaymentInfoView = editPaymentInfoView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingFragmentEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingFragmentEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.budget_billing_fragment_edit_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingFragmentEditPaymentBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null; without this check a null root would be stored
    // and would fail only at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // editPaymentInfoView and getRoot() return the same view; a layout whose root is another type
    // throws ClassCastException here.
    OneInfoView editPaymentInfoView = (OneInfoView) rootView;

    return new BudgetBillingFragmentEditPaymentBinding((OneInfoView) rootView, editPaymentInfoView);
  }
}
