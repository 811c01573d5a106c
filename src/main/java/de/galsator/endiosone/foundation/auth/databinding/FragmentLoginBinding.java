/*
 * Binds the login layout, whose LinearLayout root holds a form container, three buttons, a
 * progress bar and title and subtitle text views. inflate builds the tree and defers to bind. bind
 * resolves each child by ID in field order and throws on the first one absent; otherwise it
 * returns a binding whose fields are all non-null. The root itself is exposed twice, through
 * getRoot and through fragmentLoginLayout.
 */
package de.galsator.endiosone.foundation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.auth.R;
import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final OneButton fragmentLoginButtonLogin;

  @NonNull
  public final OneButton fragmentLoginButtonRegister;

  @NonNull
  public final OneButton fragmentLoginForgotPasswordButton;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout fragmentLoginLayout;

  @NonNull
  public final ProgressBar fragmentLoginProgressBar;

  @NonNull
  public final OneTextView fragmentLoginSubtitle;

  @NonNull
  public final OneTextView fragmentLoginTitle;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout formContainer,
      @NonNull OneButton fragmentLoginButtonLogin, @NonNull OneButton fragmentLoginButtonRegister,
      @NonNull OneButton fragmentLoginForgotPasswordButton,
      @NonNull LinearLayout fragmentLoginLayout, @NonNull ProgressBar fragmentLoginProgressBar,
      @NonNull OneTextView fragmentLoginSubtitle, @NonNull OneTextView fragmentLoginTitle) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.fragmentLoginButtonLogin = fragmentLoginButtonLogin;
    this.fragmentLoginButtonRegister = fragmentLoginButtonRegister;
    this.fragmentLoginForgotPasswordButton = fragmentLoginForgotPasswordButton;
    this.fragmentLoginLayout = fragmentLoginLayout;
    this.fragmentLoginProgressBar = fragmentLoginProgressBar;
    this.fragmentLoginSubtitle = fragmentLoginSubtitle;
    this.fragmentLoginTitle = fragmentLoginTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order follows the fields, so when several views are absent, the earliest of
    // formContainer, the three buttons, the progress bar, the subtitle and the title is the one
    // reported.
    missingId: {
      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.fragment_login_button_login;
      OneButton fragmentLoginButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginButtonLogin == null) {
        break missingId;
      }

      id = R.id.fragment_login_button_register;
      OneButton fragmentLoginButtonRegister = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginButtonRegister == null) {
        break missingId;
      }

      id = R.id.fragment_login_forgot_password_button;
      OneButton fragmentLoginForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginForgotPasswordButton == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the given view, so the root's own ID would never
      // match; the root is cast directly instead. This cast sits between lookups, so a root that
      // is not a LinearLayout throws ClassCastException before the progress bar is checked, even
      // if later views are missing.
      LinearLayout fragmentLoginLayout = (LinearLayout) rootView;

      id = R.id.fragment_login_progress_bar;
      ProgressBar fragmentLoginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_login_subtitle;
      OneTextView fragmentLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_login_title;
      OneTextView fragmentLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginTitle == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, formContainer,
          fragmentLoginButtonLogin, fragmentLoginButtonRegister, fragmentLoginForgotPasswordButton,
          fragmentLoginLayout, fragmentLoginProgressBar, fragmentLoginSubtitle, fragmentLoginTitle);
    }
    // id still holds the last ID tried; for a layout without the progress bar, the message names
    // fragment_login_progress_bar, not the subtitle or title that come after it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so neither inflate overload declares
    // it and it reaches the caller of inflate directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
