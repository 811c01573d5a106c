/*
 * Binds the pre-login fragment layout: a headline, a description and two login buttons under a
 * ConstraintLayout root. inflate inflates the layout detached, optionally attaches it to the
 * parent, and hands the root to bind. bind looks each child up by id in a fixed order and stops at
 * the first one that is missing. That id is turned into its resource name and thrown as a
 * NullPointerException, so a layout that drops or renames one of these ids fails on first
 * inflation rather than later in the fragment.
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
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetOffersLarge.R;

public final class OneWidgetOffersPreLoginFragmentLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final OneButton loginButton;

  @NonNull
  public final OneButton loginButtonWithCode;

  @NonNull
  public final OneTextView loginDescription;

  @NonNull
  public final OneTextView loginHeadline;

  private OneWidgetOffersPreLoginFragmentLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull OneButton loginButton,
      @NonNull OneButton loginButtonWithCode, @NonNull OneTextView loginDescription,
      @NonNull OneTextView loginHeadline) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.loginButton = loginButton;
    this.loginButtonWithCode = loginButtonWithCode;
    this.loginDescription = loginDescription;
    this.loginHeadline = loginHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersPreLoginFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersPreLoginFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; with attachToParent true, a null
    // parent makes addView fail.
    View root = inflater.inflate(R.layout.one_widget_offers_pre_login_fragment_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersPreLoginFragmentLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The root doubles as the constraintLayout field, so rootView and constraintLayout are
      // always the same object. The root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // The lookups run in this order, so when several ids are absent only the first one, starting
      // with login_button, is reported.
      id = R.id.login_button;
      OneButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_button_with_code;
      OneButton loginButtonWithCode = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonWithCode == null) {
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

      return new OneWidgetOffersPreLoginFragmentLargeBinding((ConstraintLayout) rootView,
          constraintLayout, loginButton, loginButtonWithCode, loginDescription, loginHeadline);
    }
    // id still holds the value set just before the failed lookup. For example, if both buttons
    // were found but the description was not, login_description is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
