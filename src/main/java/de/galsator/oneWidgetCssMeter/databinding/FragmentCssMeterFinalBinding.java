/*
 * Binds the fragment_css_meter_final layout, whose root is itself the CenteredInfoView it exposes.
 * inflate builds the tree, adds it to parent if asked, and hands it to bind, which only checks the
 * root and casts it.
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

public final class FragmentCssMeterFinalBinding implements ViewBinding {
  @NonNull
  private final CenteredInfoView rootView;

  @NonNull
  public final CenteredInfoView fragmentCssMeterFinalView;

  private FragmentCssMeterFinalBinding(@NonNull CenteredInfoView rootView,
      @NonNull CenteredInfoView fragmentCssMeterFinalView) {
    this.rootView = rootView;
    this.fragmentCssMeterFinalView = fragmentCssMeterFinalView;
  }

  @Override
  @NonNull
  public CenteredInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_css_meter_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterFinalBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. The only failures are a null root,
    // reported by this check, or a root that is not a CenteredInfoView, which fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and fragmentCssMeterFinalView end up pointing at the same object, so changes made
    // through either field affect the one view.
    CenteredInfoView fragmentCssMeterFinalView = (CenteredInfoView) rootView;

    return new FragmentCssMeterFinalBinding((CenteredInfoView) rootView, fragmentCssMeterFinalView);
  }
}
