/*
 * Wraps a layout made of a single ImageView. inflate optionally attaches it to parent, and bind
 * casts the root, so imageView and getRoot() return the same object.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetBudgetBilling.R;

/**
 * Chevron right icon view binding.
 */
public final class BudgetBillingImageChevronRightBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private BudgetBillingImageChevronRightBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetBillingImageChevronRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetBillingImageChevronRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and parent only supplies layout params. A null parent
    // with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.budget_billing_image_chevron_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetBillingImageChevronRightBinding bind(@NonNull View rootView) {
    // Fails with a named exception on null rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView; no child lookup is needed.
    ImageView imageView = (ImageView) rootView;

    return new BudgetBillingImageChevronRightBinding((ImageView) rootView, imageView);
  }
}
