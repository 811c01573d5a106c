/*
 * Gives typed access to twenty-four views of the css_bank_data_fragment_edit_iban layout, plus its
 * ScrollView root. Most inputs come as a OneTextInputLayout and a OneTextInputEditText, one pair
 * each for the IBAN, first name, last name, street, house number, postal code and city. Each half
 * of a pair is fetched by its own lookup. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind checks every id in turn and either
 * builds the binding or throws for the first one missing. Once built, the binding holds only
 * final, non-null references.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneSwitch;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBankData2.R;

public final class CssBankDataFragmentEditIbanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field, the next two and titleIbanEditTextView are plain OneTextView fields with no input
   * half.
   */
  @NonNull
  public final OneTextView accountHolderDetailsTitle;

  @NonNull
  public final OneTextView customerNumberTextView;

  @NonNull
  public final OneTextView groupNameTextView;

  @NonNull
  public final OneButton ibanButton;

  @NonNull
  public final OneTextView titleIbanEditTextView;

  /**
   * The switch, its LinearLayout row and the row's text are three independent lookups; bind fails
   * if any one of them is missing, even when the others exist.
   */
  @NonNull
  public final OneSwitch usePaybackAccountSwitchComponent;

  @NonNull
  public final LinearLayout usePaybackAccountSwitchLayout;

  @NonNull
  public final OneTextView usePaybackAccountSwitchLayoutText;

  /**
   * This container and viewBankDataIbanEditAccountHolderContainer below are required just like the
   * inputs, since bind treats layouts and leaf views the same way.
   */
  @NonNull
  public final LinearLayoutCompat viewBankDataAddressParentLayout;

  /**
   * Each input row has a OneTextInputLayout and a OneTextInputEditText whose ids differ only in
   * the layout or text suffix. Both halves must exist, since bind checks them one after the other.
   */
  @NonNull
  public final OneTextInputLayout viewBankDataCityEditInputLayout;

  @NonNull
  public final OneTextInputEditText viewBankDataCityEditInputText;

  @NonNull
  public final OneTextInputLayout viewBankDataFirstNameEditInputLayout;

  @NonNull
  public final OneTextInputEditText viewBankDataFirstNameEditInputText;

  @NonNull
  public final OneTextInputLayout viewBankDataHouseNumberEditInputLayout;

  @NonNull
  public final OneTextInputEditText viewBankDataHouseNumberEditInputText;

  @NonNull
  public final LinearLayoutCompat viewBankDataIbanEditAccountHolderContainer;

  @NonNull
  public final OneTextInputLayout viewBankDataIbanEditInputLayout;

  @NonNull
  public final OneTextInputEditText viewBankDataIbanEditInputText;

  /**
   * A OneTextView held apart from the IBAN input pair; bind requires it just as it requires the
   * pair's two fields.
   */
  @NonNull
  public final OneTextView viewBankDataIbanEditValidationMessage;

  @NonNull
  public final OneTextInputLayout viewBankDataLastNameEditInputLayout;

  @NonNull
  public final OneTextInputEditText viewBankDataLastNameEditInputText;

  @NonNull
  public final OneTextInputLayout viewBankDataPostalCodeEditInputLayout;

  @NonNull
  public final OneTextInputEditText viewBankDataPostalCodeEditInputText;

  @NonNull
  public final OneTextInputLayout viewBankDataStreetEditInputLayout;

  @NonNull
  public final OneTextInputEditText viewBankDataStreetEditInputText;

  /**
   * Receives the root and twenty-four views in alphabetical order of field name, the same order
   * bind looks them up. Several parameters share a type, so swapping two of them would still
   * compile; this order must stay in step with the call in bind.
   */
  private CssBankDataFragmentEditIbanBinding(@NonNull ScrollView rootView,
      @NonNull OneTextView accountHolderDetailsTitle, @NonNull OneTextView customerNumberTextView,
      @NonNull OneTextView groupNameTextView, @NonNull OneButton ibanButton,
      @NonNull OneTextView titleIbanEditTextView,
      @NonNull OneSwitch usePaybackAccountSwitchComponent,
      @NonNull LinearLayout usePaybackAccountSwitchLayout,
      @NonNull OneTextView usePaybackAccountSwitchLayoutText,
      @NonNull LinearLayoutCompat viewBankDataAddressParentLayout,
      @NonNull OneTextInputLayout viewBankDataCityEditInputLayout,
      @NonNull OneTextInputEditText viewBankDataCityEditInputText,
      @NonNull OneTextInputLayout viewBankDataFirstNameEditInputLayout,
      @NonNull OneTextInputEditText viewBankDataFirstNameEditInputText,
      @NonNull OneTextInputLayout viewBankDataHouseNumberEditInputLayout,
      @NonNull OneTextInputEditText viewBankDataHouseNumberEditInputText,
      @NonNull LinearLayoutCompat viewBankDataIbanEditAccountHolderContainer,
      @NonNull OneTextInputLayout viewBankDataIbanEditInputLayout,
      @NonNull OneTextInputEditText viewBankDataIbanEditInputText,
      @NonNull OneTextView viewBankDataIbanEditValidationMessage,
      @NonNull OneTextInputLayout viewBankDataLastNameEditInputLayout,
      @NonNull OneTextInputEditText viewBankDataLastNameEditInputText,
      @NonNull OneTextInputLayout viewBankDataPostalCodeEditInputLayout,
      @NonNull OneTextInputEditText viewBankDataPostalCodeEditInputText,
      @NonNull OneTextInputLayout viewBankDataStreetEditInputLayout,
      @NonNull OneTextInputEditText viewBankDataStreetEditInputText) {
    this.rootView = rootView;
    this.accountHolderDetailsTitle = accountHolderDetailsTitle;
    this.customerNumberTextView = customerNumberTextView;
    this.groupNameTextView = groupNameTextView;
    this.ibanButton = ibanButton;
    this.titleIbanEditTextView = titleIbanEditTextView;
    this.usePaybackAccountSwitchComponent = usePaybackAccountSwitchComponent;
    this.usePaybackAccountSwitchLayout = usePaybackAccountSwitchLayout;
    this.usePaybackAccountSwitchLayoutText = usePaybackAccountSwitchLayoutText;
    this.viewBankDataAddressParentLayout = viewBankDataAddressParentLayout;
    this.viewBankDataCityEditInputLayout = viewBankDataCityEditInputLayout;
    this.viewBankDataCityEditInputText = viewBankDataCityEditInputText;
    this.viewBankDataFirstNameEditInputLayout = viewBankDataFirstNameEditInputLayout;
    this.viewBankDataFirstNameEditInputText = viewBankDataFirstNameEditInputText;
    this.viewBankDataHouseNumberEditInputLayout = viewBankDataHouseNumberEditInputLayout;
    this.viewBankDataHouseNumberEditInputText = viewBankDataHouseNumberEditInputText;
    this.viewBankDataIbanEditAccountHolderContainer = viewBankDataIbanEditAccountHolderContainer;
    this.viewBankDataIbanEditInputLayout = viewBankDataIbanEditInputLayout;
    this.viewBankDataIbanEditInputText = viewBankDataIbanEditInputText;
    this.viewBankDataIbanEditValidationMessage = viewBankDataIbanEditValidationMessage;
    this.viewBankDataLastNameEditInputLayout = viewBankDataLastNameEditInputLayout;
    this.viewBankDataLastNameEditInputText = viewBankDataLastNameEditInputText;
    this.viewBankDataPostalCodeEditInputLayout = viewBankDataPostalCodeEditInputLayout;
    this.viewBankDataPostalCodeEditInputText = viewBankDataPostalCodeEditInputText;
    this.viewBankDataStreetEditInputLayout = viewBankDataStreetEditInputLayout;
    this.viewBankDataStreetEditInputText = viewBankDataStreetEditInputText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Satisfies ViewBinding with the narrower ScrollView return type, so callers can use scroll
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static CssBankDataFragmentEditIbanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssBankDataFragmentEditIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the ScrollView root that bind expects, while parent only
    // supplies layout params. addView then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.css_bank_data_fragment_edit_iban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssBankDataFragmentEditIbanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the same error code. id is overwritten
    // just before each lookup, so after a break it names the view that was absent.
    missingId: {
      // Ids mix snake_case and camelCase, as in account_holder_details_title and
      // customerNumberTextView, while every field is camelCase. Only the R.id names take part in
      // the lookup, not the field names.
      id = R.id.account_holder_details_title;
      OneTextView accountHolderDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderDetailsTitle == null) {
        break missingId;
      }

      id = R.id.customerNumberTextView;
      OneTextView customerNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberTextView == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      OneTextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      // The snake_case id iban_button feeds the camelCase field ibanButton.
      id = R.id.iban_button;
      OneButton ibanButton = ViewBindings.findChildViewById(rootView, id);
      if (ibanButton == null) {
        break missingId;
      }

      id = R.id.titleIbanEditTextView;
      OneTextView titleIbanEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleIbanEditTextView == null) {
        break missingId;
      }

      id = R.id.usePaybackAccountSwitchComponent;
      OneSwitch usePaybackAccountSwitchComponent = ViewBindings.findChildViewById(rootView, id);
      if (usePaybackAccountSwitchComponent == null) {
        break missingId;
      }

      id = R.id.usePaybackAccountSwitchLayout;
      LinearLayout usePaybackAccountSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (usePaybackAccountSwitchLayout == null) {
        break missingId;
      }

      id = R.id.usePaybackAccountSwitchLayoutText;
      OneTextView usePaybackAccountSwitchLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (usePaybackAccountSwitchLayoutText == null) {
        break missingId;
      }

      id = R.id.view_bank_data_address_parent_layout;
      LinearLayoutCompat viewBankDataAddressParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataAddressParentLayout == null) {
        break missingId;
      }

      // Each input pair is checked layout first, then text. If only the city text is missing, the
      // layout lookup passes and the next one breaks with id set to
      // view_bank_data_city_edit_input_text.
      id = R.id.view_bank_data_city_edit_input_layout;
      OneTextInputLayout viewBankDataCityEditInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataCityEditInputLayout == null) {
        break missingId;
      }

      id = R.id.view_bank_data_city_edit_input_text;
      OneTextInputEditText viewBankDataCityEditInputText = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataCityEditInputText == null) {
        break missingId;
      }

      // First name and last name are not adjacent in lookup order; alphabetical field order puts
      // house number and the IBAN group between them.
      id = R.id.view_bank_data_first_name_edit_input_layout;
      OneTextInputLayout viewBankDataFirstNameEditInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataFirstNameEditInputLayout == null) {
        break missingId;
      }

      id = R.id.view_bank_data_first_name_edit_input_text;
      OneTextInputEditText viewBankDataFirstNameEditInputText = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataFirstNameEditInputText == null) {
        break missingId;
      }

      id = R.id.view_bank_data_house_number_edit_input_layout;
      OneTextInputLayout viewBankDataHouseNumberEditInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataHouseNumberEditInputLayout == null) {
        break missingId;
      }

      id = R.id.view_bank_data_house_number_edit_input_text;
      OneTextInputEditText viewBankDataHouseNumberEditInputText = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataHouseNumberEditInputText == null) {
        break missingId;
      }

      id = R.id.view_bank_data_iban_edit_account_holder_container;
      LinearLayoutCompat viewBankDataIbanEditAccountHolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataIbanEditAccountHolderContainer == null) {
        break missingId;
      }

      // The IBAN layout, its text and the validation message are three consecutive checks, so a
      // layout that drops the message view fails at the third.
      id = R.id.view_bank_data_iban_edit_input_layout;
      OneTextInputLayout viewBankDataIbanEditInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataIbanEditInputLayout == null) {
        break missingId;
      }

      id = R.id.view_bank_data_iban_edit_input_text;
      OneTextInputEditText viewBankDataIbanEditInputText = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataIbanEditInputText == null) {
        break missingId;
      }

      id = R.id.view_bank_data_iban_edit_validation_message;
      OneTextView viewBankDataIbanEditValidationMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataIbanEditValidationMessage == null) {
        break missingId;
      }

      id = R.id.view_bank_data_last_name_edit_input_layout;
      OneTextInputLayout viewBankDataLastNameEditInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataLastNameEditInputLayout == null) {
        break missingId;
      }

      id = R.id.view_bank_data_last_name_edit_input_text;
      OneTextInputEditText viewBankDataLastNameEditInputText = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataLastNameEditInputText == null) {
        break missingId;
      }

      id = R.id.view_bank_data_postal_code_edit_input_layout;
      OneTextInputLayout viewBankDataPostalCodeEditInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataPostalCodeEditInputLayout == null) {
        break missingId;
      }

      // Postal code precedes street in this order, so a missing postal code view is the one
      // reported even if the street views are also absent.
      id = R.id.view_bank_data_postal_code_edit_input_text;
      OneTextInputEditText viewBankDataPostalCodeEditInputText = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataPostalCodeEditInputText == null) {
        break missingId;
      }

      id = R.id.view_bank_data_street_edit_input_layout;
      OneTextInputLayout viewBankDataStreetEditInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataStreetEditInputLayout == null) {
        break missingId;
      }

      // Last check: if only this view is missing, all twenty-three earlier lookups succeed and the
      // error names view_bank_data_street_edit_input_text.
      id = R.id.view_bank_data_street_edit_input_text;
      OneTextInputEditText viewBankDataStreetEditInputText = ViewBindings.findChildViewById(rootView, id);
      if (viewBankDataStreetEditInputText == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned a view. The cast needs the layout's
      // top element to be a ScrollView, and the argument order mirrors the constructor's.
      return new CssBankDataFragmentEditIbanBinding((ScrollView) rootView,
          accountHolderDetailsTitle, customerNumberTextView, groupNameTextView, ibanButton,
          titleIbanEditTextView, usePaybackAccountSwitchComponent, usePaybackAccountSwitchLayout,
          usePaybackAccountSwitchLayoutText, viewBankDataAddressParentLayout,
          viewBankDataCityEditInputLayout, viewBankDataCityEditInputText,
          viewBankDataFirstNameEditInputLayout, viewBankDataFirstNameEditInputText,
          viewBankDataHouseNumberEditInputLayout, viewBankDataHouseNumberEditInputText,
          viewBankDataIbanEditAccountHolderContainer, viewBankDataIbanEditInputLayout,
          viewBankDataIbanEditInputText, viewBankDataIbanEditValidationMessage,
          viewBankDataLastNameEditInputLayout, viewBankDataLastNameEditInputText,
          viewBankDataPostalCodeEditInputLayout, viewBankDataPostalCodeEditInputText,
          viewBankDataStreetEditInputLayout, viewBankDataStreetEditInputText);
    }
    // Resolves the stored id to its package:type/entry resource name for the message; this throw
    // is the only way out of bind besides the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
