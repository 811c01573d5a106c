/*
 * Binds the fragment_smart_loyalty_add_card layout, a ScrollView holding two buttons, three text
 * views and a tip image inside a LinearLayout, to typed public fields. The inflate overloads
 * inflate the layout, optionally add it to a parent, then hand the root to bind, which finds all
 * seven views and runs the only constructor. Because bind returns only after every lookup
 * succeeds, each public field is non-null for the binding's whole life. The first view missing
 * from the layout ends the process with a NullPointerException that names it; the views checked
 * after it are never looked at.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

/**
 * Instances come only from bind, through inflate or directly, since the constructor is private.
 */
public final class FragmentSmartLoyaltyAddCardBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final OneButton smartLoyaltyAddCardButtonManual;

    @NonNull
    public final OneButton smartLoyaltyAddCardButtonScan;

    @NonNull
    public final OneTextView smartLoyaltyAddCardDescription;

    @NonNull
    public final OneTextView smartLoyaltyAddCardHeadline;

    @NonNull
    public final OneTextView smartLoyaltyAddCardTip;

    @NonNull
    public final ImageView smartLoyaltyAddCardTipImage;

    @NonNull
    public final LinearLayout smartLoyaltyAddCardTipLayout;

    private FragmentSmartLoyaltyAddCardBinding(
            @NonNull ScrollView rootView,
            @NonNull OneButton smartLoyaltyAddCardButtonManual,
            @NonNull OneButton smartLoyaltyAddCardButtonScan,
            @NonNull OneTextView smartLoyaltyAddCardDescription,
            @NonNull OneTextView smartLoyaltyAddCardHeadline,
            @NonNull OneTextView smartLoyaltyAddCardTip,
            @NonNull ImageView smartLoyaltyAddCardTipImage,
            @NonNull LinearLayout smartLoyaltyAddCardTipLayout
    ) {
        this.rootView = rootView;
        this.smartLoyaltyAddCardButtonManual = smartLoyaltyAddCardButtonManual;
        this.smartLoyaltyAddCardButtonScan = smartLoyaltyAddCardButtonScan;
        this.smartLoyaltyAddCardDescription = smartLoyaltyAddCardDescription;
        this.smartLoyaltyAddCardHeadline = smartLoyaltyAddCardHeadline;
        this.smartLoyaltyAddCardTip = smartLoyaltyAddCardTip;
        this.smartLoyaltyAddCardTipImage = smartLoyaltyAddCardTipImage;
        this.smartLoyaltyAddCardTipLayout = smartLoyaltyAddCardTipLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSmartLoyaltyAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached, ready
        // for the caller to add or return from a fragment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartLoyaltyAddCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false is passed even when a parent is given: the parent still supplies layout params,
        // but the call returns the ScrollView root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_smart_loyalty_add_card, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true fails here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartLoyaltyAddCardBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so breaking out of this block leaves id naming the view
        // that was not found.
        missingId:
        {
            // Lookups run in this fixed order, and only the first failure is reported: if both the
            // headline and the tip are absent, the message names smart_loyalty_add_card_headline,
            // because it is checked earlier.
            id = R.id.smart_loyalty_add_card_button_manual;
            OneButton smartLoyaltyAddCardButtonManual = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardButtonManual == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_button_scan;
            OneButton smartLoyaltyAddCardButtonScan = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardButtonScan == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_description;
            OneTextView smartLoyaltyAddCardDescription = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardDescription == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_headline;
            OneTextView smartLoyaltyAddCardHeadline = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardHeadline == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_tip;
            OneTextView smartLoyaltyAddCardTip = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardTip == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_tip_image;
            ImageView smartLoyaltyAddCardTipImage = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardTipImage == null) {
                break missingId;
            }

            id = R.id.smart_loyalty_add_card_tip_layout;
            LinearLayout smartLoyaltyAddCardTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartLoyaltyAddCardTipLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a ScrollView, even if
            // all seven children were found.
            return new FragmentSmartLoyaltyAddCardBinding(
                    (ScrollView) rootView,
                    smartLoyaltyAddCardButtonManual,
                    smartLoyaltyAddCardButtonScan,
                    smartLoyaltyAddCardDescription,
                    smartLoyaltyAddCardHeadline,
                    smartLoyaltyAddCardTip,
                    smartLoyaltyAddCardTipImage,
                    smartLoyaltyAddCardTipLayout
            );
        }
        // For example, a missing tip layout gives "Missing required view with ID: " followed by
        // its package:id/smart_loyalty_add_card_tip_layout resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
