/*
 * Binds the external-links layout: a LinearLayout root holding a RecyclerView and a title text
 * view. inflate builds the view tree, optionally attaches it to parent, and then bind looks up
 * both children by id. bind fails fast if either child is absent, so a binding never holds a
 * missing view.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public final class BudgetBillingFragmentExternalLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView budgetBillingFragmentExternalLinksRecyclerView;

  @NonNull
  public final OneTextView viewBudgetBillingMenuListTitle;

  private BudgetBillingFragmentExternalLinksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView budgetBillingFragmentExternalLinksRecyclerView,
      @NonNull OneTextView viewBudgetBillingMenuListTitle) {
    this.rootView = rootView;
    this.budgetBillingFragmentExternalLinksRecyclerView = budgetBillingFragmentExternalLinksRecyclerView;
    this.viewBudgetBillingMenuListTitle = viewBudgetBillingMenuListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingFragmentExternalLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingFragmentExternalLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, and parent only lends layout params. The addView
    // call below does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.budget_billing_fragment_external_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingFragmentExternalLinksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    // The labeled block acts as a shared failure exit: break skips the constructor call and falls
    // through to the exception below. Lookups run in declaration order, so if both views are
    // missing, only the recycler view's id is reported.
    missingId: {
      id = R.id.budget_billing_fragment_external_links_recycler_view;
      RecyclerView budgetBillingFragmentExternalLinksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingFragmentExternalLinksRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_budget_billing_menu_list_title;
      OneTextView viewBudgetBillingMenuListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBudgetBillingMenuListTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BudgetBillingFragmentExternalLinksBinding((LinearLayout) rootView,
          budgetBillingFragmentExternalLinksRecyclerView, viewBudgetBillingMenuListTitle);
    }
    // getResourceName turns the int id into its full resource name. For example, when the title is
    // absent, the message ends in id/view_budget_billing_menu_list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
