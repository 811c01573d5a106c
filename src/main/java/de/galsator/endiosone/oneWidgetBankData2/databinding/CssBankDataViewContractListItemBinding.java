/*
 * Binds the contract list item layout, whose ConstraintLayout root holds two LinearLayout
 * containers, two OneItemInfoRowView rows and a section title. inflate builds the view tree and
 * delegates to bind, which looks up five children by ID and takes the sixth reference,
 * mainContainer, straight from the root. All references are passed to the private constructor in
 * one step, so a returned binding never has an unset field. Any missing child aborts binding with
 * a NullPointerException that names the resource, and a root of the wrong type aborts it with a
 * ClassCastException.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetBankData2.R;

public final class CssBankDataViewContractListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerContractsLinearLayout;

  @NonNull
  public final LinearLayout containerLinearLayout;

  @NonNull
  public final OneItemInfoRowView firstLineOneItemInfoRowView;

  /**
   * Refers to the same object as rootView, not to a separate child; changes made through either
   * reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final OneItemInfoRowView secondLineOneItemInfoRowView;

  @NonNull
  public final OneTextView titleSectionTextView;

  private CssBankDataViewContractListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerContractsLinearLayout,
      @NonNull LinearLayout containerLinearLayout,
      @NonNull OneItemInfoRowView firstLineOneItemInfoRowView,
      @NonNull ConstraintLayout mainContainer,
      @NonNull OneItemInfoRowView secondLineOneItemInfoRowView,
      @NonNull OneTextView titleSectionTextView) {
    this.rootView = rootView;
    this.containerContractsLinearLayout = containerContractsLinearLayout;
    this.containerLinearLayout = containerLinearLayout;
    this.firstLineOneItemInfoRowView = firstLineOneItemInfoRowView;
    this.mainContainer = mainContainer;
    this.secondLineOneItemInfoRowView = secondLineOneItemInfoRowView;
    this.titleSectionTextView = titleSectionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssBankDataViewContractListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssBankDataViewContractListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back rather than parent. Adding the root
    // to parent is done explicitly below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.css_bank_data_view_contract_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssBankDataViewContractListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // The children are checked in a fixed order: contracts container, container, first row, second
    // row, then title. The first one not found ends the block, leaving its ID in id for the error
    // message.
    missingId: {
      id = R.id.containerContractsLinearLayout;
      LinearLayout containerContractsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerContractsLinearLayout == null) {
        break missingId;
      }

      id = R.id.containerLinearLayout;
      LinearLayout containerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLinearLayout == null) {
        break missingId;
      }

      id = R.id.firstLineOneItemInfoRowView;
      OneItemInfoRowView firstLineOneItemInfoRowView = ViewBindings.findChildViewById(rootView, id);
      if (firstLineOneItemInfoRowView == null) {
        break missingId;
      }

      // mainContainer is not looked up, so it can never be reported missing. The cast runs before
      // the second row and title lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before those lookups happen.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.secondLineOneItemInfoRowView;
      OneItemInfoRowView secondLineOneItemInfoRowView = ViewBindings.findChildViewById(rootView, id);
      if (secondLineOneItemInfoRowView == null) {
        break missingId;
      }

      id = R.id.titleSectionTextView;
      OneTextView titleSectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSectionTextView == null) {
        break missingId;
      }

      return new CssBankDataViewContractListItemBinding((ConstraintLayout) rootView,
          containerContractsLinearLayout, containerLinearLayout, firstLineOneItemInfoRowView,
          mainContainer, secondLineOneItemInfoRowView, titleSectionTextView);
    }
    // Reached only through a break. id holds the last ID tried, which is the one that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
