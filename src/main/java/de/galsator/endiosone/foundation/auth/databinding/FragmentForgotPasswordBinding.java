/*
 * Exposes the six views of the forgot-password layout as typed final fields under a LinearLayout
 * root: two text views, an input layout with its edit text, and two buttons. Callers get an
 * instance from inflate, or from bind when the view tree already exists; bind is the only path to
 * the private constructor. Lookups search the root's descendants in field order and stop at the
 * first absent ID.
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
import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextInputEditText fragmentForgotPasswordEditText;

  @NonNull
  public final OneButton fragmentForgotPasswordEnterCodeButton;

  @NonNull
  public final OneButton fragmentForgotPasswordGetCodeButton;

  @NonNull
  public final OneTextInputLayout fragmentForgotPasswordInputLayout;

  @NonNull
  public final OneTextView fragmentForgotPasswordSubtitle;

  @NonNull
  public final OneTextView fragmentForgotPasswordTitle;

  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextInputEditText fragmentForgotPasswordEditText,
      @NonNull OneButton fragmentForgotPasswordEnterCodeButton,
      @NonNull OneButton fragmentForgotPasswordGetCodeButton,
      @NonNull OneTextInputLayout fragmentForgotPasswordInputLayout,
      @NonNull OneTextView fragmentForgotPasswordSubtitle,
      @NonNull OneTextView fragmentForgotPasswordTitle) {
    this.rootView = rootView;
    this.fragmentForgotPasswordEditText = fragmentForgotPasswordEditText;
    this.fragmentForgotPasswordEnterCodeButton = fragmentForgotPasswordEnterCodeButton;
    this.fragmentForgotPasswordGetCodeButton = fragmentForgotPasswordGetCodeButton;
    this.fragmentForgotPasswordInputLayout = fragmentForgotPasswordInputLayout;
    this.fragmentForgotPasswordSubtitle = fragmentForgotPasswordSubtitle;
    this.fragmentForgotPasswordTitle = fragmentForgotPasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater while still giving it the parent lets the root take the parent's
   * layout params without being added twice; attachment, if requested, is done by addView. With
   * attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every required lookup breaks out of this labelled block on failure and skips the return, so
    // control reaches the code after the block only when a view was not found.
    missingId: {
      id = R.id.fragment_forgot_password_edit_text;
      // findChildViewById is generic in its return type, so a view of another class under this ID
      // fails with ClassCastException here rather than with the missing-view message.
      OneTextInputEditText fragmentForgotPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordEditText == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_password_enter_code_button;
      OneButton fragmentForgotPasswordEnterCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordEnterCodeButton == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_password_get_code_button;
      OneButton fragmentForgotPasswordGetCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordGetCodeButton == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_password_input_layout;
      OneTextInputLayout fragmentForgotPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordInputLayout == null) {
        break missingId;
      }

      // Example: a layout that lacks both the subtitle and the title breaks out at the subtitle,
      // so only the subtitle's ID is reported.
      id = R.id.fragment_forgot_password_subtitle;
      OneTextView fragmentForgotPasswordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_password_title;
      OneTextView fragmentForgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; the cast throws ClassCastException
      // if the bound view is not a LinearLayout.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView,
          fragmentForgotPasswordEditText, fragmentForgotPasswordEnterCodeButton,
          fragmentForgotPasswordGetCodeButton, fragmentForgotPasswordInputLayout,
          fragmentForgotPasswordSubtitle, fragmentForgotPasswordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
