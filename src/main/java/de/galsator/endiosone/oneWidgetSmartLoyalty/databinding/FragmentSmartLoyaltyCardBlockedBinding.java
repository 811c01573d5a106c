/*
 * Binds a layout whose root is itself a single OneInfoView, so bind performs no child lookups.
 * Both the root and smartLoyaltyCardBlocked refer to the same view object. The inflate overloads
 * inflate R.layout.fragment_smart_loyalty_card_blocked and pass the root to bind.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

public final class FragmentSmartLoyaltyCardBlockedBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView smartLoyaltyCardBlocked;

  private FragmentSmartLoyaltyCardBlockedBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView smartLoyaltyCardBlocked) {
    this.rootView = rootView;
    this.smartLoyaltyCardBlocked = smartLoyaltyCardBlocked;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLoyaltyCardBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLoyaltyCardBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached through addView only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_smart_loyalty_card_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLoyaltyCardBlockedBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. The casts below throw a
    // ClassCastException if the root is not a OneInfoView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneInfoView smartLoyaltyCardBlocked = (OneInfoView) rootView;

    return new FragmentSmartLoyaltyCardBlockedBinding((OneInfoView) rootView,
        smartLoyaltyCardBlocked);
  }
}
