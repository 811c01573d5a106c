/*
 * Binds one payment row: a LinearLayout root with a badge image, a status image, a date text and a
 * price text. inflate builds the row and optionally attaches it to parent. bind then looks up the
 * four children by id in that order. It either returns a fully populated binding or throws, naming
 * the first missing view.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public final class BudgetBillingItemPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final OneTextView tvDate;

  @NonNull
  public final OneTextView tvPrice;

  private BudgetBillingItemPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBadge, @NonNull ImageView ivStatus, @NonNull OneTextView tvDate,
      @NonNull OneTextView tvPrice) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still lends layout params.
    // Attachment is done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.budget_billing_item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingItemPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    // Breaking out of this block skips the constructor, and id then holds the view that failed.
    // For example, id is R.id.tvDate when both images were found but the date text was not.
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      OneTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      OneTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new BudgetBillingItemPaymentBinding((LinearLayout) rootView, ivBadge, ivStatus, tvDate,
          tvPrice);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
