/*
 * Wraps the combined consumption layout, whose root is a OneInfoView with no separately bound
 * children. The inflate overloads inflate that layout and pass the result to bind, which only
 * checks for null and casts, so getRoot is the only access to the view tree.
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

public final class FragmentConsumptionCssConsumptionCombinedBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  private FragmentConsumptionCssConsumptionCombinedBinding(@NonNull OneInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionCombinedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionCombinedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is left to the addView below,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_consumption_css_consumption_combined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionCombinedBinding bind(@NonNull View rootView) {
    // There is no child lookup to touch rootView first, and casting null succeeds in Java, so
    // without this check a binding with a null root could be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a OneInfoView fails this cast with ClassCastException.
    return new FragmentConsumptionCssConsumptionCombinedBinding((OneInfoView) rootView);
  }
}
