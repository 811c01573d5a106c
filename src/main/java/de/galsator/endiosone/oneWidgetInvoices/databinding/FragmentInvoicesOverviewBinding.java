/*
 * Looks up the views of the invoices overview layout once and keeps them as typed fields, so later
 * code can reach them without searching again. Either inflate overload builds the layout and
 * passes its root to bind. bind finds each required child by id in a fixed order and only then
 * calls the private constructor; a missing child ends the process with a NullPointerException that
 * names its id. So a binding can only exist with every field set, and because the fields are
 * final, each one refers to the same view for as long as the binding lives.
 */
package de.galsator.endiosone.oneWidgetInvoices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.WrapContentViewPager;
import de.galsator.endiosone.oneWidgetInvoices.R;

public final class FragmentInvoicesOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final OneTextView fragmentContractsOverviewNoData;

  @NonNull
  public final OneTextView fragmentInvoicesOverviewAddress;

  @NonNull
  public final OneTextView fragmentInvoicesOverviewLastInvoiceDate;

  @NonNull
  public final OneTextView fragmentInvoicesOverviewLastInvoiceTitle;

  @NonNull
  public final OneButton fragmentInvoicesOverviewListButton;

  @NonNull
  public final ScrollView fragmentInvoicesOverviewScrollView;

  @NonNull
  public final OneTextView fragmentInvoicesOverviewTitle;

  @NonNull
  public final WrapContentViewPager fragmentInvoicesOverviewViewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentInvoicesOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull OneTextView fragmentContractsOverviewNoData,
      @NonNull OneTextView fragmentInvoicesOverviewAddress,
      @NonNull OneTextView fragmentInvoicesOverviewLastInvoiceDate,
      @NonNull OneTextView fragmentInvoicesOverviewLastInvoiceTitle,
      @NonNull OneButton fragmentInvoicesOverviewListButton,
      @NonNull ScrollView fragmentInvoicesOverviewScrollView,
      @NonNull OneTextView fragmentInvoicesOverviewTitle,
      @NonNull WrapContentViewPager fragmentInvoicesOverviewViewPager) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.fragmentContractsOverviewNoData = fragmentContractsOverviewNoData;
    this.fragmentInvoicesOverviewAddress = fragmentInvoicesOverviewAddress;
    this.fragmentInvoicesOverviewLastInvoiceDate = fragmentInvoicesOverviewLastInvoiceDate;
    this.fragmentInvoicesOverviewLastInvoiceTitle = fragmentInvoicesOverviewLastInvoiceTitle;
    this.fragmentInvoicesOverviewListButton = fragmentInvoicesOverviewListButton;
    this.fragmentInvoicesOverviewScrollView = fragmentInvoicesOverviewScrollView;
    this.fragmentInvoicesOverviewTitle = fragmentInvoicesOverviewTitle;
    this.fragmentInvoicesOverviewViewPager = fragmentInvoicesOverviewViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching is asked for. The parent only supplies
    // layout parameters for the root, and attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.fragment_invoices_overview, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before it searches, so when a search fails and the block is left, id
      // still holds the view that was not found. For example, if flProgress is found but
      // fragment_contracts_overview_no_data is not, the other seven lookups never run and the
      // message names fragment_contracts_overview_no_data.
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.fragment_contracts_overview_no_data;
      OneTextView fragmentContractsOverviewNoData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContractsOverviewNoData == null) {
        break missingId;
      }

      id = R.id.fragment_invoices_overview_address;
      OneTextView fragmentInvoicesOverviewAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvoicesOverviewAddress == null) {
        break missingId;
      }

      id = R.id.fragment_invoices_overview_last_invoice_date;
      OneTextView fragmentInvoicesOverviewLastInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvoicesOverviewLastInvoiceDate == null) {
        break missingId;
      }

      id = R.id.fragment_invoices_overview_last_invoice_title;
      OneTextView fragmentInvoicesOverviewLastInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvoicesOverviewLastInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.fragment_invoices_overview_list_button;
      OneButton fragmentInvoicesOverviewListButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvoicesOverviewListButton == null) {
        break missingId;
      }

      id = R.id.fragment_invoices_overview_scroll_view;
      ScrollView fragmentInvoicesOverviewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvoicesOverviewScrollView == null) {
        break missingId;
      }

      id = R.id.fragment_invoices_overview_title;
      OneTextView fragmentInvoicesOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvoicesOverviewTitle == null) {
        break missingId;
      }

      id = R.id.fragment_invoices_overview_view_pager;
      WrapContentViewPager fragmentInvoicesOverviewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInvoicesOverviewViewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The root passed to bind must be a
      // FrameLayout; any other type throws ClassCastException at this cast.
      return new FragmentInvoicesOverviewBinding((FrameLayout) rootView, flProgress,
          fragmentContractsOverviewNoData, fragmentInvoicesOverviewAddress,
          fragmentInvoicesOverviewLastInvoiceDate, fragmentInvoicesOverviewLastInvoiceTitle,
          fragmentInvoicesOverviewListButton, fragmentInvoicesOverviewScrollView,
          fragmentInvoicesOverviewTitle, fragmentInvoicesOverviewViewPager);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
