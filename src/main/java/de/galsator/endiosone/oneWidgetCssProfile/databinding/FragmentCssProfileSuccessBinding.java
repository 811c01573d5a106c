/*
 * Wraps the success layout, which consists of one OneInfoView acting as its root, in a typed
 * holder. inflate() loads it unattached, adds it to parent only when asked, and then calls bind().
 * bind() checks for null, casts the root and passes that same object as both constructor
 * arguments.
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

public final class FragmentCssProfileSuccessBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView cssProfileSuccessView;

  private FragmentCssProfileSuccessBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView cssProfileSuccessView) {
    this.rootView = rootView;
    this.cssProfileSuccessView = cssProfileSuccessView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssProfileSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssProfileSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_css_profile_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssProfileSuccessBinding bind(@NonNull View rootView) {
    // A null root stops here with a NullPointerException naming rootView. A view of any type other
    // than OneInfoView is rejected by the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneInfoView cssProfileSuccessView = (OneInfoView) rootView;

    return new FragmentCssProfileSuccessBinding((OneInfoView) rootView, cssProfileSuccessView);
  }
}
