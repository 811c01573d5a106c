/*
 * Binds the css_bank_data_fragment_menu layout, a LinearLayout root holding a RecyclerView and a
 * OneTextView title. The inflate overloads build the views and pass the root to bind, which finds
 * both children and builds the instance through the private constructor. Any missing child stops
 * binding with an exception, so a returned binding always holds both views.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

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
import de.galsator.endiosone.oneWidgetBankData2.R;

public final class CssBankDataFragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final OneTextView viewBankDataMenuListTitle;

  private CssBankDataFragmentMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull OneTextView viewBankDataMenuListTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.viewBankDataMenuListTitle = viewBankDataMenuListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssBankDataFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssBankDataFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, with parent used only for layout
    // parameters. When attachToParent is true, the root is added by hand and parent must not be
    // null.
    View root = inflater.inflate(R.layout.css_bank_data_fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssBankDataFragmentMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Lookups run in declaration order and each failure jumps past the return with id left on the
    // failing view. With both views absent, the recycler's ID is the one reported.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.view_bank_data_menu_list_title;
      OneTextView viewBankDataMenuListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataMenuListTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, after both lookups
      // have already passed.
      return new CssBankDataFragmentMenuBinding((LinearLayout) rootView, recycler,
          viewBankDataMenuListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
