/*
 * Wraps the item_invoices_overview2 layout, exposing a preview ImageView and three OneTextView
 * fields under a ConstraintLayout root. Callers inflate it or pass an existing root to bind, which
 * looks up each child once and returns an instance only when all four are present, otherwise
 * throwing with the first missing id. The root doubles as itemOverviewContainer, so that field and
 * getRoot refer to the same view.
 */
package de.galsator.endiosone.oneWidgetInvoices2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetInvoices2.R;

public final class ItemInvoicesOverview2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemOverviewContainer;

  @NonNull
  public final ImageView ivInvoicePreview;

  @NonNull
  public final OneTextView tvGroupName;

  @NonNull
  public final OneTextView tvInvoiceDate;

  @NonNull
  public final OneTextView tvInvoicesTotal;

  private ItemInvoicesOverview2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemOverviewContainer, @NonNull ImageView ivInvoicePreview,
      @NonNull OneTextView tvGroupName, @NonNull OneTextView tvInvoiceDate,
      @NonNull OneTextView tvInvoicesTotal) {
    this.rootView = rootView;
    this.itemOverviewContainer = itemOverviewContainer;
    this.ivInvoicePreview = ivInvoicePreview;
    this.tvGroupName = tvGroupName;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoicesTotal = tvInvoicesTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoicesOverview2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoicesOverview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invoices_overview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoicesOverview2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root, so no id is set or checked for it; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout itemOverviewContainer = (ConstraintLayout) rootView;

      // From here each id is stored before its lookup, so a break leaves it naming the first
      // absent view, e.g. the tvInvoiceDate id when only that view is missing.
      id = R.id.ivInvoicePreview;
      ImageView ivInvoicePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoicePreview == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      OneTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvInvoiceDate;
      OneTextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tvInvoicesTotal;
      OneTextView tvInvoicesTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicesTotal == null) {
        break missingId;
      }

      return new ItemInvoicesOverview2Binding((ConstraintLayout) rootView, itemOverviewContainer,
          ivInvoicePreview, tvGroupName, tvInvoiceDate, tvInvoicesTotal);
    }
    // Reached only through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
