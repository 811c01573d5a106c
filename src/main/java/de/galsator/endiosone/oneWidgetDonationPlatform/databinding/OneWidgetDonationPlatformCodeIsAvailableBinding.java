/*
 * Binds the small layout shown when a donation code is available, holding the root LinearLayout
 * and one text view. bind treats the root as the container and checks the single required child.
 * It then either builds the binding or throws a NullPointerException naming the missing id.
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

public final class OneWidgetDonationPlatformCodeIsAvailableBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout donationPlatformActivityMainDonationCodeIsAvailable;
    @NonNull
    public final OneTextView donationPlatformActivityMainSupportYourProject;

    private OneWidgetDonationPlatformCodeIsAvailableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout donationPlatformActivityMainDonationCodeIsAvailable, @NonNull OneTextView donationPlatformActivityMainSupportYourProject) {
        this.rootView = rootView;
        this.donationPlatformActivityMainDonationCodeIsAvailable = donationPlatformActivityMainDonationCodeIsAvailable;
        this.donationPlatformActivityMainSupportYourProject = donationPlatformActivityMainSupportYourProject;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout captured at bind time.
        return this.rootView;
    }

    @NonNull
    public static OneWidgetDonationPlatformCodeIsAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static OneWidgetDonationPlatformCodeIsAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added when requested, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.one_widget_donation_platform_code_is_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static OneWidgetDonationPlatformCodeIsAvailableBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before the child check.
        LinearLayout donationPlatformActivityMainDonationCodeIsAvailable = (LinearLayout)rootView;
        int id = R.id.donation_platform_activity_main_support_your_project;
        OneTextView donationPlatformActivityMainSupportYourProject = (OneTextView)ViewBindings.findChildViewById(rootView, id);
        // Only one child is required, so the error branch is inline and id can only be the support
        // text's id.
        if (donationPlatformActivityMainSupportYourProject == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The root fills both the rootView and the container parameter.
            return new OneWidgetDonationPlatformCodeIsAvailableBinding(donationPlatformActivityMainDonationCodeIsAvailable, donationPlatformActivityMainDonationCodeIsAvailable, donationPlatformActivityMainSupportYourProject);
        }
    }
}
