/*
 * Binds the tariff row layout to typed references for eight child views. There are four text
 * views: amount, price, tariff name, and a dropdown amount and description pair. There are also a
 * dropdown icon, an info icon and a nested ConstraintLayout used as a dropdown container. inflate
 * builds the tree from the layout resource and passes its root to bind, which checks the eight
 * children in a fixed order. The private constructor is called only once every one is present. The
 * first absent id ends binding with an exception, so callers never see a binding with unset
 * fields.
 */
package de.galsator.endiosone.oneWidgetBadersuite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBadersuite.R;

public final class BadersuiteViewTariffBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneTextView badersuiteViewTicketAmountView;

    @NonNull
    public final OneTextView badersuiteViewTicketDropdownAmountView;

    @NonNull
    public final OneTextView badersuiteViewTicketDropdownDescriptionView;

    @NonNull
    public final ImageView badersuiteViewTicketDropdownIcon;

    @NonNull
    public final ConstraintLayout badersuiteViewTicketFakeDropdownLayout;

    @NonNull
    public final ImageView badersuiteViewTicketInfoIcon;

    @NonNull
    public final OneTextView badersuiteViewTicketPriceView;

    @NonNull
    public final OneTextView badersuiteViewTicketTariffNameView;

    /**
     * Private, so an instance exists only after bind has found all eight views.
     */
    private BadersuiteViewTariffBinding(@NonNull ConstraintLayout rootView,
            @NonNull OneTextView badersuiteViewTicketAmountView,
            @NonNull OneTextView badersuiteViewTicketDropdownAmountView,
            @NonNull OneTextView badersuiteViewTicketDropdownDescriptionView,
            @NonNull ImageView badersuiteViewTicketDropdownIcon,
            @NonNull ConstraintLayout badersuiteViewTicketFakeDropdownLayout,
            @NonNull ImageView badersuiteViewTicketInfoIcon,
            @NonNull OneTextView badersuiteViewTicketPriceView,
            @NonNull OneTextView badersuiteViewTicketTariffNameView) {
        this.rootView = rootView;
        this.badersuiteViewTicketAmountView = badersuiteViewTicketAmountView;
        this.badersuiteViewTicketDropdownAmountView = badersuiteViewTicketDropdownAmountView;
        this.badersuiteViewTicketDropdownDescriptionView = badersuiteViewTicketDropdownDescriptionView;
        this.badersuiteViewTicketDropdownIcon = badersuiteViewTicketDropdownIcon;
        this.badersuiteViewTicketFakeDropdownLayout = badersuiteViewTicketFakeDropdownLayout;
        this.badersuiteViewTicketInfoIcon = badersuiteViewTicketInfoIcon;
        this.badersuiteViewTicketPriceView = badersuiteViewTicketPriceView;
        this.badersuiteViewTicketTariffNameView = badersuiteViewTicketTariffNameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadersuiteViewTariffBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container-derived layout params are applied and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadersuiteViewTariffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can resolve layout params for the root. The attach
        // flag is fixed to false, so attaching happens only through addView below.
        View root = inflater.inflate(R.layout.badersuite_view_tariff, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same lookups whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static BadersuiteViewTariffBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its id.
        int id;
        // The eight lookups run in declaration order. A break carries id, still set to the failing
        // lookup, out to the error path below, while success returns from inside the block. For
        // example, if the amount, dropdown amount, dropdown description and dropdown icon are all
        // found but the fake dropdown layout is not, the fifth assignment is the last one. The
        // message then names the fake dropdown layout, and the remaining three lookups never run.
        missingId: {
            id = R.id.badersuite_view_ticket_amount_view;
            OneTextView badersuiteViewTicketAmountView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewTicketAmountView == null) {
                break missingId;
            }

            id = R.id.badersuite_view_ticket_dropdown_amount_view;
            OneTextView badersuiteViewTicketDropdownAmountView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewTicketDropdownAmountView == null) {
                break missingId;
            }

            id = R.id.badersuite_view_ticket_dropdown_description_view;
            OneTextView badersuiteViewTicketDropdownDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewTicketDropdownDescriptionView == null) {
                break missingId;
            }

            id = R.id.badersuite_view_ticket_dropdown_icon;
            ImageView badersuiteViewTicketDropdownIcon = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewTicketDropdownIcon == null) {
                break missingId;
            }

            // This lookup also requires the child to be a ConstraintLayout; a child with this id
            // but another class fails at the assignment with ClassCastException rather than being
            // reported as missing.
            id = R.id.badersuite_view_ticket_fake_dropdown_layout;
            ConstraintLayout badersuiteViewTicketFakeDropdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewTicketFakeDropdownLayout == null) {
                break missingId;
            }

            id = R.id.badersuite_view_ticket_info_icon;
            ImageView badersuiteViewTicketInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewTicketInfoIcon == null) {
                break missingId;
            }

            id = R.id.badersuite_view_ticket_price_view;
            OneTextView badersuiteViewTicketPriceView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewTicketPriceView == null) {
                break missingId;
            }

            id = R.id.badersuite_view_ticket_tariff_name_view;
            OneTextView badersuiteViewTicketTariffNameView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewTicketTariffNameView == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // even after all children were found.
            return new BadersuiteViewTariffBinding((ConstraintLayout) rootView, badersuiteViewTicketAmountView,
                    badersuiteViewTicketDropdownAmountView, badersuiteViewTicketDropdownDescriptionView,
                    badersuiteViewTicketDropdownIcon, badersuiteViewTicketFakeDropdownLayout,
                    badersuiteViewTicketInfoIcon, badersuiteViewTicketPriceView, badersuiteViewTicketTariffNameView);
        }
        // Resolves the numeric id to its package:type/entry name so the exception text names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
