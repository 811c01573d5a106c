/*
 * Keeps typed references to the PDF preview and progress bar of one invoices overview item, plus
 * its ConstraintLayout root. inflate builds the layout, and bind finds the two children in order,
 * throwing a NullPointerException with the id of the first missing one. The container field is
 * never searched for; it is the root itself, so rootView and itemOverviewContainer always refer to
 * the same view.
 */
package de.galsator.endiosone.oneWidgetInvoices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.pdf.view.OneViewPdfImageView;
import de.galsator.endiosone.oneWidgetInvoices.R;

public final class ItemInvoicesOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneViewPdfImageView itemInvoicesOverviewPdfPreview;

  @NonNull
  public final ProgressBar itemInvoicesOverviewProgressBar;

  @NonNull
  public final ConstraintLayout itemOverviewContainer;

  private ItemInvoicesOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneViewPdfImageView itemInvoicesOverviewPdfPreview,
      @NonNull ProgressBar itemInvoicesOverviewProgressBar,
      @NonNull ConstraintLayout itemOverviewContainer) {
    this.rootView = rootView;
    this.itemInvoicesOverviewPdfPreview = itemInvoicesOverviewPdfPreview;
    this.itemInvoicesOverviewProgressBar = itemInvoicesOverviewProgressBar;
    this.itemOverviewContainer = itemOverviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoicesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoicesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching happens through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_invoices_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoicesOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only these two lookups can fail. If the pdf preview is missing, the progress bar is never
      // looked up and the message names item_invoices_overview_pdf_preview.
      id = R.id.item_invoices_overview_pdf_preview;
      OneViewPdfImageView itemInvoicesOverviewPdfPreview = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoicesOverviewPdfPreview == null) {
        break missingId;
      }

      id = R.id.item_invoices_overview_progress_bar;
      ProgressBar itemInvoicesOverviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoicesOverviewProgressBar == null) {
        break missingId;
      }

      // The container is the root view itself.
      ConstraintLayout itemOverviewContainer = (ConstraintLayout) rootView;

      // The same root is passed as both the root and the container argument. The cast above throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new ItemInvoicesOverviewBinding(itemOverviewContainer,
          itemInvoicesOverviewPdfPreview, itemInvoicesOverviewProgressBar, itemOverviewContainer);
    }
    // Builds the readable resource name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
