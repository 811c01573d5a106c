/*
 * Binds the fragment_e_charging_welcome layout, whose root is a OneInfoView that is also the only
 * exposed field, so getRoot and fragmentEChargingWelcomeView return the same object. inflate
 * creates the view detached, attaches it if asked, and passes it to bind. bind performs no child
 * search and therefore never reports a missing ID.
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

public final class FragmentEChargingWelcomeBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView fragmentEChargingWelcomeView;

  private FragmentEChargingWelcomeBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView fragmentEChargingWelcomeView) {
    this.rootView = rootView;
    this.fragmentEChargingWelcomeView = fragmentEChargingWelcomeView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEChargingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEChargingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_e_charging_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEChargingWelcomeBinding bind(@NonNull View rootView) {
    // This fails fast with the parameter name when the root is null, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root instead of looking it up means any root that is not a OneInfoView throws
    // ClassCastException.
    OneInfoView fragmentEChargingWelcomeView = (OneInfoView) rootView;

    return new FragmentEChargingWelcomeBinding((OneInfoView) rootView, fragmentEChargingWelcomeView);
  }
}
