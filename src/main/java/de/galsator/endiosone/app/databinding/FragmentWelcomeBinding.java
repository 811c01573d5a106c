/*
 * Wraps the fragment_welcome layout, whose root is itself a OneInfoView, so no child lookups are
 * needed. inflate creates the view and hands it to bind, which casts the root and stores it in
 * both fields.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.info.OneInfoView;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView welcomeView;

  private FragmentWelcomeBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView welcomeView) {
    this.rootView = rootView;
    this.welcomeView = welcomeView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // welcomeView is the root itself, not a child, so getRoot and welcomeView return the same
    // object. A root of another type fails this cast with ClassCastException.
    OneInfoView welcomeView = (OneInfoView) rootView;

    return new FragmentWelcomeBinding((OneInfoView) rootView, welcomeView);
  }
}
