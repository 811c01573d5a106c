/*
 * Holds typed references to every view of the lottery personal-data layout, so calling code can
 * reach them without its own lookups. Instances come only from bind. It is called either directly
 * on an already inflated view or through the inflate overloads, which first inflate
 * R.layout.fragment_lottery_personal_data. bind checks each required ID in a fixed order and
 * throws as soon as one is absent, so a constructed binding always has every field filled. The
 * address section is not kept as a raw view but wrapped in its own nested binding, which gives
 * access to its inner views through that object.
 */
package de.galsator.endiosone.oneWidgetLottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetLottery.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * lookups succeeded. The references point at the views of one inflated tree, so a binding belongs
 * to that tree only.
 */
public final class FragmentLotteryPersonalDataBinding implements ViewBinding {
  /**
   * Same object bind received, cast to FrameLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.flLoader and checked first, so a layout missing it reports that ID before
   * any other.
   */
  @NonNull
  public final FrameLayout flLoader;

  /**
   * Nested binding built from the view under R.id.fragmentLotteryPersonalDataAddressLayout; reach
   * the address views through its fields rather than by searching this root again.
   */
  @NonNull
  public final ItemLotteryPersonalDataAddressBinding fragmentLotteryPersonalDataAddressLayout;

  /**
   * Looked up by its own ID like every other view; bind does not check that the agreement rows
   * below actually sit inside it.
   */
  @NonNull
  public final LinearLayout fragmentLotteryPersonalDataAgreementContainer;

  /**
   * Each of the three agreement rows has a separate button field; row and button are looked up
   * independently, so both IDs must exist in the layout.
   */
  @NonNull
  public final OneItemInfoRowView fragmentLotteryPersonalDataAgreementFirst;

  @NonNull
  public final OneButton fragmentLotteryPersonalDataAgreementFirstButton;

  @NonNull
  public final OneItemInfoRowView fragmentLotteryPersonalDataAgreementSecond;

  @NonNull
  public final OneButton fragmentLotteryPersonalDataAgreementSecondButton;

  @NonNull
  public final OneItemInfoRowView fragmentLotteryPersonalDataAgreementThird;

  @NonNull
  public final OneButton fragmentLotteryPersonalDataAgreementThirdButton;

  /**
   * Each text input comes as a pair, the edit text holding the value and its surrounding input
   * layout, and both are looked up separately by distinct IDs.
   */
  @NonNull
  public final OneTextInputEditText fragmentLotteryPersonalDataBirthday;

  @NonNull
  public final OneTextInputLayout fragmentLotteryPersonalDataBirthdayLayout;

  @NonNull
  public final OneTextInputEditText fragmentLotteryPersonalDataCustomerId;

  @NonNull
  public final OneTextInputLayout fragmentLotteryPersonalDataCustomerIdLayout;

  @NonNull
  public final OneTextView fragmentLotteryPersonalDataDescription;

  @NonNull
  public final OneTextInputEditText fragmentLotteryPersonalDataEmail;

  @NonNull
  public final OneTextInputLayout fragmentLotteryPersonalDataEmailLayout;

  @NonNull
  public final OneTextInputEditText fragmentLotteryPersonalDataFirstName;

  @NonNull
  public final OneTextInputLayout fragmentLotteryPersonalDataFirstNameLayout;

  @NonNull
  public final OneTextInputEditText fragmentLotteryPersonalDataGender;

  @NonNull
  public final OneTextInputLayout fragmentLotteryPersonalDataGenderLayout;

  @NonNull
  public final OneTextInputEditText fragmentLotteryPersonalDataLastName;

  @NonNull
  public final OneTextInputLayout fragmentLotteryPersonalDataLastNameLayout;

  @NonNull
  public final OneButton fragmentLotteryPersonalDataNextButton;

  @NonNull
  public final OneTextInputEditText fragmentLotteryPersonalDataPhone;

  @NonNull
  public final OneTextInputLayout fragmentLotteryPersonalDataPhoneLayout;

  /**
   * Looked up last, so it is reported as missing only when every other view was found.
   */
  @NonNull
  public final OneTextView fragmentLotteryPersonalDataTitle;

