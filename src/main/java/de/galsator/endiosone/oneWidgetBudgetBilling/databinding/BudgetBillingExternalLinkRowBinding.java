/*
 * Binds the external link row layout, whose root view is itself the OneItemInfoRowView, so no
 * child lookup is needed and the binding cannot fail on a missing ID.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public final class BudgetBillingExternalLinkRowBinding implements ViewBinding {
  @NonNull
  private final OneItemInfoRowView rootView;

  @NonNull
  public final OneItemInfoRowView row;

  private BudgetBillingExternalLinkRowBinding(@NonNull OneItemInfoRowView rootView,
      @NonNull OneItemInfoRowView row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public OneItemInfoRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingExternalLinkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingExternalLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.budget_billing_external_link_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingExternalLinkRowBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored in both
    // fields and fail only on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // row and the root are the same object, so getRoot() and row can be used interchangeably; a
    // layout with a different root type throws ClassCastException here.
    OneItemInfoRowView row = (OneItemInfoRowView) rootView;

    return new BudgetBillingExternalLinkRowBinding((OneItemInfoRowView) rootView, row);
  }
}
