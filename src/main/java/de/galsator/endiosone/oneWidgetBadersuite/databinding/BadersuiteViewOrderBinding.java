/*
 * Binds the order row layout to typed references for amount, date, pool name and tariff name text
 * views and a CTA icon. The inflate overloads build the tree from the layout resource and always
 * finish in bind. bind looks up the five children in a fixed sequence before constructing the
 * holder through the private constructor. A missing child stops the sequence and raises an
 * exception that names the first absent id.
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

public final class BadersuiteViewOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneTextView badersuiteViewOrderAmount;

    @NonNull
    public final ImageView badersuiteViewOrderCtaIcon;

    @NonNull
    public final OneTextView badersuiteViewOrderDate;

    @NonNull
    public final OneTextView badersuiteViewOrderPoolName;

    @NonNull
    public final OneTextView badersuiteViewOrderTariffName;

    /**
     * Only reachable from bind, so each field is guaranteed non-null once an instance exists.
     */
    private BadersuiteViewOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull OneTextView badersuiteViewOrderAmount, @NonNull ImageView badersuiteViewOrderCtaIcon,
            @NonNull OneTextView badersuiteViewOrderDate, @NonNull OneTextView badersuiteViewOrderPoolName,
            @NonNull OneTextView badersuiteViewOrderTariffName) {
        this.rootView = rootView;
        this.badersuiteViewOrderAmount = badersuiteViewOrderAmount;
        this.badersuiteViewOrderCtaIcon = badersuiteViewOrderCtaIcon;
        this.badersuiteViewOrderDate = badersuiteViewOrderDate;
        this.badersuiteViewOrderPoolName = badersuiteViewOrderPoolName;
        this.badersuiteViewOrderTariffName = badersuiteViewOrderTariffName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadersuiteViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root carries no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadersuiteViewOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is never done by the inflater
        // here.
        View root = inflater.inflate(R.layout.badersuite_view_order, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadersuiteViewOrderBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its id.
        int id;
        // A break exits this labeled block with id still holding the lookup that failed; a
        // successful path returns before reaching the throw. For example, a layout lacking only
        // the date view keeps the amount and icon lookups, stops at the third check, and reports
        // the date id.
        missingId: {
            id = R.id.badersuite_view_order_amount;
            OneTextView badersuiteViewOrderAmount = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewOrderAmount == null) {
                break missingId;
            }

            id = R.id.badersuite_view_order_cta_icon;
            ImageView badersuiteViewOrderCtaIcon = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewOrderCtaIcon == null) {
                break missingId;
            }

            id = R.id.badersuite_view_order_date;
            OneTextView badersuiteViewOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewOrderDate == null) {
                break missingId;
            }

            id = R.id.badersuite_view_order_pool_name;
            OneTextView badersuiteViewOrderPoolName = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewOrderPoolName == null) {
                break missingId;
            }

            id = R.id.badersuite_view_order_tariff_name;
            OneTextView badersuiteViewOrderTariffName = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteViewOrderTariffName == null) {
                break missingId;
            }

            // Assumes the root view is a ConstraintLayout; any other root type fails this cast
            // with ClassCastException.
            return new BadersuiteViewOrderBinding((ConstraintLayout) rootView, badersuiteViewOrderAmount,
                    badersuiteViewOrderCtaIcon, badersuiteViewOrderDate, badersuiteViewOrderPoolName,
                    badersuiteViewOrderTariffName);
        }
        // Turns the failing numeric id into its package:type/entry resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
