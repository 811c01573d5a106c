/*
 * Binds a layout whose root is itself a CenteredInfoView. The binding does no id lookups: the root
 * doubles as the info view. inflate creates the view and bind wraps it.
 */
package de.galsator.endiosone.oneWidgetCssContracts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetCssContracts.R;
import de.galsator.endiosone.oneWidgetCssContracts.ui.views.CenteredInfoView;

public final class CssContractsFragmentNoContractBinding implements ViewBinding {
  @NonNull
  private final CenteredInfoView rootView;

  @NonNull
  public final CenteredInfoView cssContractsFragmentErrorInfoView;

  private CssContractsFragmentNoContractBinding(@NonNull CenteredInfoView rootView,
      @NonNull CenteredInfoView cssContractsFragmentErrorInfoView) {
    this.rootView = rootView;
    this.cssContractsFragmentErrorInfoView = cssContractsFragmentErrorInfoView;
  }

  @Override
  @NonNull
  public CenteredInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static CssContractsFragmentNoContractBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created without a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssContractsFragmentNoContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the CenteredInfoView itself. An attachToParent of true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.css_contracts_fragment_no_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssContractsFragmentNoContractBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root out of the NonNull fields and
    // fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up holding the same object. A root of any other type throws
    // ClassCastException here.
    CenteredInfoView cssContractsFragmentErrorInfoView = (CenteredInfoView) rootView;

    return new CssContractsFragmentNoContractBinding((CenteredInfoView) rootView,
        cssContractsFragmentErrorInfoView);
  }
}
