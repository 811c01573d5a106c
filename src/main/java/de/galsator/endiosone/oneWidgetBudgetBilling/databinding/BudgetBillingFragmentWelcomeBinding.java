/*
 * Wraps the welcome layout, whose root is a OneInfoView and is also its only bound view. inflate
 * inflates it, optionally attaches it to parent, and passes the root to bind, which casts it.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetBudgetBilling.R;

public final class BudgetBillingFragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  /**
   * Same object as the root returned by getRoot().
   */
  @NonNull
  public final OneInfoView welcomeInfoView;

  private BudgetBillingFragmentWelcomeBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView welcomeInfoView) {
    this.rootView = rootView;
    this.welcomeInfoView = welcomeInfoView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here stops the inflater from attaching, while parent still supplies layout params.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.budget_billing_fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingFragmentWelcomeBinding bind(@NonNull View rootView) {
    // Explicit check, so a null argument fails with a named NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneInfoView welcomeInfoView = (OneInfoView) rootView;

    return new BudgetBillingFragmentWelcomeBinding((OneInfoView) rootView, welcomeInfoView);
  }
}
