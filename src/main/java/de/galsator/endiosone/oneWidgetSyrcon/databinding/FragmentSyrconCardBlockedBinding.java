/*
 * Binds the fragment_syrcon_card_blocked layout, whose root is itself the single OneInfoView, so
 * getRoot and syrconCardBlocked return the same object. No child lookup is needed; bind only
 * checks for null and casts.
 */
package de.galsator.endiosone.oneWidgetSyrcon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetSyrcon.R;

public final class FragmentSyrconCardBlockedBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView syrconCardBlocked;

  private FragmentSyrconCardBlockedBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView syrconCardBlocked) {
    this.rootView = rootView;
    this.syrconCardBlocked = syrconCardBlocked;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyrconCardBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyrconCardBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_syrcon_card_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyrconCardBlockedBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, and casting null succeeds in Java.
    // Without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a OneInfoView.
    OneInfoView syrconCardBlocked = (OneInfoView) rootView;

    return new FragmentSyrconCardBlockedBinding((OneInfoView) rootView, syrconCardBlocked);
  }
}
