/*
 * Binds the fragment_e_charging_info layout, whose root view is itself a OneInfoView, so the
 * single public field and the root are the same object. inflate builds the tree without attaching
 * it, adds it to the parent if asked, then calls bind. bind does no child lookup.
 */
package de.galsator.endiosone.oneWidgetEChanging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetEChanging.R;

public final class FragmentEChargingInfoBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView fragmentEChargingInfoView;

  private FragmentEChargingInfoBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView fragmentEChargingInfoView) {
    this.rootView = rootView;
    this.fragmentEChargingInfoView = fragmentEChargingInfoView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEChargingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEChargingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_e_charging_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEChargingInfoBinding bind(@NonNull View rootView) {
    // This guard makes a null argument fail with the parameter name rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is cast directly, so a root of any other type throws
    // ClassCastException.
    OneInfoView fragmentEChargingInfoView = (OneInfoView) rootView;

    return new FragmentEChargingInfoBinding((OneInfoView) rootView, fragmentEChargingInfoView);
  }
}
