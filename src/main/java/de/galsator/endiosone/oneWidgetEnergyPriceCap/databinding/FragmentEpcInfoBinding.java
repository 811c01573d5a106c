/*
 * Wraps the fragment_epc_info layout, whose root is itself a OneInfoView with no child lookups.
 * inflate hands the root to bind, which only checks it for null and casts it.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcInfoBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  private FragmentEpcInfoBinding(@NonNull OneInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_epc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcInfoBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException that names rootView, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a OneInfoView, or this cast throws ClassCastException.
    return new FragmentEpcInfoBinding((OneInfoView) rootView);
  }
}
