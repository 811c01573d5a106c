/*
 * Wraps the welcome layout, whose root is itself the OneInfoView, so no child lookup is needed.
 * bind only checks the given view and casts it, and both inflate overloads end there.
 */
package de.galsator.oneWidgetAnyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.oneWidgetAnyline.R;

public final class FragmentAnylineWelcomeBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  /**
   * This is the same object as rootView; both fields point at the layout root.
   */
  @NonNull
  public final OneInfoView fragmentAnylineWelcomeView;

  private FragmentAnylineWelcomeBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView fragmentAnylineWelcomeView) {
    this.rootView = rootView;
    this.fragmentAnylineWelcomeView = fragmentAnylineWelcomeView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnylineWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnylineWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens after, so bind sees the
    // OneInfoView root.
    View root = inflater.inflate(R.layout.fragment_anyline_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnylineWelcomeBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView, because the non-null
    // annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    OneInfoView fragmentAnylineWelcomeView = (OneInfoView) rootView;

    return new FragmentAnylineWelcomeBinding((OneInfoView) rootView, fragmentAnylineWelcomeView);
  }
}
