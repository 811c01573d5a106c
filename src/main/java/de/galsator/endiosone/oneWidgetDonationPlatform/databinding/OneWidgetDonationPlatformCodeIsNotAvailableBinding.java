/*
 * Binds the layout shown when no donation code is available: a root LinearLayout with two required
 * text views. bind casts the root, looks up both texts in order, and builds the binding only when
 * both exist. Otherwise it throws a NullPointerException naming whichever id was checked last.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDonationPlatform.R;

public final class OneWidgetDonationPlatformCodeIsNotAvailableBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout donationPlatformActivityMainDonationCodeIsNotAvailable;
    @NonNull
    public final OneTextView donationPlatformActivityMainNoCodeAvailable;
    @NonNull
    public final OneTextView donationPlatformActivityMainWeWillInformYou;

    private OneWidgetDonationPlatformCodeIsNotAvailableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout donationPlatformActivityMainDonationCodeIsNotAvailable, @NonNull OneTextView donationPlatformActivityMainNoCodeAvailable, @NonNull OneTextView donationPlatformActivityMainWeWillInformYou) {
        this.rootView = rootView;
        this.donationPlatformActivityMainDonationCodeIsNotAvailable = donationPlatformActivityMainDonationCodeIsNotAvailable;
        this.donationPlatformActivityMainNoCodeAvailable = donationPlatformActivityMainNoCodeAvailable;
        this.donationPlatformActivityMainWeWillInformYou = donationPlatformActivityMainWeWillInformYou;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OneWidgetDonationPlatformCodeIsNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static OneWidgetDonationPlatformCodeIsNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards when requested, so bind searches this layout's
        // own root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.one_widget_donation_platform_code_is_not_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static OneWidgetDonationPlatformCodeIsNotAvailableBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException instead of the missing-view error.
        LinearLayout donationPlatformActivityMainDonationCodeIsNotAvailable = (LinearLayout)rootView;
        // id is overwritten only when the first text was found, so its value at the throw
        // identifies which lookup failed.
        int id = R.id.donation_platform_activity_main_no_code_available;
        OneTextView donationPlatformActivityMainNoCodeAvailable = (OneTextView)ViewBindings.findChildViewById(rootView, id);
        if (donationPlatformActivityMainNoCodeAvailable != null) {
            id = R.id.donation_platform_activity_main_we_will_inform_you;
            OneTextView donationPlatformActivityMainWeWillInformYou = (OneTextView)ViewBindings.findChildViewById(rootView, id);
            if (donationPlatformActivityMainWeWillInformYou != null) {
                // The root is passed as both rootView and the container field.
                return new OneWidgetDonationPlatformCodeIsNotAvailableBinding(donationPlatformActivityMainDonationCodeIsNotAvailable, donationPlatformActivityMainDonationCodeIsNotAvailable, donationPlatformActivityMainNoCodeAvailable, donationPlatformActivityMainWeWillInformYou);
            }
        }

        // Example: if the no-code text exists but the inform text does not, id is
        // R.id.donation_platform_activity_main_we_will_inform_you and its resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
