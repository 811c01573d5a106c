/*
 * Binds the fragment_anon_meter_error layout: a LinearLayout root containing a ComposeView and a
 * CenteredInfoView, exposed as final fields. The inflate overloads inflate the layout and end in
 * bind. bind resolves both children by id, the context switch first, and only then creates the
 * binding, so neither field is null on a returned instance.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.oneWidgetAnonMeter.R;
import de.galsator.oneWidgetAnonMeter.ui.views.CenteredInfoView;

/**
 * Inflated view for {@link de.galsator.oneWidgetAnonMeter.R.layout#fragment_anon_meter_error}
 */
public final class FragmentAnonMeterErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView fragmentAnonMeterErrorContextSwitch;

  /**
   * Information view to display errors
   */
  @NonNull
  public final CenteredInfoView fragmentAnonMeterErrorInfoView;

  private FragmentAnonMeterErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView fragmentAnonMeterErrorContextSwitch,
      @NonNull CenteredInfoView fragmentAnonMeterErrorInfoView) {
    this.rootView = rootView;
    this.fragmentAnonMeterErrorContextSwitch = fragmentAnonMeterErrorContextSwitch;
    this.fragmentAnonMeterErrorInfoView = fragmentAnonMeterErrorInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonMeterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the root is added only on request through addView
    // below. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_anon_meter_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterErrorBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // If the context switch view is missing, the info view is never looked up and the error names
    // the context switch id.
    missingId: {
      id = R.id.fragment_anon_meter_error_context_switch;
      ComposeView fragmentAnonMeterErrorContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterErrorContextSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_error_info_view;
      CenteredInfoView fragmentAnonMeterErrorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterErrorInfoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the getRoot return type;
      // otherwise ClassCastException is thrown.
      return new FragmentAnonMeterErrorBinding((LinearLayout) rootView,
          fragmentAnonMeterErrorContextSwitch, fragmentAnonMeterErrorInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
