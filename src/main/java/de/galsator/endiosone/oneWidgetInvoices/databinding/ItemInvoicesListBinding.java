/*
 * Keeps typed references to the date text, image view, progress bar and title of one invoices list
 * item, whose root is a TileView. Both inflate overloads build the item layout and pass its root
 * to bind. bind looks up the four children by id in a fixed order and constructs the binding only
 * when all of them are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package de.galsator.endiosone.oneWidgetInvoices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetInvoices.R;

public final class ItemInvoicesListBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as TileView so callers need
   * no cast.
   */
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView itemInvoicesListDate;

  @NonNull
  public final ImageView itemInvoicesListImageView;

  @NonNull
  public final ProgressBar itemInvoicesListProgressBar;

  @NonNull
  public final OneTextView itemInvoicesListTitle;

  private ItemInvoicesListBinding(@NonNull TileView rootView,
      @NonNull OneTextView itemInvoicesListDate, @NonNull ImageView itemInvoicesListImageView,
      @NonNull ProgressBar itemInvoicesListProgressBar, @NonNull OneTextView itemInvoicesListTitle) {
    this.rootView = rootView;
    this.itemInvoicesListDate = itemInvoicesListDate;
    this.itemInvoicesListImageView = itemInvoicesListImageView;
    this.itemInvoicesListProgressBar = itemInvoicesListProgressBar;
    this.itemInvoicesListTitle = itemInvoicesListTitle;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here: parent only supplies layout parameters. Attaching is done by
    // addView when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_invoices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoicesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If item_invoices_list_date is present but
      // item_invoices_list_image_view is absent, id keeps the image view id, the progress bar and
      // title lookups never run, and the message names item_invoices_list_image_view.
      id = R.id.item_invoices_list_date;
      OneTextView itemInvoicesListDate = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoicesListDate == null) {
        break missingId;
      }

      id = R.id.item_invoices_list_image_view;
      ImageView itemInvoicesListImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoicesListImageView == null) {
        break missingId;
      }

      id = R.id.item_invoices_list_progress_bar;
      ProgressBar itemInvoicesListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoicesListProgressBar == null) {
        break missingId;
      }

      id = R.id.item_invoices_list_title;
      OneTextView itemInvoicesListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoicesListTitle == null) {
        break missingId;
      }

      // Reached only after all four views were found; a root that is not a TileView throws
      // ClassCastException at this cast.
      return new ItemInvoicesListBinding((TileView) rootView, itemInvoicesListDate,
          itemInvoicesListImageView, itemInvoicesListProgressBar, itemInvoicesListTitle);
    }
    // Turns the stored id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
