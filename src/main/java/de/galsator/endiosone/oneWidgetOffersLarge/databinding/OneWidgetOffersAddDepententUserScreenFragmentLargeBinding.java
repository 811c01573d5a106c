/*
 * Wraps the add-dependent-user layout in a typed holder. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up each required child by id and either returns
 * a holder whose public fields point at those views or throws when one is absent. The root must be
 * a ConstraintLayout, and the public constraintLayout field is that same root object, so callers
 * reach the root through either it or getRoot. The holder's references are final and never change
 * after construction.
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

public final class OneWidgetOffersAddDepententUserScreenFragmentLargeBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to ConstraintLayout, so a root of another type fails at
   * that cast with ClassCastException, not with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton addDependentUserButton;

  @NonNull
  public final OneInfoView addDependentUserResultScreen;

  /**
   * Not a separate child: bind fills it with the root itself, so this field and getRoot return the
   * same instance.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final OneTextInputEditText dependentUserNameInputEditText;

  @NonNull
  public final OneTextInputLayout dependentUserNameInputEditTextName;

  @NonNull
  public final OneTextView descriptionAddingDependentUser;

  @NonNull
  public final OneTextView headlineAddingDependentUser;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private OneWidgetOffersAddDepententUserScreenFragmentLargeBinding(
      @NonNull ConstraintLayout rootView, @NonNull OneButton addDependentUserButton,
      @NonNull OneInfoView addDependentUserResultScreen,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull OneTextInputEditText dependentUserNameInputEditText,
      @NonNull OneTextInputLayout dependentUserNameInputEditTextName,
      @NonNull OneTextView descriptionAddingDependentUser,
      @NonNull OneTextView headlineAddingDependentUser) {
    this.rootView = rootView;
    this.addDependentUserButton = addDependentUserButton;
    this.addDependentUserResultScreen = addDependentUserResultScreen;
    this.constraintLayout = constraintLayout;
    this.dependentUserNameInputEditText = dependentUserNameInputEditText;
    this.dependentUserNameInputEditTextName = dependentUserNameInputEditTextName;
    this.descriptionAddingDependentUser = descriptionAddingDependentUser;
    this.headlineAddingDependentUser = headlineAddingDependentUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static OneWidgetOffersAddDepententUserScreenFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * always false there, and the root is added by hand when attachToParent is true. In that case
   * parent must be non-null, or the addView call throws NullPointerException. Either way the
   * result goes through bind, so a layout missing a required child fails here.
   */
  @NonNull
  public static OneWidgetOffersAddDepententUserScreenFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_add_depentent_user_screen_fragment_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersAddDepententUserScreenFragmentLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first in this order
    // is reported. Each lookup is preceded by an assignment to id, which keeps id assigned at
    // every break.
    missingId: {
      id = R.id.add_dependent_user_button;
      OneButton addDependentUserButton = ViewBindings.findChildViewById(rootView, id);
      if (addDependentUserButton == null) {
        break missingId;
      }

      id = R.id.add_dependent_user_result_screen;
      OneInfoView addDependentUserResultScreen = ViewBindings.findChildViewById(rootView, id);
      if (addDependentUserResultScreen == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because this field names the layout's root
      // element. The cast comes after two lookups, so a missing button or result screen is
      // reported before a wrong root type.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.dependent_user_name_input_edit_text;
      OneTextInputEditText dependentUserNameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (dependentUserNameInputEditText == null) {
        break missingId;
      }

      id = R.id.dependent_user_name_input_edit_text_name;
      OneTextInputLayout dependentUserNameInputEditTextName = ViewBindings.findChildViewById(rootView, id);
      if (dependentUserNameInputEditTextName == null) {
        break missingId;
      }

      id = R.id.description_adding_dependent_user;
      OneTextView descriptionAddingDependentUser = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddingDependentUser == null) {
        break missingId;
      }

      id = R.id.headline_adding_dependent_user;
      OneTextView headlineAddingDependentUser = ViewBindings.findChildViewById(rootView, id);
      if (headlineAddingDependentUser == null) {
        break missingId;
      }

      return new OneWidgetOffersAddDepententUserScreenFragmentLargeBinding((ConstraintLayout) rootView, addDependentUserButton,
          addDependentUserResultScreen, constraintLayout, dependentUserNameInputEditText,
          dependentUserNameInputEditTextName, descriptionAddingDependentUser,
          headlineAddingDependentUser);
    }
    // Reached only through a break. For example, with the button found but the result screen
    // absent, id holds R.id.add_dependent_user_result_screen, and the message ends with that id's
    // full package:id/add_dependent_user_result_screen name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
