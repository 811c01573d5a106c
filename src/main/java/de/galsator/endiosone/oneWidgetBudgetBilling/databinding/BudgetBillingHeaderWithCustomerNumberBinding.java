/*
 * Binds the header layout: a LinearLayout root holding a title, a customer-number title and value,
 * and a nested LinearLayout. Besides the standalone inflate path, BudgetBillingFragmentPlanBinding
 * calls bind on its included header view. Any id missing here therefore surfaces as an exception
 * while that screen is being bound. bind checks the four children in a fixed order and throws on
 * the first one not found.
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

/**
 * Header view with customer number view binding.
 */
public final class BudgetBillingHeaderWithCustomerNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView customerNumber;

  @NonNull
  public final OneTextView customerNumberTitle;

  @NonNull
  public final LinearLayout llCustomerNumber;

  @NonNull
  public final OneTextView title;

  private BudgetBillingHeaderWithCustomerNumberBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView customerNumber, @NonNull OneTextView customerNumberTitle,
      @NonNull LinearLayout llCustomerNumber, @NonNull OneTextView title) {
    this.rootView = rootView;
    this.customerNumber = customerNumber;
    this.customerNumberTitle = customerNumberTitle;
    this.llCustomerNumber = llCustomerNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingHeaderWithCustomerNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingHeaderWithCustomerNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and parent only lends layout params. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.budget_billing_header_with_customer_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingHeaderWithCustomerNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    // The labeled block gives all four lookups one exit. A break carries the current id to the
    // exception below, while completing every lookup reaches the constructor.
    missingId: {
      id = R.id.customerNumber;
      OneTextView customerNumber = ViewBindings.findChildViewById(rootView, id);
      if (customerNumber == null) {
        break missingId;
      }

      id = R.id.customerNumberTitle;
      OneTextView customerNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberTitle == null) {
        break missingId;
      }

      id = R.id.llCustomerNumber;
      LinearLayout llCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerNumber == null) {
        break missingId;
      }

      id = R.id.title;
      OneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the header root to be a LinearLayout, including when it arrives as the
      // included header of the plan layout.
      return new BudgetBillingHeaderWithCustomerNumberBinding((LinearLayout) rootView,
          customerNumber, customerNumberTitle, llCustomerNumber, title);
    }
    // For example, if only title is absent, id is R.id.title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
