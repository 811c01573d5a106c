/*
 * Keeps typed references to the three child views of one invoices gallery item, whose root is a
 * TileView. inflate builds the item layout and passes it to bind. bind finds the background, the
 * PDF image view and the title in that order. If one is missing, bind throws a
 * NullPointerException naming that id, so a constructed binding always has all three set.
 */
package de.galsator.endiosone.oneWidgetInvoices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.pdf.view.OneViewPdfImageView;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetInvoices.R;

public final class ItemInvoicesGalleryBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneViewMediaBackground invoicesGalleryItemBackground;

  @NonNull
  public final OneViewPdfImageView invoicesGalleryItemPdfView;

  @NonNull
  public final OneTextView invoicesGalleryItemTitle;

  private ItemInvoicesGalleryBinding(@NonNull TileView rootView,
      @NonNull OneViewMediaBackground invoicesGalleryItemBackground,
      @NonNull OneViewPdfImageView invoicesGalleryItemPdfView,
      @NonNull OneTextView invoicesGalleryItemTitle) {
    this.rootView = rootView;
    this.invoicesGalleryItemBackground = invoicesGalleryItemBackground;
    this.invoicesGalleryItemPdfView = invoicesGalleryItemPdfView;
    this.invoicesGalleryItemTitle = invoicesGalleryItemTitle;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoicesGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item root gets no layout parameters from a container; use the
    // three-argument form when those are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoicesGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters for that parent without adding it
    // to the parent. Adding happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoices_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoicesGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If invoices_gallery_item_background is found but invoices_gallery_item_pdf_view is not,
      // the block is left with id still holding the pdf view id, and the title lookup is skipped.
      id = R.id.invoices_gallery_item_background;
      OneViewMediaBackground invoicesGalleryItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (invoicesGalleryItemBackground == null) {
        break missingId;
      }

      id = R.id.invoices_gallery_item_pdf_view;
      OneViewPdfImageView invoicesGalleryItemPdfView = ViewBindings.findChildViewById(rootView, id);
      if (invoicesGalleryItemPdfView == null) {
        break missingId;
      }

      id = R.id.invoices_gallery_item_title;
      OneTextView invoicesGalleryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoicesGalleryItemTitle == null) {
        break missingId;
      }

      // The root must be a TileView; any other type throws ClassCastException here, even though
      // all three lookups succeeded.
      return new ItemInvoicesGalleryBinding((TileView) rootView, invoicesGalleryItemBackground,
          invoicesGalleryItemPdfView, invoicesGalleryItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