  /**
   * Private so that no instance exists without the null checks in bind. Arguments arrive in the
   * order the fields are declared, which is alphabetical by field name after rootView.
   */
  private FragmentLotteryPersonalDataBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLoader,
      @NonNull ItemLotteryPersonalDataAddressBinding fragmentLotteryPersonalDataAddressLayout,
      @NonNull LinearLayout fragmentLotteryPersonalDataAgreementContainer,
      @NonNull OneItemInfoRowView fragmentLotteryPersonalDataAgreementFirst,
      @NonNull OneButton fragmentLotteryPersonalDataAgreementFirstButton,
      @NonNull OneItemInfoRowView fragmentLotteryPersonalDataAgreementSecond,
      @NonNull OneButton fragmentLotteryPersonalDataAgreementSecondButton,
      @NonNull OneItemInfoRowView fragmentLotteryPersonalDataAgreementThird,
      @NonNull OneButton fragmentLotteryPersonalDataAgreementThirdButton,
      @NonNull OneTextInputEditText fragmentLotteryPersonalDataBirthday,
      @NonNull OneTextInputLayout fragmentLotteryPersonalDataBirthdayLayout,
      @NonNull OneTextInputEditText fragmentLotteryPersonalDataCustomerId,
      @NonNull OneTextInputLayout fragmentLotteryPersonalDataCustomerIdLayout,
      @NonNull OneTextView fragmentLotteryPersonalDataDescription,
      @NonNull OneTextInputEditText fragmentLotteryPersonalDataEmail,
      @NonNull OneTextInputLayout fragmentLotteryPersonalDataEmailLayout,
      @NonNull OneTextInputEditText fragmentLotteryPersonalDataFirstName,
      @NonNull OneTextInputLayout fragmentLotteryPersonalDataFirstNameLayout,
      @NonNull OneTextInputEditText fragmentLotteryPersonalDataGender,
      @NonNull OneTextInputLayout fragmentLotteryPersonalDataGenderLayout,
      @NonNull OneTextInputEditText fragmentLotteryPersonalDataLastName,
      @NonNull OneTextInputLayout fragmentLotteryPersonalDataLastNameLayout,
      @NonNull OneButton fragmentLotteryPersonalDataNextButton,
      @NonNull OneTextInputEditText fragmentLotteryPersonalDataPhone,
      @NonNull OneTextInputLayout fragmentLotteryPersonalDataPhoneLayout,
      @NonNull OneTextView fragmentLotteryPersonalDataTitle) {
    // Plain assignments with no checks, because bind has already ensured none of the views is
    // null.
    this.rootView = rootView;
    this.flLoader = flLoader;
    this.fragmentLotteryPersonalDataAddressLayout = fragmentLotteryPersonalDataAddressLayout;
    this.fragmentLotteryPersonalDataAgreementContainer = fragmentLotteryPersonalDataAgreementContainer;
    this.fragmentLotteryPersonalDataAgreementFirst = fragmentLotteryPersonalDataAgreementFirst;
    this.fragmentLotteryPersonalDataAgreementFirstButton = fragmentLotteryPersonalDataAgreementFirstButton;
    this.fragmentLotteryPersonalDataAgreementSecond = fragmentLotteryPersonalDataAgreementSecond;
    this.fragmentLotteryPersonalDataAgreementSecondButton = fragmentLotteryPersonalDataAgreementSecondButton;
    this.fragmentLotteryPersonalDataAgreementThird = fragmentLotteryPersonalDataAgreementThird;
    this.fragmentLotteryPersonalDataAgreementThirdButton = fragmentLotteryPersonalDataAgreementThirdButton;
    this.fragmentLotteryPersonalDataBirthday = fragmentLotteryPersonalDataBirthday;
    this.fragmentLotteryPersonalDataBirthdayLayout = fragmentLotteryPersonalDataBirthdayLayout;
    this.fragmentLotteryPersonalDataCustomerId = fragmentLotteryPersonalDataCustomerId;
    this.fragmentLotteryPersonalDataCustomerIdLayout = fragmentLotteryPersonalDataCustomerIdLayout;
    this.fragmentLotteryPersonalDataDescription = fragmentLotteryPersonalDataDescription;
    this.fragmentLotteryPersonalDataEmail = fragmentLotteryPersonalDataEmail;
    this.fragmentLotteryPersonalDataEmailLayout = fragmentLotteryPersonalDataEmailLayout;
    this.fragmentLotteryPersonalDataFirstName = fragmentLotteryPersonalDataFirstName;
    this.fragmentLotteryPersonalDataFirstNameLayout = fragmentLotteryPersonalDataFirstNameLayout;
    this.fragmentLotteryPersonalDataGender = fragmentLotteryPersonalDataGender;
    this.fragmentLotteryPersonalDataGenderLayout = fragmentLotteryPersonalDataGenderLayout;
    this.fragmentLotteryPersonalDataLastName = fragmentLotteryPersonalDataLastName;
    this.fragmentLotteryPersonalDataLastNameLayout = fragmentLotteryPersonalDataLastNameLayout;
    this.fragmentLotteryPersonalDataNextButton = fragmentLotteryPersonalDataNextButton;
    this.fragmentLotteryPersonalDataPhone = fragmentLotteryPersonalDataPhone;
    this.fragmentLotteryPersonalDataPhoneLayout = fragmentLotteryPersonalDataPhoneLayout;
    this.fragmentLotteryPersonalDataTitle = fragmentLotteryPersonalDataTitle;
  }

  /**
   * Returns the layout's top-level FrameLayout, the same object that was passed to bind, as the
   * view to place into whatever hosts this layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not applied and
    // the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; attachToParent set to true requires a non-null parent, because
   * the view is then added to it directly.
   */
  @NonNull
  public static FragmentLotteryPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout's own root rather than
    // the parent; a given parent only supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_lottery_personal_data, parent, false);
    if (attachToParent) {
      // The root becomes the parent's last child; with a null parent this call throws.
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so a missing view fails here
    // with the exception built at the end of bind.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Every required ID must be found below
   * rootView by ViewBindings.findChildViewById, and rootView must be a FrameLayout or the cast at
   * construction fails.
   */
  @NonNull
  public static FragmentLotteryPersonalDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported.
    int id;
    // The labeled block sends every failed check to one shared error path, and id is reassigned
    // right before each lookup so that it holds the ID that was not found. Example: if the email
    // field were absent, the lookups from flLoader through description succeed. id then holds
    // R.id.fragment_lottery_personal_data_email, that lookup returns null, and the message names
    // that entry.
    missingId: {
      id = R.id.flLoader;
      FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
      if (flLoader == null) {
        break missingId;
      }

      id = R.id.fragmentLotteryPersonalDataAddressLayout;
      // Found as a plain View, because only the nested binding below needs to know its inner
      // structure.
      View fragmentLotteryPersonalDataAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataAddressLayout == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups, and it is this
      // binding object rather than the view that gets stored.
      ItemLotteryPersonalDataAddressBinding binding_fragmentLotteryPersonalDataAddressLayout = ItemLotteryPersonalDataAddressBinding.bind(fragmentLotteryPersonalDataAddressLayout);

      id = R.id.fragment_lottery_personal_data_agreement_container;
      LinearLayout fragmentLotteryPersonalDataAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataAgreementContainer == null) {
        break missingId;
      }

      // Each result is assigned straight to the expected view type. A view of another class under
      // this ID would therefore fail with a ClassCastException at this assignment rather than
      // reaching the null check.
      id = R.id.fragment_lottery_personal_data_agreement_first;
      OneItemInfoRowView fragmentLotteryPersonalDataAgreementFirst = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataAgreementFirst == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_agreement_first_button;
      OneButton fragmentLotteryPersonalDataAgreementFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataAgreementFirstButton == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_agreement_second;
      OneItemInfoRowView fragmentLotteryPersonalDataAgreementSecond = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataAgreementSecond == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_agreement_second_button;
      OneButton fragmentLotteryPersonalDataAgreementSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataAgreementSecondButton == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_agreement_third;
      OneItemInfoRowView fragmentLotteryPersonalDataAgreementThird = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataAgreementThird == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_agreement_third_button;
      OneButton fragmentLotteryPersonalDataAgreementThirdButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataAgreementThirdButton == null) {
        break missingId;
      }

      // Edit text and input layout are separate lookups, so a layout that keeps the wrapper but
      // renames the inner field still fails on the inner ID.
      id = R.id.fragment_lottery_personal_data_birthday;
      OneTextInputEditText fragmentLotteryPersonalDataBirthday = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataBirthday == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_birthday_layout;
      OneTextInputLayout fragmentLotteryPersonalDataBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_customer_id;
      OneTextInputEditText fragmentLotteryPersonalDataCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataCustomerId == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_customer_id_layout;
      OneTextInputLayout fragmentLotteryPersonalDataCustomerIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataCustomerIdLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_description;
      OneTextView fragmentLotteryPersonalDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataDescription == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_email;
      OneTextInputEditText fragmentLotteryPersonalDataEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataEmail == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_email_layout;
      OneTextInputLayout fragmentLotteryPersonalDataEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataEmailLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_first_name;
      OneTextInputEditText fragmentLotteryPersonalDataFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataFirstName == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_first_name_layout;
      OneTextInputLayout fragmentLotteryPersonalDataFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_gender;
      OneTextInputEditText fragmentLotteryPersonalDataGender = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataGender == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_gender_layout;
      OneTextInputLayout fragmentLotteryPersonalDataGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataGenderLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_last_name;
      OneTextInputEditText fragmentLotteryPersonalDataLastName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataLastName == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_last_name_layout;
      OneTextInputLayout fragmentLotteryPersonalDataLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataLastNameLayout == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, so when several views are
      // missing only the first in that order is reported. The next missing ID appears on a later
      // run, once that one is present again.
      id = R.id.fragment_lottery_personal_data_next_button;
      OneButton fragmentLotteryPersonalDataNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_phone;
      OneTextInputEditText fragmentLotteryPersonalDataPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataPhone == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_phone_layout;
      OneTextInputLayout fragmentLotteryPersonalDataPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataPhoneLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_title;
      OneTextView fragmentLotteryPersonalDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast here, so a root that is not a
      // FrameLayout throws only after all lookups have run.
      return new FragmentLotteryPersonalDataBinding((FrameLayout) rootView, flLoader,
          binding_fragmentLotteryPersonalDataAddressLayout,
          fragmentLotteryPersonalDataAgreementContainer, fragmentLotteryPersonalDataAgreementFirst,
          fragmentLotteryPersonalDataAgreementFirstButton,
          fragmentLotteryPersonalDataAgreementSecond,
          fragmentLotteryPersonalDataAgreementSecondButton,
          fragmentLotteryPersonalDataAgreementThird, fragmentLotteryPersonalDataAgreementThirdButton,
          fragmentLotteryPersonalDataBirthday, fragmentLotteryPersonalDataBirthdayLayout,
          fragmentLotteryPersonalDataCustomerId, fragmentLotteryPersonalDataCustomerIdLayout,
          fragmentLotteryPersonalDataDescription, fragmentLotteryPersonalDataEmail,
          fragmentLotteryPersonalDataEmailLayout, fragmentLotteryPersonalDataFirstName,
          fragmentLotteryPersonalDataFirstNameLayout, fragmentLotteryPersonalDataGender,
          fragmentLotteryPersonalDataGenderLayout, fragmentLotteryPersonalDataLastName,
          fragmentLotteryPersonalDataLastNameLayout, fragmentLotteryPersonalDataNextButton,
          fragmentLotteryPersonalDataPhone, fragmentLotteryPersonalDataPhoneLayout,
          fragmentLotteryPersonalDataTitle);
    }
    // getResourceName turns the numeric ID held at the break into its full name of package, type
    // and entry, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
