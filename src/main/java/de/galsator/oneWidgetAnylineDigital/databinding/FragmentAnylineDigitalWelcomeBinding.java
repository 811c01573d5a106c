/*
 * Binds a layout whose root is itself a OneInfoView, so bind does no child lookup and only casts
 * the root. The inflate overloads inflate the layout and hand that root to bind.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.oneWidgetAnylineDigital.R;

public final class FragmentAnylineDigitalWelcomeBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  /**
   * Refers to the same object as rootView, because the layout's root is the only view bound.
   */
  @NonNull
  public final OneInfoView fragmentAnylineDigitalWelcomeView;

  private FragmentAnylineDigitalWelcomeBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView fragmentAnylineDigitalWelcomeView) {
    this.rootView = rootView;
    this.fragmentAnylineDigitalWelcomeView = fragmentAnylineDigitalWelcomeView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnylineDigitalWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnylineDigitalWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anyline_digital_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnylineDigitalWelcomeBinding bind(@NonNull View rootView) {
    // Gives an explicit message if null gets past the @NonNull annotation; otherwise the casts
    // would pass null through and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not a OneInfoView, for example when
    // bind is given some container that merely holds one.
    OneInfoView fragmentAnylineDigitalWelcomeView = (OneInfoView) rootView;

    return new FragmentAnylineDigitalWelcomeBinding((OneInfoView) rootView,
        fragmentAnylineDigitalWelcomeView);
  }
}
