/*
 * Inflates the day/night consumption layout and keeps typed references to its chart container, the
 * down-payment button and the scroll view, alongside the root ConstraintLayout. Both inflate
 * overloads pass the inflated tree to bind. bind resolves the three children in a fixed order and
 * throws on the first one absent, so a caller holding an instance can rely on every field being
 * non-null.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class FragmentConsumptionCssConsumptionDayNightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container view for the chart; this holder only exposes it and adds nothing to it.
   */
  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final OneButton goToCssDownPaymentButton;

  @NonNull
  public final ScrollView scrollView;

  private FragmentConsumptionCssConsumptionDayNightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartContainer, @NonNull OneButton goToCssDownPaymentButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.goToCssDownPaymentButton = goToCssDownPaymentButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionDayNightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionDayNightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never auto-attached, so the root gets parent-derived layout
    // params whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_consumption_css_consumption_day_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionDayNightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run chartContainer, then goToCssDownPaymentButton, then scrollView; id is
    // overwritten before each, so when for example the button is missing, the break leaves id as
    // the button's id and the exception names that view, even if scrollView is missing too.
    missingId: {
      id = R.id.chartContainer;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.goToCssDownPaymentButton;
      OneButton goToCssDownPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCssDownPaymentButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      return new FragmentConsumptionCssConsumptionDayNightBinding((ConstraintLayout) rootView,
          chartContainer, goToCssDownPaymentButton, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
