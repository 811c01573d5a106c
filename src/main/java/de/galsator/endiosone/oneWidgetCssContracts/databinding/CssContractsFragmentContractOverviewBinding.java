/*
 * Binds the contract overview layout, whose LinearLayout root holds a context-switch ComposeView,
 * a OneButton, a RecyclerView, a subtitle and a title. inflate builds the tree from the layout
 * resource and always defers to bind. bind checks the five ids one after another and builds the
 * binding only when all of them resolve. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. Callers reach the views through the public final fields
 * and the root through getRoot.
 */
package de.galsator.endiosone.oneWidgetCssContracts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCssContracts.R;

public final class CssContractsFragmentContractOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other four ids, this field's id has no overview segment:
   * css_contracts_fragment_contract_context_switch. Keep that in mind when renaming ids in the
   * layout.
   */
  @NonNull
  public final ComposeView cssContractsFragmentContractContextSwitch;

  @NonNull
  public final OneButton cssContractsFragmentContractOverviewButton;

  @NonNull
  public final RecyclerView cssContractsFragmentContractOverviewRecyclerView;

  @NonNull
  public final OneTextView cssContractsFragmentContractOverviewSubTitle;

  @NonNull
  public final OneTextView cssContractsFragmentContractOverviewTitle;

  private CssContractsFragmentContractOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView cssContractsFragmentContractContextSwitch,
      @NonNull OneButton cssContractsFragmentContractOverviewButton,
      @NonNull RecyclerView cssContractsFragmentContractOverviewRecyclerView,
      @NonNull OneTextView cssContractsFragmentContractOverviewSubTitle,
      @NonNull OneTextView cssContractsFragmentContractOverviewTitle) {
    this.rootView = rootView;
    this.cssContractsFragmentContractContextSwitch = cssContractsFragmentContractContextSwitch;
    this.cssContractsFragmentContractOverviewButton = cssContractsFragmentContractOverviewButton;
    this.cssContractsFragmentContractOverviewRecyclerView = cssContractsFragmentContractOverviewRecyclerView;
    this.cssContractsFragmentContractOverviewSubTitle = cssContractsFragmentContractOverviewSubTitle;
    this.cssContractsFragmentContractOverviewTitle = cssContractsFragmentContractOverviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssContractsFragmentContractOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes a null parent with attachToParent false, so the new tree is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssContractsFragmentContractOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent. The parent
    // still shapes the layout parameters, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.css_contracts_fragment_contract_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssContractsFragmentContractOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in field order. For example, if the button and the title are both missing,
      // the break happens at the button and the title is never looked up.
      id = R.id.css_contracts_fragment_contract_context_switch;
      ComposeView cssContractsFragmentContractContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentContractContextSwitch == null) {
        break missingId;
      }

      id = R.id.css_contracts_fragment_contract_overview_button;
      OneButton cssContractsFragmentContractOverviewButton = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentContractOverviewButton == null) {
        break missingId;
      }

      id = R.id.css_contracts_fragment_contract_overview_recycler_view;
      RecyclerView cssContractsFragmentContractOverviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentContractOverviewRecyclerView == null) {
        break missingId;
      }

      // The id keeps its camel-case subTitle spelling. A failure here reports
      // id/css_contracts_fragment_contract_overview_subTitle exactly as spelled.
      id = R.id.css_contracts_fragment_contract_overview_subTitle;
      OneTextView cssContractsFragmentContractOverviewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentContractOverviewSubTitle == null) {
        break missingId;
      }

      id = R.id.css_contracts_fragment_contract_overview_title;
      OneTextView cssContractsFragmentContractOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentContractOverviewTitle == null) {
        break missingId;
      }

      // All five views are non-null at this point, which satisfies the NonNull fields. The cast
      // throws ClassCastException if the layout root is not a LinearLayout.
      return new CssContractsFragmentContractOverviewBinding((LinearLayout) rootView,
          cssContractsFragmentContractContextSwitch, cssContractsFragmentContractOverviewButton,
          cssContractsFragmentContractOverviewRecyclerView,
          cssContractsFragmentContractOverviewSubTitle,
          cssContractsFragmentContractOverviewTitle);
    }
    // id holds whichever id failed last, because each step assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
