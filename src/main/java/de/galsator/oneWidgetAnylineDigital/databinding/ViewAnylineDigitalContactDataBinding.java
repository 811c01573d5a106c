/*
 * Binds the contact data layout, whose root is a OneTextInputLayout with no child references kept;
 * inflate() builds it from R.layout.view_anyline_digital_contact_data and bind() wraps the root so
 * getRoot() returns it typed.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.oneWidgetAnylineDigital.R;

public final class ViewAnylineDigitalContactDataBinding implements ViewBinding {
  @NonNull
  private final OneTextInputLayout rootView;

  private ViewAnylineDigitalContactDataBinding(@NonNull OneTextInputLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OneTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnylineDigitalContactDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnylineDigitalContactDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; it is added to parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.view_anyline_digital_contact_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnylineDigitalContactDataBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a OneTextInputLayout.
    return new ViewAnylineDigitalContactDataBinding((OneTextInputLayout) rootView);
  }
}
