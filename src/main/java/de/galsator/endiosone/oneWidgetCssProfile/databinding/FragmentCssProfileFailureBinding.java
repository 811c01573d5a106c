/*
 * Wraps the failure layout, whose single OneInfoView is also its root, in a typed holder.
 * inflate() loads the layout unattached and adds it to parent only on request before calling
 * bind(). bind() casts the root once and exposes it through both getRoot() and
 * cssProfileFailureView.
 */
package de.galsator.endiosone.oneWidgetCssProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetCssProfile.R;

public final class FragmentCssProfileFailureBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView cssProfileFailureView;

  private FragmentCssProfileFailureBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView cssProfileFailureView) {
    this.rootView = rootView;
    this.cssProfileFailureView = cssProfileFailureView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssProfileFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssProfileFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only lends layout parameters. Attaching is left to the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_css_profile_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssProfileFailureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the only view, and the same reference goes
    // into both constructor arguments.
    OneInfoView cssProfileFailureView = (OneInfoView) rootView;

    return new FragmentCssProfileFailureBinding((OneInfoView) rootView, cssProfileFailureView);
  }
}
