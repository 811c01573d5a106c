/*
 * Wraps the fragment_css_meter_welcome layout, whose root is itself a CenteredInfoView, in a
 * ViewBinding. No child lookup happens: the root serves both as getRoot and as the one public
 * field, so the two refer to the same object.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.oneWidgetCssMeter.R;
import de.galsator.oneWidgetCssMeter.ui.views.CenteredInfoView;

public final class FragmentCssMeterWelcomeBinding implements ViewBinding {
  @NonNull
  private final CenteredInfoView rootView;

  @NonNull
  public final CenteredInfoView fragmentCssMeterWelcomeInfoView;

  private FragmentCssMeterWelcomeBinding(@NonNull CenteredInfoView rootView,
      @NonNull CenteredInfoView fragmentCssMeterWelcomeInfoView) {
    this.rootView = rootView;
    this.fragmentCssMeterWelcomeInfoView = fragmentCssMeterWelcomeInfoView;
  }

  @Override
  @NonNull
  public CenteredInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height attributes are not applied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_css_meter_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterWelcomeBinding bind(@NonNull View rootView) {
    // A null root would pass both casts below and yield a binding with null fields, so it is
    // rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is some other view type.
    CenteredInfoView fragmentCssMeterWelcomeInfoView = (CenteredInfoView) rootView;

    return new FragmentCssMeterWelcomeBinding((CenteredInfoView) rootView,
        fragmentCssMeterWelcomeInfoView);
  }
}
