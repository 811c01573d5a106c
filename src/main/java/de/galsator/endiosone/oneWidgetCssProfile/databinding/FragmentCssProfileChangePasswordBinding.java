/*
 * Binds the change-password fragment layout, with a RelativeLayout root, to twelve typed view
 * fields: the button, the text views, the hint container, the progress bar, the scroll view, and
 * an input layout and edit text for each of the password and confirm-password entries. inflate
 * creates the tree and passes it to bind. bind looks up each view by id and either hands all
 * twelve to the private constructor or throws for the first one it cannot find. As a result, every
 * field of a returned binding is non-null and fixed for its lifetime.
 */
package de.galsator.endiosone.oneWidgetCssProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCssProfile.R;

public final class FragmentCssProfileChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OneButton cssProfileChangePasswordButton;

  @NonNull
  public final OneTextView cssProfileChangePasswordDescription;

  @NonNull
  public final OneTextView cssProfileChangePasswordHeadline;

  /**
   * Typed only as a LinearLayout; the hint headline and hint description are bound as separate
   * fields, so they can be reached without going through this container.
   */
  @NonNull
  public final LinearLayout cssProfileChangePasswordHintContainer;

  @NonNull
  public final OneTextView cssProfileChangePasswordHintDescription;

  @NonNull
  public final OneTextView cssProfileChangePasswordHintHeadline;

  /**
   * The password and confirm-password entries each have two fields of different types, an edit
   * text and an input layout, so callers must pick the matching type for the job they need.
   */
  @NonNull
  public final OneTextInputEditText cssProfileChangePasswordInputEditTextConfirmPassword;

  @NonNull
  public final OneTextInputEditText cssProfileChangePasswordInputEditTextPassword;

  @NonNull
  public final OneTextInputLayout cssProfileChangePasswordInputLayoutConfirmPassword;

  @NonNull
  public final OneTextInputLayout cssProfileChangePasswordInputLayoutPassword;

  @NonNull
  public final ProgressBar cssProfileChangePasswordProgressBar;

  @NonNull
  public final ScrollView cssProfileChangePasswordScrollView;

  /**
   * Four OneTextView parameters, two OneTextInputEditText and two OneTextInputLayout share types,
   * so swapping neighbours here or in the call in bind would still compile but bind the wrong
   * views. The order must stay aligned with the call in bind.
   */
  private FragmentCssProfileChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull OneButton cssProfileChangePasswordButton,
      @NonNull OneTextView cssProfileChangePasswordDescription,
      @NonNull OneTextView cssProfileChangePasswordHeadline,
      @NonNull LinearLayout cssProfileChangePasswordHintContainer,
      @NonNull OneTextView cssProfileChangePasswordHintDescription,
      @NonNull OneTextView cssProfileChangePasswordHintHeadline,
      @NonNull OneTextInputEditText cssProfileChangePasswordInputEditTextConfirmPassword,
      @NonNull OneTextInputEditText cssProfileChangePasswordInputEditTextPassword,
      @NonNull OneTextInputLayout cssProfileChangePasswordInputLayoutConfirmPassword,
      @NonNull OneTextInputLayout cssProfileChangePasswordInputLayoutPassword,
      @NonNull ProgressBar cssProfileChangePasswordProgressBar,
      @NonNull ScrollView cssProfileChangePasswordScrollView) {
    this.rootView = rootView;
    this.cssProfileChangePasswordButton = cssProfileChangePasswordButton;
    this.cssProfileChangePasswordDescription = cssProfileChangePasswordDescription;
    this.cssProfileChangePasswordHeadline = cssProfileChangePasswordHeadline;
    this.cssProfileChangePasswordHintContainer = cssProfileChangePasswordHintContainer;
    this.cssProfileChangePasswordHintDescription = cssProfileChangePasswordHintDescription;
    this.cssProfileChangePasswordHintHeadline = cssProfileChangePasswordHintHeadline;
    this.cssProfileChangePasswordInputEditTextConfirmPassword = cssProfileChangePasswordInputEditTextConfirmPassword;
    this.cssProfileChangePasswordInputEditTextPassword = cssProfileChangePasswordInputEditTextPassword;
    this.cssProfileChangePasswordInputLayoutConfirmPassword = cssProfileChangePasswordInputLayoutConfirmPassword;
    this.cssProfileChangePasswordInputLayoutPassword = cssProfileChangePasswordInputLayoutPassword;
    this.cssProfileChangePasswordProgressBar = cssProfileChangePasswordProgressBar;
    this.cssProfileChangePasswordScrollView = cssProfileChangePasswordScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes are not applied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent only provides layout parameters, and
    // the addView branch below does the attaching.
    View root = inflater.inflate(R.layout.fragment_css_profile_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of the id names, not in order of position on screen. That
   * order decides which id is reported when more than one view is missing.
   */
  @NonNull
  public static FragmentCssProfileChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is reassigned before every lookup, so whichever check breaks leaves the failing id
      // behind for the error message.
      id = R.id.css_profile_change_password_button;
      OneButton cssProfileChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.css_profile_change_password_description;
      OneTextView cssProfileChangePasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordDescription == null) {
        break missingId;
      }

      id = R.id.css_profile_change_password_headline;
      OneTextView cssProfileChangePasswordHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordHeadline == null) {
        break missingId;
      }

      id = R.id.css_profile_change_password_hint_container;
      LinearLayout cssProfileChangePasswordHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordHintContainer == null) {
        break missingId;
      }

      id = R.id.css_profile_change_password_hint_description;
      OneTextView cssProfileChangePasswordHintDescription = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordHintDescription == null) {
        break missingId;
      }

      id = R.id.css_profile_change_password_hint_headline;
      OneTextView cssProfileChangePasswordHintHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordHintHeadline == null) {
        break missingId;
      }

      // If both confirm-password views are missing, the message names the edit text id, because it
      // is checked here, before the input layout; the layout's check is never reached.
      id = R.id.css_profile_change_password_input_edit_text_confirm_password;
      OneTextInputEditText cssProfileChangePasswordInputEditTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordInputEditTextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.css_profile_change_password_input_edit_text_password;
      OneTextInputEditText cssProfileChangePasswordInputEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordInputEditTextPassword == null) {
        break missingId;
      }

      id = R.id.css_profile_change_password_input_layout_confirm_password;
      OneTextInputLayout cssProfileChangePasswordInputLayoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordInputLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.css_profile_change_password_input_layout_password;
      OneTextInputLayout cssProfileChangePasswordInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.css_profile_change_password_progress_bar;
      ProgressBar cssProfileChangePasswordProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordProgressBar == null) {
        break missingId;
      }

      id = R.id.css_profile_change_password_scrollView;
      ScrollView cssProfileChangePasswordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileChangePasswordScrollView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must also be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new FragmentCssProfileChangePasswordBinding((RelativeLayout) rootView,
          cssProfileChangePasswordButton, cssProfileChangePasswordDescription,
          cssProfileChangePasswordHeadline, cssProfileChangePasswordHintContainer,
          cssProfileChangePasswordHintDescription, cssProfileChangePasswordHintHeadline,
          cssProfileChangePasswordInputEditTextConfirmPassword,
          cssProfileChangePasswordInputEditTextPassword,
          cssProfileChangePasswordInputLayoutConfirmPassword,
          cssProfileChangePasswordInputLayoutPassword, cssProfileChangePasswordProgressBar,
          cssProfileChangePasswordScrollView);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // missing view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
