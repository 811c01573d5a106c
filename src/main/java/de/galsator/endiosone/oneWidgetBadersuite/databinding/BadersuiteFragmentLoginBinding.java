/*
 * Gives typed access to the thirteen views of the badersuite_fragment_login layout: username and
 * password edit texts with their wrapping input layouts, the login, register and forgot-password
 * buttons, the headline and description texts, a loading frame with a progress bar, and two
 * LinearLayout containers. Callers use one of the inflate overloads or pass an existing root to
 * bind. Either way, bind looks up every ID in a fixed order and creates the binding only when all
 * thirteen views are present, so no public field is ever null once an instance exists.
 */
package de.galsator.endiosone.oneWidgetBadersuite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBadersuite.R;

public final class BadersuiteFragmentLoginBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a ConstraintLayout rather than a plain View, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton badersuiteFragmentForgotPasswordButton;

  @NonNull
  public final OneButton badersuiteFragmentLoginButton;

  @NonNull
  public final OneTextView badersuiteFragmentLoginDescriptionView;

  @NonNull
  public final OneTextView badersuiteFragmentLoginHeadlineView;

  @NonNull
  public final FrameLayout badersuiteFragmentLoginLoading;

  @NonNull
  public final ProgressBar badersuiteFragmentLoginProgressBar;

  /**
   * Password and username each have two bound views, the inner OneTextInputEditText and the
   * surrounding OneTextInputLayout. Each is looked up by its own ID, so both must exist in the
   * layout.
   */
  @NonNull
  public final OneTextInputEditText badersuiteFragmentPasswordInputEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPasswordInputLayout;

  @NonNull
  public final OneButton badersuiteFragmentRegisterButton;

  @NonNull
  public final OneTextInputEditText badersuiteFragmentUsernameInputEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentUsernameInputLayout;

  /**
   * The lowercase names match the layout IDs buttonlayout and datalayout that bind looks up.
   */
  @NonNull
  public final LinearLayout buttonlayout;

  @NonNull
  public final LinearLayout datalayout;

  /**
   * Private, so instances come only from bind, which passes only views it has found. The argument
   * order here must match the call at the end of bind, because several parameters share a type and
   * a swap would still compile.
   */
  private BadersuiteFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton badersuiteFragmentForgotPasswordButton,
      @NonNull OneButton badersuiteFragmentLoginButton,
      @NonNull OneTextView badersuiteFragmentLoginDescriptionView,
      @NonNull OneTextView badersuiteFragmentLoginHeadlineView,
      @NonNull FrameLayout badersuiteFragmentLoginLoading,
      @NonNull ProgressBar badersuiteFragmentLoginProgressBar,
      @NonNull OneTextInputEditText badersuiteFragmentPasswordInputEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPasswordInputLayout,
      @NonNull OneButton badersuiteFragmentRegisterButton,
      @NonNull OneTextInputEditText badersuiteFragmentUsernameInputEditText,
      @NonNull OneTextInputLayout badersuiteFragmentUsernameInputLayout,
      @NonNull LinearLayout buttonlayout, @NonNull LinearLayout datalayout) {
    this.rootView = rootView;
    this.badersuiteFragmentForgotPasswordButton = badersuiteFragmentForgotPasswordButton;
    this.badersuiteFragmentLoginButton = badersuiteFragmentLoginButton;
    this.badersuiteFragmentLoginDescriptionView = badersuiteFragmentLoginDescriptionView;
    this.badersuiteFragmentLoginHeadlineView = badersuiteFragmentLoginHeadlineView;
    this.badersuiteFragmentLoginLoading = badersuiteFragmentLoginLoading;
    this.badersuiteFragmentLoginProgressBar = badersuiteFragmentLoginProgressBar;
    this.badersuiteFragmentPasswordInputEditText = badersuiteFragmentPasswordInputEditText;
    this.badersuiteFragmentPasswordInputLayout = badersuiteFragmentPasswordInputLayout;
    this.badersuiteFragmentRegisterButton = badersuiteFragmentRegisterButton;
    this.badersuiteFragmentUsernameInputEditText = badersuiteFragmentUsernameInputEditText;
    this.badersuiteFragmentUsernameInputLayout = badersuiteFragmentUsernameInputLayout;
    this.buttonlayout = buttonlayout;
    this.datalayout = datalayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadersuiteFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadersuiteFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the view passed to
    // bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.badersuite_fragment_login, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadersuiteFragmentLoginBinding bind(@NonNull View rootView) {
    // Reused for every lookup, so after a break it holds the ID that failed.
    int id;
    // Each step assigns id, looks the view up, and breaks out of this labelled block on null. The
    // first missing view in this order is therefore the one reported, even when later ones are
    // missing too.
    missingId: {
      // Lookups follow the alphabetical order of the field names. For example, a layout lacking
      // both the login button and datalayout reports only badersuite_fragment_login_button.
      id = R.id.badersuite_fragment_forgot_password_button;
      OneButton badersuiteFragmentForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_login_button;
      OneButton badersuiteFragmentLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentLoginButton == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_login_description_view;
      OneTextView badersuiteFragmentLoginDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentLoginDescriptionView == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_login_headline_view;
      OneTextView badersuiteFragmentLoginHeadlineView = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentLoginHeadlineView == null) {
        break missingId;
      }

      // The loading frame and the progress bar are found separately by ID, and nothing here checks
      // how they are nested relative to each other.
      id = R.id.badersuite_fragment_login_loading;
      FrameLayout badersuiteFragmentLoginLoading = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentLoginLoading == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_login_progress_bar;
      ProgressBar badersuiteFragmentLoginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentLoginProgressBar == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_password_input_edit_text;
      OneTextInputEditText badersuiteFragmentPasswordInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPasswordInputEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_password_input_layout;
      OneTextInputLayout badersuiteFragmentPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_register_button;
      OneButton badersuiteFragmentRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentRegisterButton == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_username_input_edit_text;
      OneTextInputEditText badersuiteFragmentUsernameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentUsernameInputEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_username_input_layout;
      OneTextInputLayout badersuiteFragmentUsernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentUsernameInputLayout == null) {
        break missingId;
      }

      // The two container lookups come last, so they are reached only when all eleven
      // badersuite-prefixed views were found.
      id = R.id.buttonlayout;
      LinearLayout buttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonlayout == null) {
        break missingId;
      }

      id = R.id.datalayout;
      LinearLayout datalayout = ViewBindings.findChildViewById(rootView, id);
      if (datalayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other View type throws
      // ClassCastException here.
      return new BadersuiteFragmentLoginBinding((ConstraintLayout) rootView,
          badersuiteFragmentForgotPasswordButton, badersuiteFragmentLoginButton,
          badersuiteFragmentLoginDescriptionView, badersuiteFragmentLoginHeadlineView,
          badersuiteFragmentLoginLoading, badersuiteFragmentLoginProgressBar,
          badersuiteFragmentPasswordInputEditText, badersuiteFragmentPasswordInputLayout,
          badersuiteFragmentRegisterButton, badersuiteFragmentUsernameInputEditText,
          badersuiteFragmentUsernameInputLayout, buttonlayout, datalayout);
    }
    // Converts the numeric ID into its full resource name so the message says which view is
    // missing. This call throws Resources.NotFoundException if the ID is not in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance is created, so a layout missing a required view never produces a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
