/*
 * Binds the donation platform main screen layout to typed view references, so callers reach each
 * view without repeated lookups. inflate creates the layout and delegates to bind. bind looks up
 * every required child by id, wraps the three included sub-layouts in their own binding classes,
 * and builds the binding only if all lookups succeed. Any missing view aborts with a
 * NullPointerException naming that view's resource, so any binding that exists holds only non-null
 * references.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.foundation.views.RoundedImageView;
import de.galsator.endiosone.oneWidgetDonationPlatform.R;

/**
 * Fields are final and public so callers read views directly; the constructor sets each one once
 * and nothing replaces them.
 */
public final class OneWidgetDonationPlatformActivityMainBinding implements ViewBinding {
    /**
     * The inflated root view, which getRoot returns for use as the screen's content.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final RoundedImageView donationPlatformActivityMainDoSomethingGreat;
    @NonNull
    public final OneTextView donationPlatformActivityMainFirstTitle;
    @NonNull
    public final OneButton donationPlatformActivityMainGenerateCode;
    @NonNull
    public final OneButton donationPlatformActivityMainOpenWeb;
    @NonNull
    public final ScrollView donationPlatformActivityMainScrollContainer;
    @NonNull
    public final OneTextView donationPlatformActivityMainYouDecide;
    /**
     * Included sub-layouts are exposed as their own bindings rather than plain views, so their
     * children are reached as generatedLayout.donationPlatformActivityMainCodeValue and similar.
     */
    @NonNull
    public final OneWidgetDonationPlatformCodeGeneratedBinding generatedLayout;
    @NonNull
    public final OneWidgetDonationPlatformCodeIsAvailableBinding isAvailableLayout;
    @NonNull
    public final OneWidgetDonationPlatformCodeIsNotAvailableBinding isNotAvailableLayout;
    @NonNull
    public final OneToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private OneWidgetDonationPlatformActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView donationPlatformActivityMainDoSomethingGreat, @NonNull OneTextView donationPlatformActivityMainFirstTitle, @NonNull OneButton donationPlatformActivityMainGenerateCode, @NonNull OneButton donationPlatformActivityMainOpenWeb, @NonNull ScrollView donationPlatformActivityMainScrollContainer, @NonNull OneTextView donationPlatformActivityMainYouDecide, @NonNull OneWidgetDonationPlatformCodeGeneratedBinding generatedLayout, @NonNull OneWidgetDonationPlatformCodeIsAvailableBinding isAvailableLayout, @NonNull OneWidgetDonationPlatformCodeIsNotAvailableBinding isNotAvailableLayout, @NonNull OneToolbar toolbar) {
        this.rootView = rootView;
        this.donationPlatformActivityMainDoSomethingGreat = donationPlatformActivityMainDoSomethingGreat;
        this.donationPlatformActivityMainFirstTitle = donationPlatformActivityMainFirstTitle;
        this.donationPlatformActivityMainGenerateCode = donationPlatformActivityMainGenerateCode;
        this.donationPlatformActivityMainOpenWeb = donationPlatformActivityMainOpenWeb;
        this.donationPlatformActivityMainScrollContainer = donationPlatformActivityMainScrollContainer;
        this.donationPlatformActivityMainYouDecide = donationPlatformActivityMainYouDecide;
        this.generatedLayout = generatedLayout;
        this.isAvailableLayout = isAvailableLayout;
        this.isNotAvailableLayout = isNotAvailableLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root captured at bind time; no new view is created per call.
        return this.rootView;
    }

    @NonNull
    public static OneWidgetDonationPlatformActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the inflater ignores the root element's layout params
        // and the view stays detached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static OneWidgetDonationPlatformActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the returned root is
        // always the inflated layout itself and bind searches inside it. When attachToParent is
        // true the parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.one_widget_donation_platform_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static OneWidgetDonationPlatformActivityMainBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and left untouched after a success, so when any
        // check fails the fall-through below still holds the id of the view that was not found.
        int id = R.id.donation_platform_activity_main_do_something_great;
        RoundedImageView donationPlatformActivityMainDoSomethingGreat = (RoundedImageView)ViewBindings.findChildViewById(rootView, id);
        if (donationPlatformActivityMainDoSomethingGreat != null) {
            id = R.id.donation_platform_activity_main_first_title;
            OneTextView donationPlatformActivityMainFirstTitle = (OneTextView)ViewBindings.findChildViewById(rootView, id);
            if (donationPlatformActivityMainFirstTitle != null) {
                id = R.id.donation_platform_activity_main_generate_code;
                OneButton donationPlatformActivityMainGenerateCode = (OneButton)ViewBindings.findChildViewById(rootView, id);
                if (donationPlatformActivityMainGenerateCode != null) {
                    id = R.id.donation_platform_activity_main_open_web;
                    OneButton donationPlatformActivityMainOpenWeb = (OneButton)ViewBindings.findChildViewById(rootView, id);
                    if (donationPlatformActivityMainOpenWeb != null) {
                        id = R.id.donation_platform_activity_main_scroll_container;
                        ScrollView donationPlatformActivityMainScrollContainer = (ScrollView)ViewBindings.findChildViewById(rootView, id);
                        if (donationPlatformActivityMainScrollContainer != null) {
                            id = R.id.donation_platform_activity_main_you_decide;
                            OneTextView donationPlatformActivityMainYouDecide = (OneTextView)ViewBindings.findChildViewById(rootView, id);
                            if (donationPlatformActivityMainYouDecide != null) {
                                id = R.id.generated_layout;
                                // Included layouts are fetched as plain Views and handed to the
                                // nested bind, which throws its own exception if one of its
                                // children is missing.
                                View childView = ViewBindings.findChildViewById(rootView, id);
                                if (childView != null) {
                                    OneWidgetDonationPlatformCodeGeneratedBinding generatedLayout = OneWidgetDonationPlatformCodeGeneratedBinding.bind(childView);
                                    id = R.id.is_available_layout;
                                    childView = ViewBindings.findChildViewById(rootView, id);
                                    if (childView != null) {
                                        OneWidgetDonationPlatformCodeIsAvailableBinding isAvailableLayout = OneWidgetDonationPlatformCodeIsAvailableBinding.bind(childView);
                                        id = R.id.is_not_available_layout;
                                        childView = ViewBindings.findChildViewById(rootView, id);
                                        if (childView != null) {
                                            OneWidgetDonationPlatformCodeIsNotAvailableBinding isNotAvailableLayout = OneWidgetDonationPlatformCodeIsNotAvailableBinding.bind(childView);
                                            id = R.id.toolbar;
                                            OneToolbar toolbar = (OneToolbar)ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                // Every lookup succeeded; rootView is cast to
                                                // ConstraintLayout, so a layout whose root is
                                                // another type throws ClassCastException here.
                                                return new OneWidgetDonationPlatformActivityMainBinding((ConstraintLayout)rootView, donationPlatformActivityMainDoSomethingGreat, donationPlatformActivityMainFirstTitle, donationPlatformActivityMainGenerateCode, donationPlatformActivityMainOpenWeb, donationPlatformActivityMainScrollContainer, donationPlatformActivityMainYouDecide, generatedLayout, isAvailableLayout, isNotAvailableLayout, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the toolbar lookup returned null, id is R.id.toolbar, getResourceName yields
        // its full name in package:id/toolbar form, and the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
