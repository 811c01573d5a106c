/*
 * Wraps a layout whose children need no direct access, so the binding holds only its root
 * container. Both inflate overloads inflate the layout without attaching it, add it to the parent
 * when asked, and pass the root to bind.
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

public final class FragmentEpcContractsOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEpcContractsOverviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcContractsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcContractsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the returned view is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_epc_contracts_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcContractsOverviewBinding bind(@NonNull View rootView) {
    // No child lookups run here, so this explicit check is the only thing that turns a null
    // argument into an error naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new FragmentEpcContractsOverviewBinding((ConstraintLayout) rootView);
  }
}
