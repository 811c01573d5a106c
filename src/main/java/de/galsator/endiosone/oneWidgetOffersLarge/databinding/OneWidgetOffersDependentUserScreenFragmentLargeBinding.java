/*
 * Holds typed references into the dependent-user screen layout: the invitation-code texts, the
 * share and back-or-delete buttons, a bottom dialog and a result info view. inflate creates the
 * tree from the layout resource and passes it to bind. bind resolves each required child by id in
 * a fixed order and builds the holder only when all are found; otherwise it throws
 * NullPointerException naming the first missing id. The root doubles as the constraintLayout
 * field, so there is no separate child by that name.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.foundation.views.pickers.onedialog.OneBottomDialog;
import de.galsator.endiosone.oneWidgetOffersLarge.R;

public final class OneWidgetOffersDependentUserScreenFragmentLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton backOrDeleteDependentButton;

  /**
   * Same instance as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Looked up like any other child, so the bottom dialog must be part of this layout's view tree.
   * It is not shown separately, and bind fails if it is absent.
   */
  @NonNull
  public final OneBottomDialog deleteDependentUserBottomDialogue;

  @NonNull
  public final OneInfoView dependentUserDeletionResultScreen;

  @NonNull
  public final OneTextView descriptionInvitationCode;

  @NonNull
  public final OneTextView headlineInvitationCode;

  /**
   * Declared as a plain TextView while the other texts use OneTextView. The lookup's result is
   * cast to the declared type, so any view subclassing TextView under this id is accepted, and
   * another type throws ClassCastException.
   */
  @NonNull
  public final TextView invitationCodeText;

  @NonNull
  public final OneButton shareCodeButton;

  /**
   * Private. Only bind calls it, after confirming each of the eight views exists.
   */
  private OneWidgetOffersDependentUserScreenFragmentLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton backOrDeleteDependentButton,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull OneBottomDialog deleteDependentUserBottomDialogue,
      @NonNull OneInfoView dependentUserDeletionResultScreen,
      @NonNull OneTextView descriptionInvitationCode, @NonNull OneTextView headlineInvitationCode,
      @NonNull TextView invitationCodeText, @NonNull OneButton shareCodeButton) {
    this.rootView = rootView;
    this.backOrDeleteDependentButton = backOrDeleteDependentButton;
    this.constraintLayout = constraintLayout;
    this.deleteDependentUserBottomDialogue = deleteDependentUserBottomDialogue;
    this.dependentUserDeletionResultScreen = dependentUserDeletionResultScreen;
    this.descriptionInvitationCode = descriptionInvitationCode;
    this.headlineInvitationCode = headlineInvitationCode;
    this.invitationCodeText = invitationCodeText;
    this.shareCodeButton = shareCodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersDependentUserScreenFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, but the inflater never attaches the root. Attaching happens
   * afterwards by addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static OneWidgetOffersDependentUserScreenFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_dependent_user_screen_fragment_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersDependentUserScreenFragmentLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run button, dialog, result screen, description, headline, code text, share button.
    // When several are missing, the error names the earliest in that order.
    missingId: {
      id = R.id.back_or_delete_dependent_button;
      OneButton backOrDeleteDependentButton = ViewBindings.findChildViewById(rootView, id);
      if (backOrDeleteDependentButton == null) {
        break missingId;
      }

      // The cast comes after only the first lookup, so a wrong root type is reported before any
      // later missing child.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.delete_dependent_user_bottom_dialogue;
      OneBottomDialog deleteDependentUserBottomDialogue = ViewBindings.findChildViewById(rootView, id);
      if (deleteDependentUserBottomDialogue == null) {
        break missingId;
      }

      id = R.id.dependent_user_deletion_result_screen;
      OneInfoView dependentUserDeletionResultScreen = ViewBindings.findChildViewById(rootView, id);
      if (dependentUserDeletionResultScreen == null) {
        break missingId;
      }

      id = R.id.description_invitation_code;
      OneTextView descriptionInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInvitationCode == null) {
        break missingId;
      }

      id = R.id.headline_invitation_code;
      OneTextView headlineInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (headlineInvitationCode == null) {
        break missingId;
      }

      id = R.id.invitation_code_text;
      TextView invitationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeText == null) {
        break missingId;
      }

      id = R.id.share_code_button;
      OneButton shareCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root appears both as rootView
      // and as constraintLayout.
      return new OneWidgetOffersDependentUserScreenFragmentLargeBinding((ConstraintLayout) rootView,
          backOrDeleteDependentButton, constraintLayout, deleteDependentUserBottomDialogue,
          dependentUserDeletionResultScreen, descriptionInvitationCode, headlineInvitationCode,
          invitationCodeText, shareCodeButton);
    }
    // For example, if only share_code_button is absent, every earlier check passes, id keeps
    // R.id.share_code_button, and the message ends with that id's package:id/share_code_button
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
