/*
 * Binds the fragment_form_details layout: a ScrollView root holding a save switch, an add-photo
 * button, two OneTextView titles and nine OneEditText inputs. inflate builds the tree from that
 * layout and passes it to bind, which resolves all thirteen children in a fixed order and only
 * then calls the private constructor. Because every field is final and checked before
 * construction, code holding an instance can use any field without a null test, while a layout
 * lacking any one of these ids yields an exception and no binding at all.
 */
package de.galsator.endiosone.oneWidgetMeterReading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneEditText;
import de.galsator.endiosone.foundation.views.OneSwitch;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetMeterReading.R;

public final class FragmentFormDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field's declared widget type must match the class used in the layout, because bind
   * assigns every looked-up view straight to that type.
   */
  @NonNull
  public final OneSwitch fragmentFormDetailsSaveSwitch;

  @NonNull
  public final OneButton fragmentFromDetailsAddPhoto;

  @NonNull
  public final OneEditText fragmentFromDetailsCity;

  @NonNull
  public final OneEditText fragmentFromDetailsDate;

  @NonNull
  public final OneEditText fragmentFromDetailsFirstName;

  @NonNull
  public final OneEditText fragmentFromDetailsLastName;

  /**
   * Names follow the layout ids as spelled, so ids starting fragment_from_details map to
   * fragmentFromDetails fields, and only the save switch uses fragmentFormDetails.
   */
  @NonNull
  public final OneEditText fragmentFromDetailsMeterData;

  @NonNull
  public final OneEditText fragmentFromDetailsMeterNumber;

  @NonNull
  public final OneTextView fragmentFromDetailsMeterTitle;

  @NonNull
  public final OneEditText fragmentFromDetailsNumber;

  @NonNull
  public final OneEditText fragmentFromDetailsStreet;

  @NonNull
  public final OneTextView fragmentFromDetailsUserTitle;

  @NonNull
  public final OneEditText fragmentFromDetailsZipCode;

  /**
   * Parameters come in alphabetical field order, matching bind's lookup order; the constructor is
   * private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFormDetailsBinding(@NonNull ScrollView rootView,
      @NonNull OneSwitch fragmentFormDetailsSaveSwitch,
      @NonNull OneButton fragmentFromDetailsAddPhoto,
      @NonNull OneEditText fragmentFromDetailsCity, @NonNull OneEditText fragmentFromDetailsDate,
      @NonNull OneEditText fragmentFromDetailsFirstName,
      @NonNull OneEditText fragmentFromDetailsLastName,
      @NonNull OneEditText fragmentFromDetailsMeterData,
      @NonNull OneEditText fragmentFromDetailsMeterNumber,
      @NonNull OneTextView fragmentFromDetailsMeterTitle,
      @NonNull OneEditText fragmentFromDetailsNumber,
      @NonNull OneEditText fragmentFromDetailsStreet,
      @NonNull OneTextView fragmentFromDetailsUserTitle,
      @NonNull OneEditText fragmentFromDetailsZipCode) {
    this.rootView = rootView;
    this.fragmentFormDetailsSaveSwitch = fragmentFormDetailsSaveSwitch;
    this.fragmentFromDetailsAddPhoto = fragmentFromDetailsAddPhoto;
    this.fragmentFromDetailsCity = fragmentFromDetailsCity;
    this.fragmentFromDetailsDate = fragmentFromDetailsDate;
    this.fragmentFromDetailsFirstName = fragmentFromDetailsFirstName;
    this.fragmentFromDetailsLastName = fragmentFromDetailsLastName;
    this.fragmentFromDetailsMeterData = fragmentFromDetailsMeterData;
    this.fragmentFromDetailsMeterNumber = fragmentFromDetailsMeterNumber;
    this.fragmentFromDetailsMeterTitle = fragmentFromDetailsMeterTitle;
    this.fragmentFromDetailsNumber = fragmentFromDetailsNumber;
    this.fragmentFromDetailsStreet = fragmentFromDetailsStreet;
    this.fragmentFromDetailsUserTitle = fragmentFromDetailsUserTitle;
    this.fragmentFromDetailsZipCode = fragmentFromDetailsZipCode;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; with attachToParent true, addView is called on it,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_form_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each step sets id, looks the view up and breaks out on null; the break skips the constructor
    // call, so the throw below runs with id still holding the failed lookup.
    missingId: {
      id = R.id.fragment_form_details_save_switch;
      OneSwitch fragmentFormDetailsSaveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormDetailsSaveSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_from_details_add_photo;
      OneButton fragmentFromDetailsAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsAddPhoto == null) {
        break missingId;
      }

      id = R.id.fragment_from_details_city;
      OneEditText fragmentFromDetailsCity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsCity == null) {
        break missingId;
      }

      // Order decides the error: with both date and city missing, city is checked first at the
      // step above and is the one named in the message.
      id = R.id.fragment_from_details_date;
      OneEditText fragmentFromDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsDate == null) {
        break missingId;
      }

      id = R.id.fragment_from_details_first_name;
      OneEditText fragmentFromDetailsFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsFirstName == null) {
        break missingId;
      }

      id = R.id.fragment_from_details_last_name;
      OneEditText fragmentFromDetailsLastName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsLastName == null) {
        break missingId;
      }

      id = R.id.fragment_from_details_meter_data;
      OneEditText fragmentFromDetailsMeterData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsMeterData == null) {
        break missingId;
      }

      id = R.id.fragment_from_details_meter_number;
      OneEditText fragmentFromDetailsMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsMeterNumber == null) {
        break missingId;
      }

      // The two title views are OneTextView rather than OneEditText; a layout that swaps these
      // classes under the same id fails at this assignment with ClassCastException.
      id = R.id.fragment_from_details_meter_title;
      OneTextView fragmentFromDetailsMeterTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsMeterTitle == null) {
        break missingId;
      }

      id = R.id.fragment_from_details_number;
      OneEditText fragmentFromDetailsNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsNumber == null) {
        break missingId;
      }

      id = R.id.fragment_from_details_street;
      OneEditText fragmentFromDetailsStreet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsStreet == null) {
        break missingId;
      }

      id = R.id.fragment_from_details_user_title;
      OneTextView fragmentFromDetailsUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsUserTitle == null) {
        break missingId;
      }

      id = R.id.fragment_from_details_zip_code;
      OneEditText fragmentFromDetailsZipCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFromDetailsZipCode == null) {
        break missingId;
      }

      // The root is cast to ScrollView to match getRoot, so a layout with a different top element
      // throws ClassCastException here even after all thirteen lookups have succeeded.
      return new FragmentFormDetailsBinding((ScrollView) rootView, fragmentFormDetailsSaveSwitch,
          fragmentFromDetailsAddPhoto, fragmentFromDetailsCity, fragmentFromDetailsDate,
          fragmentFromDetailsFirstName, fragmentFromDetailsLastName, fragmentFromDetailsMeterData,
          fragmentFromDetailsMeterNumber, fragmentFromDetailsMeterTitle, fragmentFromDetailsNumber,
          fragmentFromDetailsStreet, fragmentFromDetailsUserTitle, fragmentFromDetailsZipCode);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
