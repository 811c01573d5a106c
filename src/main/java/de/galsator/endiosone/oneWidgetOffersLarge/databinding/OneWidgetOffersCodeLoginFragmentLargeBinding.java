/*
 * Binds the code-login layout to a holder of typed view references. inflate creates the tree and
 * always finishes in bind. bind checks the six required children in a fixed order, treats the root
 * as the ConstraintLayout, and throws NullPointerException naming the first absent id. Everything
 * a caller needs afterwards, including the root through getRoot or constraintLayout, is read from
 * the returned fields.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetOffersLarge.R;

/**
 * Every public field is final and non-null, so code holding a binding can use any view without
 * null checks.
 */
public final class OneWidgetOffersCodeLoginFragmentLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextInputEditText codeInputEditText;

  @NonNull
  public final OneTextInputLayout codeInputEditTextName;

  @NonNull
  public final OneInfoView codeLoginResultScreen;

  /**
   * Holds the root, not a nested layout: bind passes the same object here and as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final OneButton loginButton;

  @NonNull
  public final OneTextView loginDescription;

  @NonNull
  public final OneTextView loginHeadline;

  private OneWidgetOffersCodeLoginFragmentLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextInputEditText codeInputEditText,
      @NonNull OneTextInputLayout codeInputEditTextName,
      @NonNull OneInfoView codeLoginResultScreen, @NonNull ConstraintLayout constraintLayout,
      @NonNull OneButton loginButton, @NonNull OneTextView loginDescription,
      @NonNull OneTextView loginHeadline) {
    this.rootView = rootView;
    this.codeInputEditText = codeInputEditText;
    this.codeInputEditTextName = codeInputEditTextName;
    this.codeLoginResultScreen = codeLoginResultScreen;
    this.constraintLayout = constraintLayout;
    this.loginButton = loginButton;
    this.loginDescription = loginDescription;
    this.loginHeadline = loginHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersCodeLoginFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so layout params come from parent, then attaches manually when
   * asked. Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static OneWidgetOffersCodeLoginFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_code_login_fragment_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersCodeLoginFragmentLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order matters for error reporting. If both the code input and the login button are missing,
    // only code_input_edit_text appears in the exception.
    missingId: {
      id = R.id.code_input_edit_text;
      OneTextInputEditText codeInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeInputEditText == null) {
        break missingId;
      }

      id = R.id.code_input_edit_text_name;
      OneTextInputLayout codeInputEditTextName = ViewBindings.findChildViewById(rootView, id);
      if (codeInputEditTextName == null) {
        break missingId;
      }

      id = R.id.code_login_result_screen;
      OneInfoView codeLoginResultScreen = ViewBindings.findChildViewById(rootView, id);
      if (codeLoginResultScreen == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout throws ClassCastException. This
      // only happens once the first three lookups succeed.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.login_button;
      OneButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_description;
      OneTextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R.id.login_headline;
      OneTextView loginHeadline = ViewBindings.findChildViewById(rootView, id);
      if (loginHeadline == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraintLayout, which is why
      // those two fields are the same object.
      return new OneWidgetOffersCodeLoginFragmentLargeBinding((ConstraintLayout) rootView, codeInputEditText,
          codeInputEditTextName, codeLoginResultScreen, constraintLayout, loginButton,
          loginDescription, loginHeadline);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
