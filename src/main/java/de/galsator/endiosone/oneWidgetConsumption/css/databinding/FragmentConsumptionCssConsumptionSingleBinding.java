/*
 * Inflates the single consumption layout and exposes its root ConstraintLayout and the one
 * required down-payment button. The inflate overloads feed the inflated root to bind. bind looks
 * the button up by id and builds the holder, or throws naming that id when the button is absent.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class FragmentConsumptionCssConsumptionSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference kept; every other view in the layout is reachable only through
   * getRoot.
   */
  @NonNull
  public final OneButton goToCssDownPaymentButton;

  private FragmentConsumptionCssConsumptionSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton goToCssDownPaymentButton) {
    this.rootView = rootView;
    this.goToCssDownPaymentButton = goToCssDownPaymentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent below; with false it stays detached,
    // though it still carries layout params built from parent when parent is not null.
    View root = inflater.inflate(R.layout.fragment_consumption_css_consumption_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionSingleBinding bind(@NonNull View rootView) {
    int id;
    // With one required child the labeled block has a single exit, so any exception thrown here
    // always names goToCssDownPaymentButton.
    missingId: {
      id = R.id.goToCssDownPaymentButton;
      OneButton goToCssDownPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCssDownPaymentButton == null) {
        break missingId;
      }

      // Reached only when the button exists; the cast then throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentConsumptionCssConsumptionSingleBinding((ConstraintLayout) rootView,
          goToCssDownPaymentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying the resource name, not as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
