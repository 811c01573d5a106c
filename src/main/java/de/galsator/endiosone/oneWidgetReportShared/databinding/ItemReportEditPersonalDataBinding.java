/*
 * Binds a scrolling personal-data form to typed final fields: a checkbox, a title, and first name,
 * last name, email and telephone inputs, each with its own edit field and wrapping input layout.
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which looks up every child by id and only then
 * calls the private constructor, so a finished instance always has all ten view fields set.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneCheckBox;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetReportShared.R;

public final class ItemReportEditPersonalDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OneCheckBox itemReportEditPersonalDataCheckbox;

  /**
   * Each input is held as two distinct views, the edit field and its surrounding layout, found
   * under separate ids, so the layout must contain both for every input.
   */
  @NonNull
  public final OneTextInputEditText itemReportEditPersonalDataEmail;

  @NonNull
  public final OneTextInputLayout itemReportEditPersonalDataEmailLayout;

  @NonNull
  public final OneTextInputEditText itemReportEditPersonalDataFirstName;

  @NonNull
  public final OneTextInputLayout itemReportEditPersonalDataFirstNameLayout;

  @NonNull
  public final OneTextInputEditText itemReportEditPersonalDataLastName;

  @NonNull
  public final OneTextInputLayout itemReportEditPersonalDataLastNameLayout;

  @NonNull
  public final OneTextInputEditText itemReportEditPersonalDataTelephone;

  @NonNull
  public final OneTextInputLayout itemReportEditPersonalDataTelephoneLayout;

  @NonNull
  public final OneTextView itemReportEditPersonalDataTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemReportEditPersonalDataBinding(@NonNull ScrollView rootView,
      @NonNull OneCheckBox itemReportEditPersonalDataCheckbox,
      @NonNull OneTextInputEditText itemReportEditPersonalDataEmail,
      @NonNull OneTextInputLayout itemReportEditPersonalDataEmailLayout,
      @NonNull OneTextInputEditText itemReportEditPersonalDataFirstName,
      @NonNull OneTextInputLayout itemReportEditPersonalDataFirstNameLayout,
      @NonNull OneTextInputEditText itemReportEditPersonalDataLastName,
      @NonNull OneTextInputLayout itemReportEditPersonalDataLastNameLayout,
      @NonNull OneTextInputEditText itemReportEditPersonalDataTelephone,
      @NonNull OneTextInputLayout itemReportEditPersonalDataTelephoneLayout,
      @NonNull OneTextView itemReportEditPersonalDataTitle) {
    this.rootView = rootView;
    this.itemReportEditPersonalDataCheckbox = itemReportEditPersonalDataCheckbox;
    this.itemReportEditPersonalDataEmail = itemReportEditPersonalDataEmail;
    this.itemReportEditPersonalDataEmailLayout = itemReportEditPersonalDataEmailLayout;
    this.itemReportEditPersonalDataFirstName = itemReportEditPersonalDataFirstName;
    this.itemReportEditPersonalDataFirstNameLayout = itemReportEditPersonalDataFirstNameLayout;
    this.itemReportEditPersonalDataLastName = itemReportEditPersonalDataLastName;
    this.itemReportEditPersonalDataLastNameLayout = itemReportEditPersonalDataLastNameLayout;
    this.itemReportEditPersonalDataTelephone = itemReportEditPersonalDataTelephone;
    this.itemReportEditPersonalDataTelephoneLayout = itemReportEditPersonalDataTelephoneLayout;
    this.itemReportEditPersonalDataTitle = itemReportEditPersonalDataTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that was passed to bind, not a new one.
    return rootView;
  }

  @NonNull
  public static ItemReportEditPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached; the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportEditPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done separately below because inflating with attach set to true returns the parent,
    // whereas bind needs the form's own root.
    View root = inflater.inflate(R.layout.item_report_edit_personal_data, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportEditPersonalDataBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so on a break id still holds the id of the view that
    // was not found.
    int id;
    // Any missing view breaks out of this labeled block to the exception below; only a complete
    // set reaches the return.
    missingId: {
      id = R.id.item_report_edit_personal_data_checkbox;
      // The lookup searches the children of rootView, one check at a time in the fixed order
      // shown. For example, if both the email and telephone views are absent, only the email id is
      // reported.
      OneCheckBox itemReportEditPersonalDataCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditPersonalDataCheckbox == null) {
        break missingId;
      }

      id = R.id.item_report_edit_personal_data_email;
      OneTextInputEditText itemReportEditPersonalDataEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditPersonalDataEmail == null) {
        break missingId;
      }

      id = R.id.item_report_edit_personal_data_email_layout;
      OneTextInputLayout itemReportEditPersonalDataEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditPersonalDataEmailLayout == null) {
        break missingId;
      }

      id = R.id.item_report_edit_personal_data_first_name;
      OneTextInputEditText itemReportEditPersonalDataFirstName = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditPersonalDataFirstName == null) {
        break missingId;
      }

      id = R.id.item_report_edit_personal_data_first_name_layout;
      OneTextInputLayout itemReportEditPersonalDataFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditPersonalDataFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.item_report_edit_personal_data_last_name;
      OneTextInputEditText itemReportEditPersonalDataLastName = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditPersonalDataLastName == null) {
        break missingId;
      }

      id = R.id.item_report_edit_personal_data_last_name_layout;
      OneTextInputLayout itemReportEditPersonalDataLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditPersonalDataLastNameLayout == null) {
        break missingId;
      }

      id = R.id.item_report_edit_personal_data_telephone;
      OneTextInputEditText itemReportEditPersonalDataTelephone = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditPersonalDataTelephone == null) {
        break missingId;
      }

      id = R.id.item_report_edit_personal_data_telephone_layout;
      OneTextInputLayout itemReportEditPersonalDataTelephoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditPersonalDataTelephoneLayout == null) {
        break missingId;
      }

      id = R.id.item_report_edit_personal_data_title;
      OneTextView itemReportEditPersonalDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditPersonalDataTitle == null) {
        break missingId;
      }

      // rootView must actually be a ScrollView; otherwise this cast throws ClassCastException, and
      // only after all ten children were found.
      return new ItemReportEditPersonalDataBinding((ScrollView) rootView,
          itemReportEditPersonalDataCheckbox, itemReportEditPersonalDataEmail,
          itemReportEditPersonalDataEmailLayout, itemReportEditPersonalDataFirstName,
          itemReportEditPersonalDataFirstNameLayout, itemReportEditPersonalDataLastName,
          itemReportEditPersonalDataLastNameLayout, itemReportEditPersonalDataTelephone,
          itemReportEditPersonalDataTelephoneLayout, itemReportEditPersonalDataTitle);
    }
    // Converts the numeric id into its full resource name so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
