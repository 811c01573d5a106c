/*
 * Binds the welcome layout, whose root is a single CenteredInfoView. bind does no searching and
 * stores the root twice, once as the root and once as the info view field. inflate creates the
 * view and passes it to bind.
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

public final class CssContractsFragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final CenteredInfoView rootView;

  @NonNull
  public final CenteredInfoView fragmentCssMeterWelcomeInfoView;

  private CssContractsFragmentWelcomeBinding(@NonNull CenteredInfoView rootView,
      @NonNull CenteredInfoView fragmentCssMeterWelcomeInfoView) {
    this.rootView = rootView;
    this.fragmentCssMeterWelcomeInfoView = fragmentCssMeterWelcomeInfoView;
  }

  @Override
  @NonNull
  public CenteredInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static CssContractsFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssContractsFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the CenteredInfoView itself. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.css_contracts_fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssContractsFragmentWelcomeBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a null root from reaching the NonNull
    // fields. It fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot and this field return the same object. A root of another type throws
    // ClassCastException.
    CenteredInfoView fragmentCssMeterWelcomeInfoView = (CenteredInfoView) rootView;

    return new CssContractsFragmentWelcomeBinding((CenteredInfoView) rootView,
        fragmentCssMeterWelcomeInfoView);
  }
}
