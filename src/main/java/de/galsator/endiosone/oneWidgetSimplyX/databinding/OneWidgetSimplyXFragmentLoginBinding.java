/*
 * Wraps the login screen layout so callers can reach its views through fields instead of repeated
 * findViewById calls. inflate loads the layout resource and hands its root to bind. bind finds the
 * eleven required child views by resource ID and passes them, with the ConstraintLayout root, to
 * the private constructor. Because bind is the only path to an instance, every field is non-null
 * once an object exists. If any child is missing, bind throws rather than returning a partially
 * filled binding.
 */
package de.galsator.endiosone.oneWidgetSimplyX.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSimplyX.R;

public final class OneWidgetSimplyXFragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view it was given, cast to ConstraintLayout, so the
   * layout's top-level element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton simplyXLoginButtonLogin;

  @NonNull
  public final OneButton simplyXLoginButtonRegister;

  @NonNull
  public final OneTextView simplyXLoginDescription;

  @NonNull
  public final OneTextInputEditText simplyXLoginEmailInputEditText;

  @NonNull
  public final OneTextInputLayout simplyXLoginEmailInputLayout;

  @NonNull
  public final OneTextInputEditText simplyXLoginPasswordInputEditText;

  @NonNull
  public final OneTextInputLayout simplyXLoginPasswordInputLayout;

  @NonNull
  public final View simplyXLoginProgressBackgroundView;

  @NonNull
  public final ProgressBar simplyXLoginProgressBar;

  /**
   * ConstraintLayout Group: setting its visibility also applies to the views it references in the
   * layout, so the progress views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group simplyXLoginProgressGroup;

  @NonNull
  public final OneTextView simplyXLoginTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling this.
   */
  private OneWidgetSimplyXFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton simplyXLoginButtonLogin, @NonNull OneButton simplyXLoginButtonRegister,
      @NonNull OneTextView simplyXLoginDescription,
      @NonNull OneTextInputEditText simplyXLoginEmailInputEditText,
      @NonNull OneTextInputLayout simplyXLoginEmailInputLayout,
      @NonNull OneTextInputEditText simplyXLoginPasswordInputEditText,
      @NonNull OneTextInputLayout simplyXLoginPasswordInputLayout,
      @NonNull View simplyXLoginProgressBackgroundView,
      @NonNull ProgressBar simplyXLoginProgressBar, @NonNull Group simplyXLoginProgressGroup,
      @NonNull OneTextView simplyXLoginTitle) {
    this.rootView = rootView;
    this.simplyXLoginButtonLogin = simplyXLoginButtonLogin;
    this.simplyXLoginButtonRegister = simplyXLoginButtonRegister;
    this.simplyXLoginDescription = simplyXLoginDescription;
    this.simplyXLoginEmailInputEditText = simplyXLoginEmailInputEditText;
    this.simplyXLoginEmailInputLayout = simplyXLoginEmailInputLayout;
    this.simplyXLoginPasswordInputEditText = simplyXLoginPasswordInputEditText;
    this.simplyXLoginPasswordInputLayout = simplyXLoginPasswordInputLayout;
    this.simplyXLoginProgressBackgroundView = simplyXLoginProgressBackgroundView;
    this.simplyXLoginProgressBar = simplyXLoginProgressBar;
    this.simplyXLoginProgressGroup = simplyXLoginProgressGroup;
    this.simplyXLoginTitle = simplyXLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is neither attached nor given layout parameters from a container;
   * the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static OneWidgetSimplyXFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSimplyXFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent is still passed so the root gets layout parameters suited to that
    // container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.one_widget_simply_x_fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned fields point into the same
    // view tree that is now in parent.
    return bind(root);
  }

  @NonNull
  public static OneWidgetSimplyXFragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // which skips the return and falls through to the throw. For example, if only the description
    // view is absent, both button lookups succeed and id is set to simply_x_login_description.
    // That name then appears in the message, and the later lookups never run.
    missingId: {
      id = R.id.simply_x_login_button_login;
      OneButton simplyXLoginButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoginButtonLogin == null) {
        break missingId;
      }

      id = R.id.simply_x_login_button_register;
      OneButton simplyXLoginButtonRegister = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoginButtonRegister == null) {
        break missingId;
      }

      id = R.id.simply_x_login_description;
      OneTextView simplyXLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoginDescription == null) {
        break missingId;
      }

      id = R.id.simply_x_login_email_input_edit_text;
      OneTextInputEditText simplyXLoginEmailInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoginEmailInputEditText == null) {
        break missingId;
      }

      id = R.id.simply_x_login_email_input_layout;
      OneTextInputLayout simplyXLoginEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoginEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.simply_x_login_password_input_edit_text;
      OneTextInputEditText simplyXLoginPasswordInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoginPasswordInputEditText == null) {
        break missingId;
      }

      id = R.id.simply_x_login_password_input_layout;
      OneTextInputLayout simplyXLoginPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoginPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.simply_x_login_progress_background_view;
      View simplyXLoginProgressBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoginProgressBackgroundView == null) {
        break missingId;
      }

      id = R.id.simply_x_login_progress_bar;
      ProgressBar simplyXLoginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoginProgressBar == null) {
        break missingId;
      }

      id = R.id.simply_x_login_progress_group;
      Group simplyXLoginProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoginProgressGroup == null) {
        break missingId;
      }

      id = R.id.simply_x_login_title;
      OneTextView simplyXLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoginTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new OneWidgetSimplyXFragmentLoginBinding((ConstraintLayout) rootView,
          simplyXLoginButtonLogin, simplyXLoginButtonRegister, simplyXLoginDescription,
          simplyXLoginEmailInputEditText, simplyXLoginEmailInputLayout,
          simplyXLoginPasswordInputEditText, simplyXLoginPasswordInputLayout,
          simplyXLoginProgressBackgroundView, simplyXLoginProgressBar, simplyXLoginProgressGroup,
          simplyXLoginTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message names the view readably instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
