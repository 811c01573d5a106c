/*
 * Wraps a linear layout whose only required child is a RecyclerView, giving callers typed access
 * to the root and the list. Both inflate overloads inflate the layout without attaching it, add it
 * to the parent when asked, and then pass the root to bind. bind makes one lookup and throws with
 * the resource name when the list is missing.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcExternalLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the list is exposed; the binding sets no adapter, so the caller must fill it.
   */
  @NonNull
  public final RecyclerView budgetBillingFragmentExternalLinksRecyclerView;

  private FragmentEpcExternalLinksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView budgetBillingFragmentExternalLinksRecyclerView) {
    this.rootView = rootView;
    this.budgetBillingFragmentExternalLinksRecyclerView = budgetBillingFragmentExternalLinksRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcExternalLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcExternalLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_epc_external_links, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcExternalLinksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // With a single lookup, the error below can only ever name this id.
      id = R.id.budget_billing_fragment_external_links_recycler_view;
      RecyclerView budgetBillingFragmentExternalLinksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingFragmentExternalLinksRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the list was
      // found.
      return new FragmentEpcExternalLinksBinding((LinearLayout) rootView,
          budgetBillingFragmentExternalLinksRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
