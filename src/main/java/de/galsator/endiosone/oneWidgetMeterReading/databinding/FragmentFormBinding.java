/*
 * Binds the fragment_form layout, exposing its tab layout and ViewPager2 as final fields under the
 * LinearLayout root. inflate creates the views from the layout and delegates to bind, which
 * requires both children and throws instead of returning a binding with a null field.
 */
package de.galsator.endiosone.oneWidgetMeterReading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.galsator.endiosone.foundation.views.OneTabLayout;
import de.galsator.endiosone.oneWidgetMeterReading.R;

public final class FragmentFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTabLayout fragmentFormTabLayout;

  @NonNull
  public final ViewPager2 fragmentFormViewPager;

  private FragmentFormBinding(@NonNull LinearLayout rootView,
      @NonNull OneTabLayout fragmentFormTabLayout, @NonNull ViewPager2 fragmentFormViewPager) {
    this.rootView = rootView;
    this.fragmentFormTabLayout = fragmentFormTabLayout;
    this.fragmentFormViewPager = fragmentFormViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fragment_form_tab_layout;
      // findChildViewById has a generic return type, so a child with this id but a different class
      // fails with ClassCastException at this assignment.
      OneTabLayout fragmentFormTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormTabLayout == null) {
        break missingId;
      }

      // Lookups run in order, so if both views are missing, the tab layout's name is the one
      // reported.
      id = R.id.fragment_form_view_pager;
      ViewPager2 fragmentFormViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormViewPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown after both lookups succeed.
      return new FragmentFormBinding((LinearLayout) rootView, fragmentFormTabLayout,
          fragmentFormViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
