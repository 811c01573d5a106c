/*
 * Wraps the fragment_date_picker layout, whose root is a single OneInfoView, in a binding; inflate
 * builds the view and bind casts it, so rootView and infoView are the same object.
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

@SuppressWarnings("unused")
public final class FragmentDatePickerBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView infoView;

  private FragmentDatePickerBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView infoView) {
    this.rootView = rootView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatePickerBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null argument fails here with the message
    // rootView rather than producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the layout is this one view; a root of any other type throws
    // ClassCastException.
    OneInfoView oneInfoView = (OneInfoView) rootView;

    return new FragmentDatePickerBinding((OneInfoView) rootView, oneInfoView);
  }
}
