/*
 * Binds the fragment_smart_loyalty_add_card_manually layout, a ScrollView with a headline, a
 * description, scan and submit buttons, and two text input fields each with its own input layout,
 * to typed public fields. The inflate overloads inflate the layout without attaching it, attach it
 * to a parent only when asked, and then call bind. bind finds the eight views one at a time, and
 * the private constructor runs only when all of them are present. Any absent view throws a
 * NullPointerException naming the first one found missing, so the fields are never null.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

/**
 * Each text input field and its input layout are held as separate fields and are looked up by
 * separate IDs, so both must be present in the layout.
 */
public final class FragmentSmartLoyaltyAddCardManuallyBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final OneTextView smartLoyaltyAddCardManuallyDescription;

    @NonNull
    public final OneTextView smartLoyaltyAddCardManuallyHeadline;

    @NonNull
    public final OneButton smartLoyaltyAddCardManuallyScanButton;

    @NonNull
    public final OneButton smartLoyaltyAddCardManuallySubmitButton;

    @NonNull
    public final OneTextInputEditText smartLoyaltyAddCardManuallyTextCardNumber;

    @NonNull
    public final OneTextInputLayout smartLoyaltyAddCardManuallyTextCardNumberLayout;

    @NonNull
    public final OneTextInputEditText smartLoyaltyAddCardManuallyTextPassword;

    @NonNull
    public final OneTextInputLayout smartLoyaltyAddCardManuallyTextPasswordLayout;

    /**
     * Only bind calls this constructor, after every argument has been checked for null.
     */
    private FragmentSmartLoyaltyAddCardManuallyBinding(
            @NonNull ScrollView rootView,
            @NonNull OneTextView smartLoyaltyAddCardManuallyDescription,
            @NonNull OneTextView smartLoyaltyAddCardManuallyHeadline,
            @NonNull OneButton smartLoyaltyAddCardManuallyScanButton,
            @NonNull OneButton smartLoyaltyAddCardManuallySubmitButton,
            @NonNull OneTextInputEditText smartLoyaltyAddCardManuallyTextCardNumber,
            @NonNull OneTextInputLayout smartLoyaltyAddCardManuallyTextCardNumberLayout,
            @NonNull OneTextInputEditText smartLoyaltyAddCardManuallyTextPassword,
            @NonNull OneTextInputLayout smartLoyaltyAddCardManuallyTextPasswordLayout
    ) {
        this.rootView = rootView;
        this.smartLoyaltyAddCardManuallyDescription = smartLoyaltyAddCardManuallyDescription;
        this.smartLoyaltyAddCardManuallyHeadline = smartLoyaltyAddCardManuallyHeadline;
        this.smartLoyaltyAddCardManuallyScanButton = smartLoyaltyAddCardManuallyScanButton;
        this.smartLoyaltyAddCardManuallySubmitButton = smartLoyaltyAddCardManuallySubmitButton;
        this.smartLoyaltyAddCardManuallyTextCardNumber = smartLoyaltyAddCardManuallyTextCardNumber;
        this.smartLoyaltyAddCardManuallyTextCardNumberLayout = smartLoyaltyAddCardManuallyTextCardNumberLayout;
        this.smartLoyaltyAddCardManuallyTextPassword = smartLoyaltyAddCardManuallyTextPassword;
        this.smartLoyaltyAddCardManuallyTextPasswordLayout = smartLoyaltyAddCardManuallyTextPasswordLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSmartLoyaltyAddCardManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no layout params taken from a parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartLoyaltyAddCardManuallyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching inside inflate would return the parent rather than the ScrollView, so this
        // passes false and leaves attaching to the next step; the parent, when given, still
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_smart_loyalty_add_card_manually, parent, false);
        if (attachToParent) {
            // parent must not be null here; attachToParent set to true with a null parent throws
            // before any view is bound.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartLoyaltyAddCardManuallyBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the code after this block, where id still holds the ID last
        // assigned, which names the missing view.
        missingId:
        {
            // The order of these checks decides which ID the error names: with both the card
            // number field and the password layout missing, the message names the card number
            // field, because it is checked first.
            id = R.id.smart_loyalty_add_card_manually_description;
            OneTextView smartLoyaltyAddCardManuallyDescription = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardManuallyDescription == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_manually_headline;
            OneTextView smartLoyaltyAddCardManuallyHeadline = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardManuallyHeadline == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_manually_scan_button;
            OneButton smartLoyaltyAddCardManuallyScanButton = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardManuallyScanButton == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_manually_submit_button;
            OneButton smartLoyaltyAddCardManuallySubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardManuallySubmitButton == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_manually_text_card_number;
            OneTextInputEditText smartLoyaltyAddCardManuallyTextCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardManuallyTextCardNumber == null) {
                break missingId;
            }

            // The input layout is checked apart from its text field, so a layout that keeps the
            // field but drops this wrapper still fails here.
            id = R.id.smart_loyalty_add_card_manually_text_card_number_layout;
            OneTextInputLayout smartLoyaltyAddCardManuallyTextCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardManuallyTextCardNumberLayout == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_manually_text_password;
            OneTextInputEditText smartLoyaltyAddCardManuallyTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardManuallyTextPassword == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_manually_text_password_layout;
            OneTextInputLayout smartLoyaltyAddCardManuallyTextPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardManuallyTextPasswordLayout == null) {
                break missingId;
            }

            // The root must be a ScrollView; any other root type fails this cast with
            // ClassCastException, although every child was found.
            return new FragmentSmartLoyaltyAddCardManuallyBinding(
                    (ScrollView) rootView,
                    smartLoyaltyAddCardManuallyDescription,
                    smartLoyaltyAddCardManuallyHeadline,
                    smartLoyaltyAddCardManuallyScanButton,
                    smartLoyaltyAddCardManuallySubmitButton,
                    smartLoyaltyAddCardManuallyTextCardNumber,
                    smartLoyaltyAddCardManuallyTextCardNumberLayout,
                    smartLoyaltyAddCardManuallyTextPassword,
                    smartLoyaltyAddCardManuallyTextPasswordLayout
            );
        }
        // The message gives the full package:id/entry resource name, which points straight at the
        // view to restore in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
