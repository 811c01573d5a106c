/*
 * Binds the contract detail layout: a LinearLayout root holding a ComposeView for the context
 * switch, a RecyclerView and a OneTextView title. Both inflate overloads build the tree and hand
 * its root to bind. bind resolves the three views in a fixed order. It either returns a binding
 * that holds all of them or throws with the resource name of the first view it could not find. The
 * object holds only these references and no other state, so one instance belongs to one inflated
 * tree.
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

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCssContracts.R;

public final class CssContractsFragmentContractDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView lets this view-based layout host Compose content for the context switch.
   */
  @NonNull
  public final ComposeView cssContractsFragmentContractDetailContextSwitch;

  @NonNull
  public final RecyclerView cssContractsFragmentContractDetailRecyclerView;

  @NonNull
  public final OneTextView cssContractsFragmentContractDetailTitle;

  private CssContractsFragmentContractDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView cssContractsFragmentContractDetailContextSwitch,
      @NonNull RecyclerView cssContractsFragmentContractDetailRecyclerView,
      @NonNull OneTextView cssContractsFragmentContractDetailTitle) {
    this.rootView = rootView;
    this.cssContractsFragmentContractDetailContextSwitch = cssContractsFragmentContractDetailContextSwitch;
    this.cssContractsFragmentContractDetailRecyclerView = cssContractsFragmentContractDetailRecyclerView;
    this.cssContractsFragmentContractDetailTitle = cssContractsFragmentContractDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssContractsFragmentContractDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root keeps no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssContractsFragmentContractDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout root, which bind needs, not
    // the parent. Attaching is done afterwards and throws if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.css_contracts_fragment_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssContractsFragmentContractDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the error message. If both the context switch and the title are
      // missing, the search stops here and the message names the context switch id.
      id = R.id.css_contracts_fragment_contract_detail_context_switch;
      ComposeView cssContractsFragmentContractDetailContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentContractDetailContextSwitch == null) {
        break missingId;
      }

      id = R.id.css_contracts_fragment_contract_detail_recycler_view;
      RecyclerView cssContractsFragmentContractDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentContractDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.css_contracts_fragment_contract_detail_title;
      OneTextView cssContractsFragmentContractDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentContractDetailTitle == null) {
        break missingId;
      }

      // This is reached only when all three lookups return non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new CssContractsFragmentContractDetailBinding((LinearLayout) rootView,
          cssContractsFragmentContractDetailContextSwitch,
          cssContractsFragmentContractDetailRecyclerView, cssContractsFragmentContractDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
