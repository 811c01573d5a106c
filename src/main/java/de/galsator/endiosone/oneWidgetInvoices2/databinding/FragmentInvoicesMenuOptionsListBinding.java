/*
 * Binds the menu options list layout, a LinearLayout root holding a RecyclerView for the options
 * and a OneTextView title. Both inflate overloads finish in bind, which finds the two views by id
 * and returns the binding only if both exist, otherwise throwing NullPointerException naming the
 * missing one.
 */
package de.galsator.endiosone.oneWidgetInvoices2.databinding;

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
import de.galsator.endiosone.oneWidgetInvoices2.R;

public final class FragmentInvoicesMenuOptionsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; this layout's root must be a LinearLayout, unlike the ConstraintLayout
   * roots of the other bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentInvoicesMenuOptionsListRecyclerView;

  @NonNull
  public final OneTextView fragmentInvoicesMenuTitle;

  private FragmentInvoicesMenuOptionsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentInvoicesMenuOptionsListRecyclerView,
      @NonNull OneTextView fragmentInvoicesMenuTitle) {
    this.rootView = rootView;
    this.fragmentInvoicesMenuOptionsListRecyclerView = fragmentInvoicesMenuOptionsListRecyclerView;
    this.fragmentInvoicesMenuTitle = fragmentInvoicesMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesMenuOptionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesMenuOptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned view the inflated
    // root rather than parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoices_menu_options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesMenuOptionsListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The recycler is checked first, so if both views are absent its id is the one reported.
      id = R.id.fragment_invoices_menu_options_list_recycler_view;
      RecyclerView fragmentInvoicesMenuOptionsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvoicesMenuOptionsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_invoices_menu_title;
      OneTextView fragmentInvoicesMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvoicesMenuTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new FragmentInvoicesMenuOptionsListBinding((LinearLayout) rootView,
          fragmentInvoicesMenuOptionsListRecyclerView, fragmentInvoicesMenuTitle);
    }
    // id still holds the last lookup's id, which getResourceName turns into a package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
