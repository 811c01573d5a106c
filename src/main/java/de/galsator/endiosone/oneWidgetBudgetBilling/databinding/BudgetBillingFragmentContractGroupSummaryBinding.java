/*
 * Binds the contract group summary screen by finding twelve required views under a LinearLayout
 * root and keeping them in final fields. bind checks them in a fixed order and stops at the first
 * absent one, so the exception names only the earliest missing ID even when several are gone. The
 * header is found as a plain View and handed to BudgetBillingHeaderWithCustomerNumberBinding.bind,
 * which checks the header's own children and can throw from that class instead. Callers receive
 * only references and set the content themselves.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public final class BudgetBillingFragmentContractGroupSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneButton btnBillingPlan;

  @NonNull
  public final OneButton buttonCta;

  @NonNull
  public final LinearLayout contractsList;

  @NonNull
  public final OneTextView contractsTitle;

  @NonNull
  public final OneItemInfoRowView currentPaymentRow;

  @NonNull
  public final OneTextView currentPaymentTitle;

  @NonNull
  public final ComposeView fragmentCssBudgetGroupContextSwitch;

  /**
   * Held as a nested binding, not a View: the header's children are reached through this object,
   * and headerView.getRoot() gives the header container itself.
   */
  @NonNull
  public final BudgetBillingHeaderWithCustomerNumberBinding headerView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout llHint;

  /**
   * Same object as rootView, exposed under the name screenContainer; bind assigns it by a cast
   * with no lookup.
   */
  @NonNull
  public final LinearLayout screenContainer;

  @NonNull
  public final OneTextView tvHint;

  private BudgetBillingFragmentContractGroupSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull OneButton btnBillingPlan, @NonNull OneButton buttonCta,
      @NonNull LinearLayout contractsList, @NonNull OneTextView contractsTitle,
      @NonNull OneItemInfoRowView currentPaymentRow, @NonNull OneTextView currentPaymentTitle,
      @NonNull ComposeView fragmentCssBudgetGroupContextSwitch,
      @NonNull BudgetBillingHeaderWithCustomerNumberBinding headerView, @NonNull ImageView ivHint,
      @NonNull LinearLayout llHint, @NonNull LinearLayout screenContainer,
      @NonNull OneTextView tvHint) {
    this.rootView = rootView;
    this.btnBillingPlan = btnBillingPlan;
    this.buttonCta = buttonCta;
    this.contractsList = contractsList;
    this.contractsTitle = contractsTitle;
    this.currentPaymentRow = currentPaymentRow;
    this.currentPaymentTitle = currentPaymentTitle;
    this.fragmentCssBudgetGroupContextSwitch = fragmentCssBudgetGroupContextSwitch;
    this.headerView = headerView;
    this.ivHint = ivHint;
    this.llHint = llHint;
    this.screenContainer = screenContainer;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingFragmentContractGroupSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingFragmentContractGroupSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater still applies the parent's layout params when a
    // parent is given, then attaches only on request; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.budget_billing_fragment_contract_group_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingFragmentContractGroupSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break leaves id at the ID that failed, so the code after the block can name it; e.g. if
    // contractsList is absent, the message names contractsList and none of the later lookups run.
    missingId: {
      id = R.id.btnBillingPlan;
      OneButton btnBillingPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingPlan == null) {
        break missingId;
      }

      id = R.id.button_cta;
      OneButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.contractsList;
      LinearLayout contractsList = ViewBindings.findChildViewById(rootView, id);
      if (contractsList == null) {
        break missingId;
      }

      id = R.id.contractsTitle;
      OneTextView contractsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractsTitle == null) {
        break missingId;
      }

      id = R.id.currentPaymentRow;
      OneItemInfoRowView currentPaymentRow = ViewBindings.findChildViewById(rootView, id);
      if (currentPaymentRow == null) {
        break missingId;
      }

      id = R.id.currentPaymentTitle;
      OneTextView currentPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentPaymentTitle == null) {
        break missingId;
      }

      id = R.id.fragment_css_budget_group_context_switch;
      ComposeView fragmentCssBudgetGroupContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssBudgetGroupContextSwitch == null) {
        break missingId;
      }

      id = R.id.headerView;
      // Found as a generic View because only its nested binding is kept; the bind call on the next
      // line checks the header's own children and throws by itself if one is missing.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      BudgetBillingHeaderWithCustomerNumberBinding binding_headerView = BudgetBillingHeaderWithCustomerNumberBinding.bind(headerView);

      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.llHint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      // No lookup here: the root itself is screenContainer, so there is nothing to check, and id
      // keeps the llHint value until the next assignment.
      LinearLayout screenContainer = (LinearLayout) rootView;

      id = R.id.tvHint;
      OneTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new BudgetBillingFragmentContractGroupSummaryBinding((LinearLayout) rootView,
          btnBillingPlan, buttonCta, contractsList, contractsTitle, currentPaymentRow,
          currentPaymentTitle, fragmentCssBudgetGroupContextSwitch, binding_headerView, ivHint,
          llHint, screenContainer, tvHint);
    }
    // Runs only after a break; getResourceName turns the int ID into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
