/*
 * Binds the contact-data input view, whose root is a OneTextInputLayout and whose only looked-up
 * child is a OneTextInputEditText. bind finds the edit text first and reports its resource name if
 * it is absent. It then casts the root, which serves both as rootView and as the
 * oneTextInputLayout field. Both inflate overloads funnel into bind.
 */
package de.galsator.oneWidgetAnyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.oneWidgetAnyline.R;

public final class ViewAnylineContactDataBinding implements ViewBinding {
  @NonNull
  private final OneTextInputLayout rootView;

  @NonNull
  public final OneTextInputEditText oneTextInputEditText;

  /**
   * This is the same view as rootView, exposed under its own name.
   */
  @NonNull
  public final OneTextInputLayout oneTextInputLayout;

  private ViewAnylineContactDataBinding(@NonNull OneTextInputLayout rootView,
      @NonNull OneTextInputEditText oneTextInputEditText,
      @NonNull OneTextInputLayout oneTextInputLayout) {
    this.rootView = rootView;
    this.oneTextInputEditText = oneTextInputEditText;
    this.oneTextInputLayout = oneTextInputLayout;
  }

  @Override
  @NonNull
  public OneTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnylineContactDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnylineContactDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params and returns the root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_anyline_contact_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnylineContactDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only ever report the oneTextInputEditText id.
    missingId: {
      id = R.id.oneTextInputEditText;
      OneTextInputEditText oneTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (oneTextInputEditText == null) {
        break missingId;
      }

      // The cast runs only after the edit text is found, so a missing edit text is reported before
      // a wrong root type could throw a ClassCastException.
      OneTextInputLayout oneTextInputLayout = (OneTextInputLayout) rootView;

      return new ViewAnylineContactDataBinding((OneTextInputLayout) rootView, oneTextInputEditText,
          oneTextInputLayout);
    }
    // This is reached only when the edit text lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
