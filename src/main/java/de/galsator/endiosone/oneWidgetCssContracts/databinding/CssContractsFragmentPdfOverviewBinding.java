/*
 * Binds the PDF overview layout: a LinearLayout root with a OneTextView description, a
 * RecyclerView and a OneTextView title. Both inflate overloads funnel into bind. bind looks the
 * three views up in a fixed order and returns them together with the root. If any is missing, it
 * throws a NullPointerException naming the first missing resource.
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

public final class CssContractsFragmentPdfOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView cssContractsFragmentPdfOverviewDescription;

  @NonNull
  public final RecyclerView cssContractsFragmentPdfOverviewRecyclerView;

  @NonNull
  public final OneTextView cssContractsFragmentPdfOverviewTitle;

  private CssContractsFragmentPdfOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView cssContractsFragmentPdfOverviewDescription,
      @NonNull RecyclerView cssContractsFragmentPdfOverviewRecyclerView,
      @NonNull OneTextView cssContractsFragmentPdfOverviewTitle) {
    this.rootView = rootView;
    this.cssContractsFragmentPdfOverviewDescription = cssContractsFragmentPdfOverviewDescription;
    this.cssContractsFragmentPdfOverviewRecyclerView = cssContractsFragmentPdfOverviewRecyclerView;
    this.cssContractsFragmentPdfOverviewTitle = cssContractsFragmentPdfOverviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssContractsFragmentPdfOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssContractsFragmentPdfOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root needed by bind. Adding it to parent
    // happens below and throws when parent is null but attachToParent is true.
    View root = inflater.inflate(R.layout.css_contracts_fragment_pdf_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssContractsFragmentPdfOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The description is checked before the list and the title. For example, if all three are
      // missing, the message names id/css_contracts_fragment_pdf_overview_description.
      id = R.id.css_contracts_fragment_pdf_overview_description;
      OneTextView cssContractsFragmentPdfOverviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentPdfOverviewDescription == null) {
        break missingId;
      }

      id = R.id.css_contracts_fragment_pdf_overview_recycler_view;
      RecyclerView cssContractsFragmentPdfOverviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentPdfOverviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.css_contracts_fragment_pdf_overview_title;
      OneTextView cssContractsFragmentPdfOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentPdfOverviewTitle == null) {
        break missingId;
      }

      // Each view is non-null here. The root cast throws ClassCastException if the layout no
      // longer starts with a LinearLayout.
      return new CssContractsFragmentPdfOverviewBinding((LinearLayout) rootView,
          cssContractsFragmentPdfOverviewDescription, cssContractsFragmentPdfOverviewRecyclerView,
          cssContractsFragmentPdfOverviewTitle);
    }
    // id always holds the id of the lookup that just failed, because it is reassigned before every
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
