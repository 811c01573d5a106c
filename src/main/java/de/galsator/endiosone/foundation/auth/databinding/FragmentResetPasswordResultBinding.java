/*
 * Wraps the reset-password-result layout, whose root view is itself a OneInfoView, so one view
 * object is exposed under two names. Callers either go through inflate, which ends in bind, or
 * hand an already inflated root straight to bind.
 */
package de.galsator.endiosone.foundation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.auth.R;
import de.galsator.endiosone.foundation.views.info.OneInfoView;

public final class FragmentResetPasswordResultBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView resetPasswordInfoView;

  private FragmentResetPasswordResultBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView resetPasswordInfoView) {
    this.rootView = rootView;
    this.resetPasswordInfoView = resetPasswordInfoView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; the view
    // is added by hand below when requested, and the inflated view is always what gets bound.
    View root = inflater.inflate(R.layout.fragment_reset_password_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the info view itself, so this cast succeeds only for that root; any other
    // view type throws ClassCastException.
    OneInfoView resetPasswordInfoView = (OneInfoView) rootView;

    return new FragmentResetPasswordResultBinding((OneInfoView) rootView, resetPasswordInfoView);
  }
}
