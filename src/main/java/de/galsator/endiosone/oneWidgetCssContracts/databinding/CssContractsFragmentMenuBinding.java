/*
 * Binds the contracts menu layout: a LinearLayout root holding a RecyclerView and a OneTextView
 * list title. inflate builds the view tree and hands its root to bind. bind resolves the list
 * first and then the title, and returns a binding that holds both. If either is missing, it throws
 * with that id's resource name.
 */
package de.galsator.endiosone.oneWidgetCssContracts.databinding;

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
import de.galsator.endiosone.oneWidgetCssContracts.R;

public final class CssContractsFragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names follow their ids, fragment_contracts_menu_recycler_view and
   * view_contracts_menu_list_title, rather than the css_contracts prefix the layout name carries.
   */
  @NonNull
  public final RecyclerView fragmentContractsMenuRecyclerView;

  @NonNull
  public final OneTextView viewContractsMenuListTitle;

  private CssContractsFragmentMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentContractsMenuRecyclerView,
      @NonNull OneTextView viewContractsMenuListTitle) {
    this.rootView = rootView;
    this.fragmentContractsMenuRecyclerView = fragmentContractsMenuRecyclerView;
    this.viewContractsMenuListTitle = viewContractsMenuListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssContractsFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree stays unattached, and the root has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssContractsFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. It is added to parent
    // only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.css_contracts_fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssContractsFragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Because the list is checked first, a layout missing both views reports
      // id/fragment_contracts_menu_recycler_view.
      id = R.id.fragment_contracts_menu_recycler_view;
      RecyclerView fragmentContractsMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContractsMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_contracts_menu_list_title;
      OneTextView viewContractsMenuListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewContractsMenuListTitle == null) {
        break missingId;
      }

      // Reached only with both views found. The cast throws ClassCastException for a
      // non-LinearLayout root.
      return new CssContractsFragmentMenuBinding((LinearLayout) rootView,
          fragmentContractsMenuRecyclerView, viewContractsMenuListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
