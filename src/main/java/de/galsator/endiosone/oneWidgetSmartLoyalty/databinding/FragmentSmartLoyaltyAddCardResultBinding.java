/*
 * Binds the fragment_smart_loyalty_add_card_result layout, a FrameLayout holding an info view and
 * a progress bar, to typed public fields. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and pass the root to bind, which finds both views or throws a
 * NullPointerException naming the first one missing.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

public final class FragmentSmartLoyaltyAddCardResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final OneInfoView smartLoyaltyAddCardResultContent;

    @NonNull
    public final ProgressBar smartLoyaltyAddCardResultProgress;

    private FragmentSmartLoyaltyAddCardResultBinding(
            @NonNull FrameLayout rootView,
            @NonNull OneInfoView smartLoyaltyAddCardResultContent,
            @NonNull ProgressBar smartLoyaltyAddCardResultProgress
    ) {
        this.rootView = rootView;
        this.smartLoyaltyAddCardResultContent = smartLoyaltyAddCardResultContent;
        this.smartLoyaltyAddCardResultProgress = smartLoyaltyAddCardResultProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSmartLoyaltyAddCardResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartLoyaltyAddCardResultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the FrameLayout root as the return value while still letting a parent supply
        // layout params; the attach happens by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_smart_loyalty_add_card_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartLoyaltyAddCardResultBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so a break from this block leaves it naming the missing
        // view.
        missingId:
        {
            // The content view is checked before the progress bar, so if both are absent the
            // message names smart_loyalty_add_card_result_content.
            id = R.id.smart_loyalty_add_card_result_content;
            OneInfoView smartLoyaltyAddCardResultContent = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardResultContent == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_result_progress;
            ProgressBar smartLoyaltyAddCardResultProgress = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardResultProgress == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException once both
            // children have been found.
            return new FragmentSmartLoyaltyAddCardResultBinding(
                    (FrameLayout) rootView,
                    smartLoyaltyAddCardResultContent,
                    smartLoyaltyAddCardResultProgress
            );
        }
        // A missing progress bar gives a message ending in
        // ":id/smart_loyalty_add_card_result_progress", the full resource name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
