/*
 * Gives typed access to the ten views of the css_bank_data_fragment_direct_debit layout under its
 * ConstraintLayout root: text views, a button, a switch, and a row layout with its icon and text.
 * inflate builds the view tree detached, adds it to the parent if asked, and then hands it to
 * bind. bind resolves the ids one by one and builds the binding only when all ten are present. The
 * public fields are final and never null once bind has returned.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneSwitch;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBankData2.R;

public final class CssBankDataFragmentDirectDebitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView addendumTextView;

  @NonNull
  public final OneTextView addendumTitleTextView;

  @NonNull
  public final OneButton directDebitButton;

  @NonNull
  public final OneTextView directDebitDeclarationTextView;

  @NonNull
  public final OneSwitch directDebitSwitchComponent;

  @NonNull
  public final LinearLayout directDebitSwitchLayout;

  @NonNull
  public final AppCompatImageView directDebitSwitchLayoutIcon;

  @NonNull
  public final OneTextView directDebitSwitchLayoutText;

  @NonNull
  public final OneTextView termsTextView;

  @NonNull
  public final OneTextView titleDirectDebitTextView;

  /**
   * Takes the root plus the ten views in the order bind finds them. Six parameters share the
   * OneTextView type, so swapping two of them would still compile; this order must stay in step
   * with the call in bind.
   */
  private CssBankDataFragmentDirectDebitBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView addendumTextView, @NonNull OneTextView addendumTitleTextView,
      @NonNull OneButton directDebitButton, @NonNull OneTextView directDebitDeclarationTextView,
      @NonNull OneSwitch directDebitSwitchComponent, @NonNull LinearLayout directDebitSwitchLayout,
      @NonNull AppCompatImageView directDebitSwitchLayoutIcon,
      @NonNull OneTextView directDebitSwitchLayoutText, @NonNull OneTextView termsTextView,
      @NonNull OneTextView titleDirectDebitTextView) {
    this.rootView = rootView;
    this.addendumTextView = addendumTextView;
    this.addendumTitleTextView = addendumTitleTextView;
    this.directDebitButton = directDebitButton;
    this.directDebitDeclarationTextView = directDebitDeclarationTextView;
    this.directDebitSwitchComponent = directDebitSwitchComponent;
    this.directDebitSwitchLayout = directDebitSwitchLayout;
    this.directDebitSwitchLayoutIcon = directDebitSwitchLayoutIcon;
    this.directDebitSwitchLayoutText = directDebitSwitchLayoutText;
    this.termsTextView = termsTextView;
    this.titleDirectDebitTextView = titleDirectDebitTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssBankDataFragmentDirectDebitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssBankDataFragmentDirectDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root, which bind needs.
    // Attaching is done by hand afterwards, and that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.css_bank_data_fragment_direct_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssBankDataFragmentDirectDebitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and a null result breaks out with id still holding that view's
    // id. Example: if directDebitSwitchLayoutIcon is absent, the first six lookups succeed, the
    // seventh breaks, and the message names that id.
    missingId: {
      id = R.id.addendumTextView;
      OneTextView addendumTextView = ViewBindings.findChildViewById(rootView, id);
      if (addendumTextView == null) {
        break missingId;
      }

      id = R.id.addendumTitleTextView;
      OneTextView addendumTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addendumTitleTextView == null) {
        break missingId;
      }

      id = R.id.directDebitButton;
      OneButton directDebitButton = ViewBindings.findChildViewById(rootView, id);
      if (directDebitButton == null) {
        break missingId;
      }

      id = R.id.directDebitDeclarationTextView;
      OneTextView directDebitDeclarationTextView = ViewBindings.findChildViewById(rootView, id);
      if (directDebitDeclarationTextView == null) {
        break missingId;
      }

      id = R.id.directDebitSwitchComponent;
      OneSwitch directDebitSwitchComponent = ViewBindings.findChildViewById(rootView, id);
      if (directDebitSwitchComponent == null) {
        break missingId;
      }

      id = R.id.directDebitSwitchLayout;
      // Typed as a plain LinearLayout, so the row, its icon and its text are three separate
      // required lookups.
      LinearLayout directDebitSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (directDebitSwitchLayout == null) {
        break missingId;
      }

      id = R.id.directDebitSwitchLayoutIcon;
      AppCompatImageView directDebitSwitchLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (directDebitSwitchLayoutIcon == null) {
        break missingId;
      }

      id = R.id.directDebitSwitchLayoutText;
      OneTextView directDebitSwitchLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (directDebitSwitchLayoutText == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      OneTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.titleDirectDebitTextView;
      OneTextView titleDirectDebitTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleDirectDebitTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new CssBankDataFragmentDirectDebitBinding((ConstraintLayout) rootView,
          addendumTextView, addendumTitleTextView, directDebitButton, directDebitDeclarationTextView,
          directDebitSwitchComponent, directDebitSwitchLayout, directDebitSwitchLayoutIcon,
          directDebitSwitchLayoutText, termsTextView, titleDirectDebitTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
