/*
 * Binds the plan screen layout: a ConstraintLayout root with a back button, an included header, an
 * image, a RecyclerView and a description. bind locates each child by id in a fixed order and
 * stops at the first one that is absent. The header is not exposed as a raw view but wrapped by
 * BudgetBillingHeaderWithCustomerNumberBinding.bind, so its own children are checked too.
 * welcomeInfoView is simply the root again.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public final class BudgetBillingFragmentPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton btnBack;

  /**
   * Nested binding for the included header layout, giving access to its title and customer number
   * views.
   */
  @NonNull
  public final BudgetBillingHeaderWithCustomerNumberBinding headerView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final OneTextView tvDescription;

  /**
   * Not a separate child: bind assigns the root itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout welcomeInfoView;

  private BudgetBillingFragmentPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton btnBack, @NonNull BudgetBillingHeaderWithCustomerNumberBinding headerView,
      @NonNull AppCompatImageView ivImage, @NonNull RecyclerView recycler,
      @NonNull OneTextView tvDescription, @NonNull ConstraintLayout welcomeInfoView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerView = headerView;
    this.ivImage = ivImage;
    this.recycler = recycler;
    this.tvDescription = tvDescription;
    this.welcomeInfoView = welcomeInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingFragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingFragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout params. With attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.budget_billing_fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingFragmentPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      OneButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.headerView;
      // Found first as a plain View, so the missing-id check covers the header itself before its
      // children are examined.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // If a header child is missing, the nested bind throws with that child's id rather than
      // reaching this method's exit below.
      BudgetBillingHeaderWithCustomerNumberBinding binding_headerView = BudgetBillingHeaderWithCustomerNumberBinding.bind(headerView);

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      OneTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // No lookup is done here, so welcomeInfoView can never trigger the missing-view exception.
      ConstraintLayout welcomeInfoView = (ConstraintLayout) rootView;

      return new BudgetBillingFragmentPlanBinding((ConstraintLayout) rootView, btnBack,
          binding_headerView, ivImage, recycler, tvDescription, welcomeInfoView);
    }
    // Reached only by a break, with id holding the last value assigned. For example, id is
    // R.id.ivImage if btnBack and headerView were found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
