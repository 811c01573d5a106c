/*
 * Inflates the single-tariff consumption layout and exposes its tab layout and view pager, plus
 * the root ConstraintLayout. The root is exposed twice: both getRoot and the constraintLayout
 * field return the same object. The inflate overloads hand the tree to bind. bind casts the root
 * first and then looks up both children, throwing on the first missing one.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class FragmentConsumptionCssConsumptionSingleTariffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is always the same reference
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TabLayout singleTariffTabLayout;

  @NonNull
  public final ViewPager singleTariffViewpager;

  private FragmentConsumptionCssConsumptionSingleTariffBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TabLayout singleTariffTabLayout, @NonNull ViewPager singleTariffViewpager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.singleTariffTabLayout = singleTariffTabLayout;
    this.singleTariffViewpager = singleTariffViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionSingleTariffBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionSingleTariffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the addView below is the only place it
    // joins parent.
    View root = inflater.inflate(R.layout.fragment_consumption_css_consumption_single_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssConsumptionSingleTariffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children exist, before any missing-id error can be
      // reported.
      ConstraintLayout view = (ConstraintLayout) rootView;

      // The tab layout is checked before the pager, so if both are missing the exception names
      // single_tariff_tab_layout.
      id = R.id.single_tariff_tab_layout;
      TabLayout singleTariffTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleTariffTabLayout == null) {
        break missingId;
      }

      id = R.id.single_tariff_viewpager;
      ViewPager singleTariffViewpager = ViewBindings.findChildViewById(rootView, id);
      if (singleTariffViewpager == null) {
        break missingId;
      }

      // rootView and view are the same object here, which is why constraintLayout and getRoot
      // always agree.
      return new FragmentConsumptionCssConsumptionSingleTariffBinding((ConstraintLayout) rootView,
          view, singleTariffTabLayout, singleTariffViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, with id set to the child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
