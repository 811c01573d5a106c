/*
 * Binds the manual card entry screen to typed views inside a ScrollView root: a headline, a
 * description, a submit button, and three text fields for card number, birthdate and zip code,
 * each paired with its surrounding input layout. inflate builds the tree from the layout resource,
 * attaches it to a parent only on request, and hands it to bind. bind resolves the nine views in a
 * fixed order. A binding exists only if every one of them is present; otherwise an exception names
 * the first absent view.
 */
package de.galsator.endiosone.oneWidgetSyrcon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSyrcon.R;

public final class FragmentSyrconAddCardManuallyBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot with the ScrollView type, not plain View.
     */
    private final ScrollView rootView;

    public final OneTextView syrconAddCardManuallyDescription;

    public final OneTextView syrconAddCardManuallyHeadline;

    public final OneButton syrconAddCardManuallySubmitButton;

    /**
     * Each text field and its input layout are separate fields; both must be found in the layout
     * for bind to succeed.
     */
    public final OneTextInputEditText syrconAddCardManuallyTextBirthdate;

    public final OneTextInputLayout syrconAddCardManuallyTextBirthdateLayout;

    public final OneTextInputEditText syrconAddCardManuallyTextCardNumber;

    public final OneTextInputLayout syrconAddCardManuallyTextCardNumberLayout;

    public final OneTextInputEditText syrconAddCardManuallyTextZipcode;

    public final OneTextInputLayout syrconAddCardManuallyTextZipcodeLayout;

    /**
     * The constructor is private, so bind is the only way to create a binding, and every field it
     * stores has already been checked to be non-null.
     */
    private FragmentSyrconAddCardManuallyBinding(ScrollView rootView,
            OneTextView syrconAddCardManuallyDescription, OneTextView syrconAddCardManuallyHeadline,
            OneButton syrconAddCardManuallySubmitButton,
            OneTextInputEditText syrconAddCardManuallyTextBirthdate,
            OneTextInputLayout syrconAddCardManuallyTextBirthdateLayout,
            OneTextInputEditText syrconAddCardManuallyTextCardNumber,
            OneTextInputLayout syrconAddCardManuallyTextCardNumberLayout,
            OneTextInputEditText syrconAddCardManuallyTextZipcode,
            OneTextInputLayout syrconAddCardManuallyTextZipcodeLayout) {
        this.rootView = rootView;
        this.syrconAddCardManuallyDescription = syrconAddCardManuallyDescription;
        this.syrconAddCardManuallyHeadline = syrconAddCardManuallyHeadline;
        this.syrconAddCardManuallySubmitButton = syrconAddCardManuallySubmitButton;
        this.syrconAddCardManuallyTextBirthdate = syrconAddCardManuallyTextBirthdate;
        this.syrconAddCardManuallyTextBirthdateLayout = syrconAddCardManuallyTextBirthdateLayout;
        this.syrconAddCardManuallyTextCardNumber = syrconAddCardManuallyTextCardNumber;
        this.syrconAddCardManuallyTextCardNumberLayout = syrconAddCardManuallyTextCardNumberLayout;
        this.syrconAddCardManuallyTextZipcode = syrconAddCardManuallyTextZipcode;
        this.syrconAddCardManuallyTextZipcodeLayout = syrconAddCardManuallyTextZipcodeLayout;
    }

    
    /**
     * Returns the same root instance on every call.
     */
    @Override public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root layout parameters from the file are not
     * applied.
     */
    public static FragmentSyrconAddCardManuallyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSyrconAddCardManuallyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when asked, addView below does it, which needs a non-null
        // parent, and bind sees the same root in both cases.
        View root = inflater.inflate(R.layout.fragment_syrcon_add_card_manually, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSyrconAddCardManuallyBinding bind(View rootView) {
        // The first required view that is missing ends the lookup; its id is reported below.
        int id;
        // Order matters only for the error. With both the headline and the zip code layout
        // missing, the headline is found absent first, so its name is reported.
        missingId: {
            id = R.id.syrcon_add_card_manually_description;
            OneTextView syrconAddCardManuallyDescription = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardManuallyDescription == null) {
                break missingId;
            }

            id = R.id.syrcon_add_card_manually_headline;
            OneTextView syrconAddCardManuallyHeadline = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardManuallyHeadline == null) {
                break missingId;
            }

            id = R.id.syrcon_add_card_manually_submit_button;
            OneButton syrconAddCardManuallySubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardManuallySubmitButton == null) {
                break missingId;
            }

            // Each field is looked up before its input layout, so a layout file missing both
            // reports the text field.
            id = R.id.syrcon_add_card_manually_text_birthdate;
            OneTextInputEditText syrconAddCardManuallyTextBirthdate = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardManuallyTextBirthdate == null) {
                break missingId;
            }

            id = R.id.syrcon_add_card_manually_text_birthdate_layout;
            OneTextInputLayout syrconAddCardManuallyTextBirthdateLayout = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardManuallyTextBirthdateLayout == null) {
                break missingId;
            }

            id = R.id.syrcon_add_card_manually_text_card_number;
            OneTextInputEditText syrconAddCardManuallyTextCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardManuallyTextCardNumber == null) {
                break missingId;
            }

            id = R.id.syrcon_add_card_manually_text_card_number_layout;
            OneTextInputLayout syrconAddCardManuallyTextCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardManuallyTextCardNumberLayout == null) {
                break missingId;
            }

            id = R.id.syrcon_add_card_manually_text_zipcode;
            OneTextInputEditText syrconAddCardManuallyTextZipcode = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardManuallyTextZipcode == null) {
                break missingId;
            }

            // The last lookup; passing it means every required view has been found.
            id = R.id.syrcon_add_card_manually_text_zipcode_layout;
            OneTextInputLayout syrconAddCardManuallyTextZipcodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardManuallyTextZipcodeLayout == null) {
                break missingId;
            }

            // The cast assumes a ScrollView root and throws ClassCastException otherwise; the
            // stored views all come from lookups within that root.
            return new FragmentSyrconAddCardManuallyBinding((ScrollView) rootView,
                    syrconAddCardManuallyDescription, syrconAddCardManuallyHeadline,
                    syrconAddCardManuallySubmitButton, syrconAddCardManuallyTextBirthdate,
                    syrconAddCardManuallyTextBirthdateLayout, syrconAddCardManuallyTextCardNumber,
                    syrconAddCardManuallyTextCardNumberLayout, syrconAddCardManuallyTextZipcode,
                    syrconAddCardManuallyTextZipcodeLayout);
        }
        // getResourceName gives the package-qualified name in package:type/entry form, so the
        // message names the view rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers of inflate or
        // bind never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
