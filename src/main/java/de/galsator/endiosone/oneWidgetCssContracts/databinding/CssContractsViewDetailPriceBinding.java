/*
 * Binds the price detail layout: a LinearLayout root holding a headline and a subline, both
 * OneTextView. inflate turns the layout into views and passes the root to bind. bind finds the
 * headline and then the subline by id and returns one binding that holds both. If either is
 * absent, it throws a NullPointerException with that id's resource name.
 */
package de.galsator.endiosone.oneWidgetCssContracts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCssContracts.R;

public final class CssContractsViewDetailPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView cssContractsViewDetailPriceHeadline;

  @NonNull
  public final OneTextView cssContractsViewDetailPriceSubline;

  private CssContractsViewDetailPriceBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView cssContractsViewDetailPriceHeadline,
      @NonNull OneTextView cssContractsViewDetailPriceSubline) {
    this.rootView = rootView;
    this.cssContractsViewDetailPriceHeadline = cssContractsViewDetailPriceHeadline;
    this.cssContractsViewDetailPriceSubline = cssContractsViewDetailPriceSubline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssContractsViewDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so nothing is attached and the root keeps no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssContractsViewDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root, not the parent. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.css_contracts_view_detail_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssContractsViewDetailPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The headline is checked first. If both text views are missing, the message names
      // id/css_contracts_view_detail_price_headline and the subline is never looked up.
      id = R.id.css_contracts_view_detail_price_headline;
      OneTextView cssContractsViewDetailPriceHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewDetailPriceHeadline == null) {
        break missingId;
      }

      id = R.id.css_contracts_view_detail_price_subline;
      OneTextView cssContractsViewDetailPriceSubline = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewDetailPriceSubline == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new CssContractsViewDetailPriceBinding((LinearLayout) rootView,
          cssContractsViewDetailPriceHeadline, cssContractsViewDetailPriceSubline);
    }
    // The resource name of the failed id goes into the message, such as
    // id/css_contracts_view_detail_price_subline when only the subline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
