/*
 * Binds the sum bottom sheet layout to typed references for one button and three text views: sum,
 * sum description and tax. inflate creates the tree from the layout resource and always hands the
 * root to bind. bind finds the four children in order and builds the binding only if none is
 * missing. The binding owns no state beyond these final references, so every access goes to the
 * same views of one inflated tree.
 */
package de.galsator.endiosone.oneWidgetBadersuite.databinding;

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
import de.galsator.endiosone.oneWidgetBadersuite.R;

public final class BadersuiteViewSumBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneButton badersuiteFragmentSelectTicketButton;

    @NonNull
    public final OneTextView badersuiteFragmentSelectTicketSumDescriptionView;

    @NonNull
    public final OneTextView badersuiteFragmentSelectTicketSumTaxView;

    @NonNull
    public final OneTextView badersuiteFragmentSelectTicketSumView;

    /**
     * Private, so a binding is only ever built by bind after all four lookups succeed.
     */
    private BadersuiteViewSumBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull OneButton badersuiteFragmentSelectTicketButton,
            @NonNull OneTextView badersuiteFragmentSelectTicketSumDescriptionView,
            @NonNull OneTextView badersuiteFragmentSelectTicketSumTaxView,
            @NonNull OneTextView badersuiteFragmentSelectTicketSumView) {
        this.rootView = rootView;
        this.badersuiteFragmentSelectTicketButton = badersuiteFragmentSelectTicketButton;
        this.badersuiteFragmentSelectTicketSumDescriptionView = badersuiteFragmentSelectTicketSumDescriptionView;
        this.badersuiteFragmentSelectTicketSumTaxView = badersuiteFragmentSelectTicketSumTaxView;
        this.badersuiteFragmentSelectTicketSumView = badersuiteFragmentSelectTicketSumView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadersuiteViewSumBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to derive root layout params from, and the root
        // is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadersuiteViewSumBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater set the root's layout params, while the false flag keeps
        // attaching under the explicit control of the branch below.
        View root = inflater.inflate(R.layout.badersuite_view_sum_bottom_sheet, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadersuiteViewSumBottomSheetBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its id.
        int id;
        // On a missing view, break leaves this block with id set to the lookup that failed, and
        // the code after the block builds the error from it. Success returns from inside, so the
        // throw is reached only on failure. For example, if the button and sum description are
        // present but the tax view is absent, the tax view id is reported.
        missingId: {
            id = R.id.badersuite_fragment_select_ticket_button;
            OneButton badersuiteFragmentSelectTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentSelectTicketButton == null) {
                break missingId;
            }

            id = R.id.badersuite_fragment_select_ticket_sum_description_view;
            OneTextView badersuiteFragmentSelectTicketSumDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentSelectTicketSumDescriptionView == null) {
                break missingId;
            }

            id = R.id.badersuite_fragment_select_ticket_sum_tax_view;
            OneTextView badersuiteFragmentSelectTicketSumTaxView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentSelectTicketSumTaxView == null) {
                break missingId;
            }

            id = R.id.badersuite_fragment_select_ticket_sum_view;
            OneTextView badersuiteFragmentSelectTicketSumView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentSelectTicketSumView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another root type makes this cast throw
            // ClassCastException.
            return new BadersuiteViewSumBottomSheetBinding((ConstraintLayout) rootView,
                    badersuiteFragmentSelectTicketButton, badersuiteFragmentSelectTicketSumDescriptionView,
                    badersuiteFragmentSelectTicketSumTaxView, badersuiteFragmentSelectTicketSumView);
        }
        // The numeric id is turned into its package:type/entry name so the exception identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
