/*
 * Wraps the deletion-confirmation layout, whose root is itself a OneInfoView, in a typed holder.
 * inflate() loads the layout unattached, adds it to parent only when asked and hands it to bind().
 * bind() casts that root once and stores it as both the root and the info view field, so the two
 * always refer to the same object.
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

public final class FragmentCssProfileDeletionConfirmationBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView cssProfileDeleteProfileConfirmationInfoView;

  private FragmentCssProfileDeletionConfirmationBinding(
      @NonNull OneInfoView rootView,
      @NonNull OneInfoView cssProfileDeleteProfileConfirmationInfoView) {
    this.rootView = rootView;
    this.cssProfileDeleteProfileConfirmationInfoView = cssProfileDeleteProfileConfirmationInfoView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssProfileDeletionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssProfileDeletionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_css_profile_deletion_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssProfileDeletionConfirmationBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a message naming the argument instead of
    // failing at the cast. A non-null root that is not a OneInfoView fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneInfoView cssProfileDeleteProfileConfirmationInfoView = (OneInfoView) rootView;

    return new FragmentCssProfileDeletionConfirmationBinding((OneInfoView) rootView,
        cssProfileDeleteProfileConfirmationInfoView);
  }
}
