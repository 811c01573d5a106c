/*
 * Binds the sub-layout that shows a created donation code, exposing the code text, its label and
 * the copy and use-now buttons. bind looks up the four children by id and treats the root itself
 * as the container view. As a result the same ConstraintLayout is returned by getRoot and held in
 * donationPlatformActivityMainDonationCodeGenerated. The main screen binding calls bind on its
 * included view, while inflate serves callers that create this layout on its own.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDonationPlatform.R;

public final class OneWidgetDonationPlatformCodeGeneratedBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    @NonNull
    public final OneTextView donationPlatformActivityMainCodeValue;
    @NonNull
    public final OneButton donationPlatformActivityMainCopy;
    /**
     * Same object as rootView, exposed under the container's id name so callers can address the
     * whole block by that name.
     */
    @NonNull
    public final ConstraintLayout donationPlatformActivityMainDonationCodeGenerated;
    @NonNull
    public final OneButton donationPlatformActivityMainUseNow;
    @NonNull
    public final OneTextView donationPlatformActivityMainYourCode;

    private OneWidgetDonationPlatformCodeGeneratedBinding(@NonNull ConstraintLayout rootView, @NonNull OneTextView donationPlatformActivityMainCodeValue, @NonNull OneButton donationPlatformActivityMainCopy, @NonNull ConstraintLayout donationPlatformActivityMainDonationCodeGenerated, @NonNull OneButton donationPlatformActivityMainUseNow, @NonNull OneTextView donationPlatformActivityMainYourCode) {
        this.rootView = rootView;
        this.donationPlatformActivityMainCodeValue = donationPlatformActivityMainCodeValue;
        this.donationPlatformActivityMainCopy = donationPlatformActivityMainCopy;
        this.donationPlatformActivityMainDonationCodeGenerated = donationPlatformActivityMainDonationCodeGenerated;
        this.donationPlatformActivityMainUseNow = donationPlatformActivityMainUseNow;
        this.donationPlatformActivityMainYourCode = donationPlatformActivityMainYourCode;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OneWidgetDonationPlatformCodeGeneratedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static OneWidgetDonationPlatformCodeGeneratedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, so bind always searches the new layout's own
        // root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.one_widget_donation_platform_code_generated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static OneWidgetDonationPlatformCodeGeneratedBinding bind(@NonNull View rootView) {
        // As in the main binding, id tracks the latest lookup so the fall-through below names the
        // view that was missing.
        int id = R.id.donation_platform_activity_main_code_value;
        OneTextView donationPlatformActivityMainCodeValue = (OneTextView)ViewBindings.findChildViewById(rootView, id);
        if (donationPlatformActivityMainCodeValue != null) {
            id = R.id.donation_platform_activity_main_copy;
            OneButton donationPlatformActivityMainCopy = (OneButton)ViewBindings.findChildViewById(rootView, id);
            if (donationPlatformActivityMainCopy != null) {
                // The container needs no lookup because it is the root. The cast throws
                // ClassCastException if the root is not a ConstraintLayout, and id keeps the copy
                // button's id because nothing can be missing at this step.
                ConstraintLayout donationPlatformActivityMainDonationCodeGenerated = (ConstraintLayout)rootView;
                id = R.id.donation_platform_activity_main_use_now;
                OneButton donationPlatformActivityMainUseNow = (OneButton)ViewBindings.findChildViewById(rootView, id);
                if (donationPlatformActivityMainUseNow != null) {
                    id = R.id.donation_platform_activity_main_your_code;
                    OneTextView donationPlatformActivityMainYourCode = (OneTextView)ViewBindings.findChildViewById(rootView, id);
                    if (donationPlatformActivityMainYourCode != null) {
                        // The root is passed twice, as rootView and as the container field.
                        return new OneWidgetDonationPlatformCodeGeneratedBinding(donationPlatformActivityMainDonationCodeGenerated, donationPlatformActivityMainCodeValue, donationPlatformActivityMainCopy, donationPlatformActivityMainDonationCodeGenerated, donationPlatformActivityMainUseNow, donationPlatformActivityMainYourCode);
                    }
                }
            }
        }

        // Example: with the use-now button absent, id holds
        // R.id.donation_platform_activity_main_use_now, and its resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
