/*
 * Binds the select-ticket layout to typed view references. Either inflate method turns the layout
 * resource into a view tree and passes its root to bind. bind finds the headline and description
 * text views, the recycler view and the sum bottom sheet, then builds the holder. Every field is
 * set once in the private constructor, so a caller gets all four views or an exception, never a
 * partly filled binding.
 */
package de.galsator.endiosone.oneWidgetBadersuite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBadersuite.R;
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectticket.views.SumBottomSheet;

public final class BadersuiteFragmentSelectTicketBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final OneTextView badersuiteFragmentSelectTicketDescriptionView;

    @NonNull
    public final OneTextView badersuiteFragmentSelectTicketHeadlineView;

    @NonNull
    public final RecyclerView badersuiteFragmentSelectTicketRecyclerView;

    @NonNull
    public final SumBottomSheet badersuiteFragmentSelectTicketSumBottomSheet;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has already
     * succeeded.
     */
    private BadersuiteFragmentSelectTicketBinding(@NonNull CoordinatorLayout rootView,
            @NonNull OneTextView badersuiteFragmentSelectTicketDescriptionView,
            @NonNull OneTextView badersuiteFragmentSelectTicketHeadlineView,
            @NonNull RecyclerView badersuiteFragmentSelectTicketRecyclerView,
            @NonNull SumBottomSheet badersuiteFragmentSelectTicketSumBottomSheet) {
        this.rootView = rootView;
        this.badersuiteFragmentSelectTicketDescriptionView = badersuiteFragmentSelectTicketDescriptionView;
        this.badersuiteFragmentSelectTicketHeadlineView = badersuiteFragmentSelectTicketHeadlineView;
        this.badersuiteFragmentSelectTicketRecyclerView = badersuiteFragmentSelectTicketRecyclerView;
        this.badersuiteFragmentSelectTicketSumBottomSheet = badersuiteFragmentSelectTicketSumBottomSheet;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadersuiteFragmentSelectTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater cannot derive layout params for the root, and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadersuiteFragmentSelectTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it. The
        // attach flag is always false here, so attaching happens only in the explicit addView step
        // below.
        View root = inflater.inflate(R.layout.badersuite_fragment_select_ticket, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadersuiteFragmentSelectTicketBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried, and
        // success returns from inside it, so the code after the block runs only on failure. For
        // example, if the description view is found but the headline is not, id holds the headline
        // id and the message names that view.
        missingId: {
            id = R.id.badersuite_fragment_select_ticket_description_view;
            OneTextView badersuiteFragmentSelectTicketDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentSelectTicketDescriptionView == null) {
                break missingId;
            }

            id = R.id.badersuite_fragment_select_ticket_headline_view;
            OneTextView badersuiteFragmentSelectTicketHeadlineView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentSelectTicketHeadlineView == null) {
                break missingId;
            }

            id = R.id.badersuite_fragment_select_ticket_recycler_view;
            RecyclerView badersuiteFragmentSelectTicketRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentSelectTicketRecyclerView == null) {
                break missingId;
            }

            id = R.id.badersuite_fragment_select_ticket_sum_bottom_sheet;
            SumBottomSheet badersuiteFragmentSelectTicketSumBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentSelectTicketSumBottomSheet == null) {
                break missingId;
            }

            // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException
            // even when all four children exist.
            return new BadersuiteFragmentSelectTicketBinding((CoordinatorLayout) rootView,
                    badersuiteFragmentSelectTicketDescriptionView, badersuiteFragmentSelectTicketHeadlineView,
                    badersuiteFragmentSelectTicketRecyclerView, badersuiteFragmentSelectTicketSumBottomSheet);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the error
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
