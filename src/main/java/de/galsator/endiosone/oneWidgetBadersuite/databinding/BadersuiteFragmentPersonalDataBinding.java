/*
 * Holds typed, direct references to every view of the personal-data layout, so callers reach them
 * without repeated lookups. Control enters through inflate, which builds the tree from
 * R.layout.badersuite_fragment_personal_data and hands its root to bind, or straight through bind
 * when a tree already exists. bind finds each required view by id in a fixed order and throws,
 * naming the first id it cannot find. Only when all thirty-three views are present does it pass
 * them to the private constructor. The resulting object never changes, and getRoot returns the top
 * ConstraintLayout that a fragment or container would display.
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
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetBadersuite.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class BadersuiteFragmentPersonalDataBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed through getRoot, which narrows the
   * return type to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, the name is its id in camel case, here
   * badersuite_fragment_login_progress_bar. Renaming an id in the layout therefore means renaming
   * the field, the constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final ProgressBar badersuiteFragmentLoginProgressBar;

  /**
   * Plain text views such as this one, the description and the headline are held only for access.
   * Nothing in this class sets their content.
   */
  @NonNull
  public final OneTextView badersuiteFragmentPersonalDataAddressDescription;

  /**
   * Each input is held twice: the OneTextInputEditText that carries the typed text and the
   * OneTextInputLayout around it. The same pair repeats for every input below, so adding an input
   * means adding two fields, two ids, two parameters and two lookups.
   */
  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataBirthdayEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataBirthdayLayout;

  /**
   * One of two OneButton fields. This one's id is the screen prefix plus _button, and the other is
   * the policy button further down.
   */
  @NonNull
  public final OneButton badersuiteFragmentPersonalDataButton;

  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataCityEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataCityLayout;

  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataCountryEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataCountryLayout;

  @NonNull
  public final OneTextView badersuiteFragmentPersonalDataDescription;

  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataEmailEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataEmailLayout;

  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataFirstNameEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataFirstNameLayout;

  @NonNull
  public final OneTextView badersuiteFragmentPersonalDataHeadline;

  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataHouseNumberEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataHouseNumberLayout;

  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataLastNameEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataLastNameLayout;

  /**
   * Found by its own id, apart from the ProgressBar field, so code can show or hide the container
   * and the spinner independently.
   */
  @NonNull
  public final FrameLayout badersuiteFragmentPersonalDataLoading;

  /**
   * Password and password-repeat are two separate pairs of edit text and layout. This class does
   * no comparison between them.
   */
  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataPasswordEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataPasswordLayout;

  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataPasswordRepeatEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataPasswordRepeatLayout;

  /**
   * Three fields share the policy prefix: a OneButton, a LinearLayout and a OneItemInfoRowView.
   * Each is located by its own id, so the layout may nest them in any way as long as all three sit
   * under the root.
   */
  @NonNull
  public final OneButton badersuiteFragmentPersonalDataPolicyButton;

  @NonNull
  public final LinearLayout badersuiteFragmentPersonalDataPolicyContainer;

  @NonNull
  public final OneItemInfoRowView badersuiteFragmentPersonalDataPolicyRow;

  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataPostCodeEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataPostCodeLayout;

  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataSalutationEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataSalutationLayout;

  @NonNull
  public final OneTextInputEditText badersuiteFragmentPersonalDataStreetEditText;

  @NonNull
  public final OneTextInputLayout badersuiteFragmentPersonalDataStreetLayout;

  private BadersuiteFragmentPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar badersuiteFragmentLoginProgressBar,
      @NonNull OneTextView badersuiteFragmentPersonalDataAddressDescription,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataBirthdayEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataBirthdayLayout,
      @NonNull OneButton badersuiteFragmentPersonalDataButton,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataCityEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataCityLayout,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataCountryEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataCountryLayout,
      @NonNull OneTextView badersuiteFragmentPersonalDataDescription,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataEmailEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataEmailLayout,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataFirstNameEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataFirstNameLayout,
      @NonNull OneTextView badersuiteFragmentPersonalDataHeadline,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataHouseNumberEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataHouseNumberLayout,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataLastNameEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataLastNameLayout,
      @NonNull FrameLayout badersuiteFragmentPersonalDataLoading,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataPasswordEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataPasswordLayout,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataPasswordRepeatEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataPasswordRepeatLayout,
      @NonNull OneButton badersuiteFragmentPersonalDataPolicyButton,
      @NonNull LinearLayout badersuiteFragmentPersonalDataPolicyContainer,
      @NonNull OneItemInfoRowView badersuiteFragmentPersonalDataPolicyRow,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataPostCodeEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataPostCodeLayout,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataSalutationEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataSalutationLayout,
      @NonNull OneTextInputEditText badersuiteFragmentPersonalDataStreetEditText,
      @NonNull OneTextInputLayout badersuiteFragmentPersonalDataStreetLayout) {
    // Plain stores with no checks. Each field keeps the very view object found in the tree, so
    // changes made through a field show up on screen.
    this.rootView = rootView;
    this.badersuiteFragmentLoginProgressBar = badersuiteFragmentLoginProgressBar;
    this.badersuiteFragmentPersonalDataAddressDescription = badersuiteFragmentPersonalDataAddressDescription;
    this.badersuiteFragmentPersonalDataBirthdayEditText = badersuiteFragmentPersonalDataBirthdayEditText;
    this.badersuiteFragmentPersonalDataBirthdayLayout = badersuiteFragmentPersonalDataBirthdayLayout;
    this.badersuiteFragmentPersonalDataButton = badersuiteFragmentPersonalDataButton;
    this.badersuiteFragmentPersonalDataCityEditText = badersuiteFragmentPersonalDataCityEditText;
    this.badersuiteFragmentPersonalDataCityLayout = badersuiteFragmentPersonalDataCityLayout;
    this.badersuiteFragmentPersonalDataCountryEditText = badersuiteFragmentPersonalDataCountryEditText;
    this.badersuiteFragmentPersonalDataCountryLayout = badersuiteFragmentPersonalDataCountryLayout;
    this.badersuiteFragmentPersonalDataDescription = badersuiteFragmentPersonalDataDescription;
    this.badersuiteFragmentPersonalDataEmailEditText = badersuiteFragmentPersonalDataEmailEditText;
    this.badersuiteFragmentPersonalDataEmailLayout = badersuiteFragmentPersonalDataEmailLayout;
    this.badersuiteFragmentPersonalDataFirstNameEditText = badersuiteFragmentPersonalDataFirstNameEditText;
    this.badersuiteFragmentPersonalDataFirstNameLayout = badersuiteFragmentPersonalDataFirstNameLayout;
    this.badersuiteFragmentPersonalDataHeadline = badersuiteFragmentPersonalDataHeadline;
    this.badersuiteFragmentPersonalDataHouseNumberEditText = badersuiteFragmentPersonalDataHouseNumberEditText;
    this.badersuiteFragmentPersonalDataHouseNumberLayout = badersuiteFragmentPersonalDataHouseNumberLayout;
    this.badersuiteFragmentPersonalDataLastNameEditText = badersuiteFragmentPersonalDataLastNameEditText;
    this.badersuiteFragmentPersonalDataLastNameLayout = badersuiteFragmentPersonalDataLastNameLayout;
    this.badersuiteFragmentPersonalDataLoading = badersuiteFragmentPersonalDataLoading;
    this.badersuiteFragmentPersonalDataPasswordEditText = badersuiteFragmentPersonalDataPasswordEditText;
    this.badersuiteFragmentPersonalDataPasswordLayout = badersuiteFragmentPersonalDataPasswordLayout;
    this.badersuiteFragmentPersonalDataPasswordRepeatEditText = badersuiteFragmentPersonalDataPasswordRepeatEditText;
    this.badersuiteFragmentPersonalDataPasswordRepeatLayout = badersuiteFragmentPersonalDataPasswordRepeatLayout;
    this.badersuiteFragmentPersonalDataPolicyButton = badersuiteFragmentPersonalDataPolicyButton;
    this.badersuiteFragmentPersonalDataPolicyContainer = badersuiteFragmentPersonalDataPolicyContainer;
    this.badersuiteFragmentPersonalDataPolicyRow = badersuiteFragmentPersonalDataPolicyRow;
    this.badersuiteFragmentPersonalDataPostCodeEditText = badersuiteFragmentPersonalDataPostCodeEditText;
    this.badersuiteFragmentPersonalDataPostCodeLayout = badersuiteFragmentPersonalDataPostCodeLayout;
    this.badersuiteFragmentPersonalDataSalutationEditText = badersuiteFragmentPersonalDataSalutationEditText;
    this.badersuiteFragmentPersonalDataSalutationLayout = badersuiteFragmentPersonalDataSalutationLayout;
    this.badersuiteFragmentPersonalDataStreetEditText = badersuiteFragmentPersonalDataStreetEditText;
    this.badersuiteFragmentPersonalDataStreetLayout = badersuiteFragmentPersonalDataStreetLayout;
  }

  /**
   * Returns the same object given to bind. After inflate, this is the inflated layout root,
   * whether or not it was also added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For use when no parent is known. With a null parent the inflater has nothing to build
   * LayoutParams from, so the root's own layout_width and layout_height attributes are not applied
   * at inflation.
   */
  @NonNull
  public static BadersuiteFragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly. Passing a parent with attachToParent false still lets the inflater create
   * LayoutParams that suit that parent.
   */
  @NonNull
  public static BadersuiteFragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root both to search below it and to
    // cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.badersuite_fragment_personal_data, parent, false);
    // Attaching is done here, after inflation, so the view already carries the parent's
    // LayoutParams and the returned binding still points at the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any view is missing, bind throws. A layout that has fallen out of step with this class
    // therefore fails when it is inflated, not later when a field is first used.
    return bind(root);
  }

  /**
   * Works on a tree built elsewhere. rootView must itself be a ConstraintLayout, or the cast at
   * the end throws ClassCastException, and that only happens after all lookups have succeeded.
   */
  @NonNull
  public static BadersuiteFragmentPersonalDataBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, for the message at the end.
    int id;
    // The labeled block acts as a forward jump. Any failed lookup breaks out to the throw, while
    // full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Each step first records the id, then looks it up among the views below rootView, and stops
      // at the first null. The order decides which id is reported when several are missing, not
      // which views are required, since all of them are.
      id = R.id.badersuite_fragment_login_progress_bar;
      // The helper's result is generic, so its type comes from this local. A view of another class
      // under this id fails with ClassCastException on the assignment, not with the missing-id
      // exception.
      ProgressBar badersuiteFragmentLoginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentLoginProgressBar == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_address_description;
      OneTextView badersuiteFragmentPersonalDataAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataAddressDescription == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_birthday_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataBirthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataBirthdayEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_birthday_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataBirthdayLayout == null) {
        break missingId;
      }

      // A wrong id here would not be caught if some other view happens to carry it. The only
      // checks are that a view exists and that it has the expected class.
      id = R.id.badersuite_fragment_personal_data_button;
      OneButton badersuiteFragmentPersonalDataButton = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataButton == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_city_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataCityEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_city_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataCityLayout == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_country_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataCountryEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataCountryEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_country_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataCountryLayout == null) {
        break missingId;
      }

      // Same pattern as the other text views. A OneTextView subclass in the layout also satisfies
      // this lookup.
      id = R.id.badersuite_fragment_personal_data_description;
      OneTextView badersuiteFragmentPersonalDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataDescription == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_email_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataEmailEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_email_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataEmailLayout == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_first_name_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_first_name_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataFirstNameLayout == null) {
        break missingId;
      }

      // The headline lookup sits between the first-name and house-number pairs only because the
      // steps follow the order of the fields, not the order on screen.
      id = R.id.badersuite_fragment_personal_data_headline;
      OneTextView badersuiteFragmentPersonalDataHeadline = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataHeadline == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_house_number_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataHouseNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataHouseNumberEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_house_number_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataHouseNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataHouseNumberLayout == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_last_name_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataLastNameEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_last_name_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataLastNameLayout == null) {
        break missingId;
      }

      // A plain platform FrameLayout, so any FrameLayout subclass placed under this id also
      // passes.
      id = R.id.badersuite_fragment_personal_data_loading;
      FrameLayout badersuiteFragmentPersonalDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataLoading == null) {
        break missingId;
      }

      // The password pair is checked before the repeat pair. If both are absent, the error names
      // the password edit text.
      id = R.id.badersuite_fragment_personal_data_password_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataPasswordEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_password_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataPasswordLayout == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_password_repeat_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataPasswordRepeatEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataPasswordRepeatEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_password_repeat_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataPasswordRepeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataPasswordRepeatLayout == null) {
        break missingId;
      }

      // The three policy lookups run one after another. If, for example, only the container is
      // absent, the button has already passed and the row is never looked up.
      id = R.id.badersuite_fragment_personal_data_policy_button;
      OneButton badersuiteFragmentPersonalDataPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataPolicyButton == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_policy_container;
      LinearLayout badersuiteFragmentPersonalDataPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataPolicyContainer == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_policy_row;
      OneItemInfoRowView badersuiteFragmentPersonalDataPolicyRow = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataPolicyRow == null) {
        break missingId;
      }

      // The post-code, salutation and street pairs follow the same edit-text-then-layout order, so
      // for each pair a missing edit text is reported before its layout.
      id = R.id.badersuite_fragment_personal_data_post_code_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataPostCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataPostCodeEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_post_code_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataPostCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataPostCodeLayout == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_salutation_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataSalutationEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataSalutationEditText == null) {
        break missingId;
      }

      id = R.id.badersuite_fragment_personal_data_salutation_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataSalutationLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataSalutationLayout == null) {
        break missingId;
      }

      // Street comes last among the inputs. A failure here means every view above was found.
      id = R.id.badersuite_fragment_personal_data_street_edit_text;
      OneTextInputEditText badersuiteFragmentPersonalDataStreetEditText = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataStreetEditText == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, no break happened and control goes straight to the return
      // below.
      id = R.id.badersuite_fragment_personal_data_street_layout;
      OneTextInputLayout badersuiteFragmentPersonalDataStreetLayout = ViewBindings.findChildViewById(rootView, id);
      if (badersuiteFragmentPersonalDataStreetLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null. The root has had no type
      // check until this cast, so a root that is not a ConstraintLayout fails here. The arguments
      // must line up with the constructor's parameter order.
      return new BadersuiteFragmentPersonalDataBinding((ConstraintLayout) rootView,
          badersuiteFragmentLoginProgressBar, badersuiteFragmentPersonalDataAddressDescription,
          badersuiteFragmentPersonalDataBirthdayEditText, badersuiteFragmentPersonalDataBirthdayLayout,
          badersuiteFragmentPersonalDataButton, badersuiteFragmentPersonalDataCityEditText,
          badersuiteFragmentPersonalDataCityLayout, badersuiteFragmentPersonalDataCountryEditText,
          badersuiteFragmentPersonalDataCountryLayout, badersuiteFragmentPersonalDataDescription,
          badersuiteFragmentPersonalDataEmailEditText, badersuiteFragmentPersonalDataEmailLayout,
          badersuiteFragmentPersonalDataFirstNameEditText,
          badersuiteFragmentPersonalDataFirstNameLayout, badersuiteFragmentPersonalDataHeadline,
          badersuiteFragmentPersonalDataHouseNumberEditText,
          badersuiteFragmentPersonalDataHouseNumberLayout,
          badersuiteFragmentPersonalDataLastNameEditText,
          badersuiteFragmentPersonalDataLastNameLayout, badersuiteFragmentPersonalDataLoading,
          badersuiteFragmentPersonalDataPasswordEditText,
          badersuiteFragmentPersonalDataPasswordLayout,
          badersuiteFragmentPersonalDataPasswordRepeatEditText,
          badersuiteFragmentPersonalDataPasswordRepeatLayout,
          badersuiteFragmentPersonalDataPolicyButton, badersuiteFragmentPersonalDataPolicyContainer,
          badersuiteFragmentPersonalDataPolicyRow, badersuiteFragmentPersonalDataPostCodeEditText,
          badersuiteFragmentPersonalDataPostCodeLayout,
          badersuiteFragmentPersonalDataSalutationEditText,
          badersuiteFragmentPersonalDataSalutationLayout,
          badersuiteFragmentPersonalDataStreetEditText, badersuiteFragmentPersonalDataStreetLayout);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry. For
    // example, if only the street layout view is absent, every earlier lookup passed, id still
    // holds R.id.badersuite_fragment_personal_data_street_layout, and the message ends with
    // id/badersuite_fragment_personal_data_street_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with absent views. The
    // message names only the first missing id, so fixing that one may expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
