/*
 * Gives typed access to the configurable agreement screen: a ScrollView root with a title and a
 * description OneTextView. Callers use inflate or bind, and both end in bind. bind resolves each
 * view by ID in a fixed order and stops at the first one that is missing. The error names only
 * that first missing view, even if later ones are absent too.
 */
package de.galsator.endiosone.oneWidgetLottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetLottery.R;

public final class FragmentLotteryConfigurableAgreementBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final OneTextView fragmentLotteryConfigurableAgreementDescription;

    @NonNull
    public final OneTextView fragmentLotteryConfigurableAgreementTitle;

    /**
     * Private so that instances are created only through bind, after every required view has been
     * found.
     */
    private FragmentLotteryConfigurableAgreementBinding(@NonNull ScrollView rootView,
                                                        @NonNull OneTextView fragmentLotteryConfigurableAgreementDescription,
                                                        @NonNull OneTextView fragmentLotteryConfigurableAgreementTitle) {
        this.rootView = rootView;
        this.fragmentLotteryConfigurableAgreementDescription = fragmentLotteryConfigurableAgreementDescription;
        this.fragmentLotteryConfigurableAgreementTitle = fragmentLotteryConfigurableAgreementTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLotteryConfigurableAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout params in the root element are not applied, and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLotteryConfigurableAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching is requested, so that the parent receives the view
        // through a single explicit addView call.
        View root = inflater.inflate(R.layout.fragment_lottery_configurable_agreement, parent, false);
        // Passing true with a null parent fails with a NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLotteryConfigurableAgreementBinding bind(@NonNull View rootView) {
        int id;
        // The order of the lookups decides which ID is reported: if both views are missing, the
        // error names the description.
        missingId: {
            id = R.id.fragment_lottery_configurable_agreement_description;
            OneTextView fragmentLotteryConfigurableAgreementDescription = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLotteryConfigurableAgreementDescription == null) {
                break missingId;
            }

            // id is reassigned before each lookup so that a break always carries the ID of the
            // view that failed.
            id = R.id.fragment_lottery_configurable_agreement_title;
            OneTextView fragmentLotteryConfigurableAgreementTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLotteryConfigurableAgreementTitle == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ScrollView. Calling bind on a view from
            // another layout throws ClassCastException here.
            return new FragmentLotteryConfigurableAgreementBinding((ScrollView) rootView,
                    fragmentLotteryConfigurableAgreementDescription, fragmentLotteryConfigurableAgreementTitle);
        }
        // getResourceName turns the numeric ID into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
