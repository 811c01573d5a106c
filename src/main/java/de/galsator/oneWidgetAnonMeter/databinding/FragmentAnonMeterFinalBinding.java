/*
 * Binds the fragment_anon_meter_final layout, whose root is itself a CenteredInfoView, so there
 * are no child lookups. bind casts the given root and stores it twice, as the root and as
 * fragmentAnonMeterFinalView, so both refer to the same object.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.oneWidgetAnonMeter.R;
import de.galsator.oneWidgetAnonMeter.ui.views.CenteredInfoView;

/**
 * Inflated view for {@link de.galsator.oneWidgetAnonMeter.R.layout#fragment_anon_meter_final}
 */
public final class FragmentAnonMeterFinalBinding implements ViewBinding {
  @NonNull
  private final CenteredInfoView rootView;

  @NonNull
  public final CenteredInfoView fragmentAnonMeterFinalView;

  private FragmentAnonMeterFinalBinding(@NonNull CenteredInfoView rootView,
      @NonNull CenteredInfoView fragmentAnonMeterFinalView) {
    this.rootView = rootView;
    this.fragmentAnonMeterFinalView = fragmentAnonMeterFinalView;
  }

  @Override
  @NonNull
  public CenteredInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonMeterFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anon_meter_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterFinalBinding bind(@NonNull View rootView) {
    // Explicit check because nothing else here would reject a null root: casting null does not
    // throw, so without this line a null root would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CenteredInfoView.
    CenteredInfoView fragmentAnonMeterFinalView = (CenteredInfoView) rootView;

    return new FragmentAnonMeterFinalBinding((CenteredInfoView) rootView,
        fragmentAnonMeterFinalView);
  }
}
