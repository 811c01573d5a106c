/*
 * Binds the fragment_epc_onboarding layout, a RelativeLayout root holding a OneButton and a
 * ViewPager2, to typed fields. inflate loads the layout and calls bind, which looks up the button
 * and then the pager by ID. The binding is built only once both are found. A missing child makes
 * bind throw a NullPointerException naming that ID, so callers never receive a binding with a null
 * field.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OneButton fragmentEpcOnboardingNextButton;

  @NonNull
  public final ViewPager2 fragmentEpcOnboardingViewPager;

  private FragmentEpcOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull OneButton fragmentEpcOnboardingNextButton,
      @NonNull ViewPager2 fragmentEpcOnboardingViewPager) {
    this.rootView = rootView;
    this.fragmentEpcOnboardingNextButton = fragmentEpcOnboardingNextButton;
    this.fragmentEpcOnboardingViewPager = fragmentEpcOnboardingViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_epc_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
      // The button is searched first, so if both views are missing the reported ID is
      // fragment_epc_onboarding_next_button.
      id = R.id.fragment_epc_onboarding_next_button;
      OneButton fragmentEpcOnboardingNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEpcOnboardingNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_epc_onboarding_view_pager;
      ViewPager2 fragmentEpcOnboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEpcOnboardingViewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentEpcOnboardingBinding((RelativeLayout) rootView,
          fragmentEpcOnboardingNextButton, fragmentEpcOnboardingViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
