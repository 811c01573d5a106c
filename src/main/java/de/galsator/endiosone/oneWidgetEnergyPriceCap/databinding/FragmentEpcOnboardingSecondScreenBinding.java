/*
 * Binds the fragment_epc_onboarding_second_screen layout, which exposes only its root
 * ConstraintLayout; inflate builds the layout and bind wraps the given root without looking up any
 * children.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcOnboardingSecondScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEpcOnboardingSecondScreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcOnboardingSecondScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcOnboardingSecondScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; an attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_epc_onboarding_second_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcOnboardingSecondScreenBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, so a null root fails here with the message rootView. The
    // cast below throws ClassCastException for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEpcOnboardingSecondScreenBinding((ConstraintLayout) rootView);
  }
}
