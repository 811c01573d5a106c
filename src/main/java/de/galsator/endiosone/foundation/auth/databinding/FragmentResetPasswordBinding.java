/*
 * Binds the password-reset layout: a LinearLayout root holding title and subtitle text views, a
 * digit input view, new and repeat password fields each with its input layout, and a submit
 * button. inflate creates the view tree and delegates to bind, which locates all eight children by
 * ID in field order and throws on the first one absent. A binding therefore exists only when every
 * field is non-null, and its fields never change after construction.
 */
package de.galsator.endiosone.foundation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.auth.R;
import de.galsator.endiosone.foundation.auth.ui.resetPassword.views.OneDigitInputView;
import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneButton fragmentResetPasswordButton;

  @NonNull
  public final OneDigitInputView fragmentResetPasswordDigitInput;

  @NonNull
  public final OneTextInputEditText fragmentResetPasswordEditTextNew;

  @NonNull
  public final OneTextInputEditText fragmentResetPasswordEditTextRepeat;

  @NonNull
  public final OneTextInputLayout fragmentResetPasswordInputLayoutNew;

  @NonNull
  public final OneTextInputLayout fragmentResetPasswordInputLayoutRepeat;

  @NonNull
  public final OneTextView fragmentResetPasswordSubtitle;

  @NonNull
  public final OneTextView fragmentResetPasswordTitle;

  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull OneButton fragmentResetPasswordButton,
      @NonNull OneDigitInputView fragmentResetPasswordDigitInput,
      @NonNull OneTextInputEditText fragmentResetPasswordEditTextNew,
      @NonNull OneTextInputEditText fragmentResetPasswordEditTextRepeat,
      @NonNull OneTextInputLayout fragmentResetPasswordInputLayoutNew,
      @NonNull OneTextInputLayout fragmentResetPasswordInputLayoutRepeat,
      @NonNull OneTextView fragmentResetPasswordSubtitle,
      @NonNull OneTextView fragmentResetPasswordTitle) {
    this.rootView = rootView;
    this.fragmentResetPasswordButton = fragmentResetPasswordButton;
    this.fragmentResetPasswordDigitInput = fragmentResetPasswordDigitInput;
    this.fragmentResetPasswordEditTextNew = fragmentResetPasswordEditTextNew;
    this.fragmentResetPasswordEditTextRepeat = fragmentResetPasswordEditTextRepeat;
    this.fragmentResetPasswordInputLayoutNew = fragmentResetPasswordInputLayoutNew;
    this.fragmentResetPasswordInputLayoutRepeat = fragmentResetPasswordInputLayoutRepeat;
    this.fragmentResetPasswordSubtitle = fragmentResetPasswordSubtitle;
    this.fragmentResetPasswordTitle = fragmentResetPasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root carries no container layout params and is
   * returned unattached.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; the inflater itself is always told
   * not to attach, so the root is added exactly once.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each check assigns id before its lookup, so when a break leaves the block, id names exactly
    // the view that was not found; nothing after that point is looked up.
    missingId: {
      id = R.id.fragment_reset_password_button;
      OneButton fragmentResetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordButton == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password_digit_input;
      // The lookup is generic over its return type; if this ID belongs to a view of another class,
      // the assignment throws ClassCastException instead of reaching the null check.
      OneDigitInputView fragmentResetPasswordDigitInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordDigitInput == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password_edit_text_new;
      OneTextInputEditText fragmentResetPasswordEditTextNew = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordEditTextNew == null) {
        break missingId;
      }

      // The new and repeat edit texts have separate IDs and bind checks the new one first, so when
      // both are missing only the new one is reported.
      id = R.id.fragment_reset_password_edit_text_repeat;
      OneTextInputEditText fragmentResetPasswordEditTextRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordEditTextRepeat == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password_input_layout_new;
      OneTextInputLayout fragmentResetPasswordInputLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordInputLayoutNew == null) {
        break missingId;
      }

      // Example: a layout that keeps the new password's input layout but lacks the repeat one
      // throws with a message ending in id/fragment_reset_password_input_layout_repeat; the
      // subtitle and title are never looked up.
      id = R.id.fragment_reset_password_input_layout_repeat;
      OneTextInputLayout fragmentResetPasswordInputLayoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordInputLayoutRepeat == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password_subtitle;
      OneTextView fragmentResetPasswordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password_title;
      OneTextView fragmentResetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordTitle == null) {
        break missingId;
      }

      // Only the root is cast, after all eight lookups succeed; unlike the login and register
      // bindings, no field here stores the root a second time.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, fragmentResetPasswordButton,
          fragmentResetPasswordDigitInput, fragmentResetPasswordEditTextNew,
          fragmentResetPasswordEditTextRepeat, fragmentResetPasswordInputLayoutNew,
          fragmentResetPasswordInputLayoutRepeat, fragmentResetPasswordSubtitle,
          fragmentResetPasswordTitle);
    }
    // Resolves the stored integer to its package:type/entry name, so the thrown message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
