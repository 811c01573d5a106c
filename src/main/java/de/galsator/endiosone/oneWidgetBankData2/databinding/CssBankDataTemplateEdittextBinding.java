/*
 * Binds the template layout that pairs a OneTextInputEditText with a OneTextInputLayout under a
 * FrameLayout root. inflate creates the view tree and always funnels into bind, which resolves
 * each child by ID and only then calls the private constructor. Because of this, callers never
 * receive a half-filled binding: either both field references are set or bind throws. getRoot
 * returns the FrameLayout so a caller can place the whole template into its own container.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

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
import de.galsator.endiosone.oneWidgetBankData2.R;

/**
 * A view binding class for the layout file css_bank_data_template_edittext.xml.
 * It provides type-safe access to views declared in the XML layout file.
 */
public final class CssBankDataTemplateEdittextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OneTextInputEditText cssBankDataTemplateEdittext;

  @NonNull
  public final OneTextInputLayout cssBankDataTemplateInputlayout;

  private CssBankDataTemplateEdittextBinding(@NonNull FrameLayout rootView,
      @NonNull OneTextInputEditText cssBankDataTemplateEdittext,
      @NonNull OneTextInputLayout cssBankDataTemplateInputlayout) {
    this.rootView = rootView;
    this.cssBankDataTemplateEdittext = cssBankDataTemplateEdittext;
    this.cssBankDataTemplateInputlayout = cssBankDataTemplateInputlayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssBankDataTemplateEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssBankDataTemplateEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than parent; parent
    // still shapes its layout parameters. Attaching happens separately, and with attachToParent
    // true a null parent is not allowed.
    View root = inflater.inflate(R.layout.css_bank_data_template_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssBankDataTemplateEdittextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // The edit text is checked before the input layout, so when both are missing the exception
    // names the edit text's ID. Each break leaves id on the view that failed.
    missingId: {
      id = R.id.css_bank_data_template_edittext;
      OneTextInputEditText cssBankDataTemplateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cssBankDataTemplateEdittext == null) {
        break missingId;
      }

      id = R.id.css_bank_data_template_inputlayout;
      OneTextInputLayout cssBankDataTemplateInputlayout = ViewBindings.findChildViewById(rootView, id);
      if (cssBankDataTemplateInputlayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise bind throws
      // ClassCastException after the lookups.
      return new CssBankDataTemplateEdittextBinding((FrameLayout) rootView,
          cssBankDataTemplateEdittext, cssBankDataTemplateInputlayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // points to the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
