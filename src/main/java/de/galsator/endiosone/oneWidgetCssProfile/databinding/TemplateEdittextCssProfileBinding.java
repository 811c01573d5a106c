/*
 * Binds a text input template: a FrameLayout root containing a OneTextInputLayout and a
 * OneTextInputEditText, exposed as separate fields. inflate() loads the layout detached, adds it
 * to parent on request and calls bind(). bind() finds the edit text first and the input layout
 * second by id, so any instance carries both views.
 */
package de.galsator.endiosone.oneWidgetCssProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.oneWidgetCssProfile.R;

public final class TemplateEdittextCssProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OneTextInputEditText cssProfileTemplateEdittext;

  @NonNull
  public final OneTextInputLayout cssProfileTemplateInputlayout;

  private TemplateEdittextCssProfileBinding(@NonNull FrameLayout rootView,
      @NonNull OneTextInputEditText cssProfileTemplateEdittext,
      @NonNull OneTextInputLayout cssProfileTemplateInputlayout) {
    this.rootView = rootView;
    this.cssProfileTemplateEdittext = cssProfileTemplateEdittext;
    this.cssProfileTemplateInputlayout = cssProfileTemplateInputlayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateEdittextCssProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateEdittextCssProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout comes back unattached and this method controls
    // attachment. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_edittext_css_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateEdittextCssProfileBinding bind(@NonNull View rootView) {
    int id;
    // The edit text is looked up before the input layout, so if both are absent the error names
    // only the edit text's id.
    missingId: {
      id = R.id.css_profile_template_edittext;
      OneTextInputEditText cssProfileTemplateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileTemplateEdittext == null) {
        break missingId;
      }

      id = R.id.css_profile_template_inputlayout;
      OneTextInputLayout cssProfileTemplateInputlayout = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileTemplateInputlayout == null) {
        break missingId;
      }

      return new TemplateEdittextCssProfileBinding((FrameLayout) rootView,
          cssProfileTemplateEdittext, cssProfileTemplateInputlayout);
    }
    // Control arrives here only through a break, with id naming the lookup that returned null.
    // Resolving it to a resource name makes the NullPointerException message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
