/*
 * Holds references to the item_bottom_billing_info_view layout: a ConstraintLayout root with three
 * OneButtons, a OneItemInfoRowView and three OneTextViews for the sum title, sum value and tax.
 * Either inflate overload creates the tree and passes its root to bind. bind resolves all seven
 * children by id in a fixed order before building the binding. If any child is absent it throws
 * rather than returning a partial binding, so every public field is non-null once an instance
 * exists.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;

public final class ItemBottomBillingInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton btnChange;

  @NonNull
  public final OneButton btnPrivacyPolicy;

  @NonNull
  public final OneButton btnProceed;

  @NonNull
  public final OneItemInfoRowView oneItemInfoRowView;

  @NonNull
  public final OneTextView tvSumTitle;

  @NonNull
  public final OneTextView tvSumValue;

  @NonNull
  public final OneTextView tvTax;

  private ItemBottomBillingInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton btnChange, @NonNull OneButton btnPrivacyPolicy,
      @NonNull OneButton btnProceed, @NonNull OneItemInfoRowView oneItemInfoRowView,
      @NonNull OneTextView tvSumTitle, @NonNull OneTextView tvSumValue,
      @NonNull OneTextView tvTax) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnProceed = btnProceed;
    this.oneItemInfoRowView = oneItemInfoRowView;
    this.tvSumTitle = tvSumTitle;
    this.tvSumValue = tvSumValue;
    this.tvTax = tvTax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBillingInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBillingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ConstraintLayout root rather than the
    // parent. The root is added afterwards only when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_bottom_billing_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBillingInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so a break carries the failing id. For example,
    // if the three buttons resolve but oneItemInfoRowView does not, id equals
    // R.id.oneItemInfoRowView and the text views are never searched.
    missingId: {
      id = R.id.btnChange;
      OneButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      OneButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      OneButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.oneItemInfoRowView;
      OneItemInfoRowView oneItemInfoRowView = ViewBindings.findChildViewById(rootView, id);
      if (oneItemInfoRowView == null) {
        break missingId;
      }

      id = R.id.tvSumTitle;
      OneTextView tvSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTitle == null) {
        break missingId;
      }

      id = R.id.tvSumValue;
      OneTextView tvSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumValue == null) {
        break missingId;
      }

      id = R.id.tvTax;
      OneTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      return new ItemBottomBillingInfoViewBinding((ConstraintLayout) rootView, btnChange,
          btnPrivacyPolicy, btnProceed, oneItemInfoRowView, tvSumTitle, tvSumValue, tvTax);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
