/*
 * Wraps the fragment_anyline_send_result layout, whose root is itself the OneInfoView exposed as
 * fragmentAnylineFinalView, so both fields hold one object. Callers either inflate the layout,
 * optionally adding it to a parent, or bind a view that is already inflated; both paths end in
 * bind.
 */
package de.galsator.oneWidgetAnylineShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.oneWidgetAnylineShared.R;

public final class FragmentAnylineSendResultBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView fragmentAnylineFinalView;

  private FragmentAnylineSendResultBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView fragmentAnylineFinalView) {
    this.rootView = rootView;
    this.fragmentAnylineFinalView = fragmentAnylineFinalView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnylineSendResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnylineSendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root rather than parent, with
    // parent only lending layout parameters; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_anyline_send_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnylineSendResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root is the only view; a root that is not a OneInfoView
    // fails this cast with ClassCastException.
    OneInfoView fragmentAnylineFinalView = (OneInfoView) rootView;

    return new FragmentAnylineSendResultBinding((OneInfoView) rootView, fragmentAnylineFinalView);
  }
}
