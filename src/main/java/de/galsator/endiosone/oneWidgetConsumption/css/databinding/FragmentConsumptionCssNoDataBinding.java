/*
 * Wraps the inflated no-data layout, whose root is itself a OneInfoView, so the binding keeps no
 * child references and getRoot hands back that same view. Both inflate overloads end in bind,
 * which only rejects a null root and casts it.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class FragmentConsumptionCssNoDataBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  private FragmentConsumptionCssNoDataBinding(@NonNull OneInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false so that parent only supplies layout
    // params; it is added explicitly afterwards, and passing true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_consumption_css_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssNoDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    return new FragmentConsumptionCssNoDataBinding((OneInfoView) rootView);
  }
}
