/*
 * Wraps the offers list screen's layout so callers get typed references to its views. inflate
 * loads the layout without attaching it, optionally adds it to the parent itself, and then passes
 * the root to bind. bind looks up the filter sheet, error text, progress frame and recycler view
 * by id and keeps them as fields. If any view is absent, bind throws a NullPointerException that
 * names the first missing id, so no partly filled binding can exist.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet;
import de.galsator.endiosone.oneWidgetOffersBasic.R;

public final class OneWidgetOffersListFragmentBinding implements ViewBinding {
    public final OneFilterBottomSheet bottomFilterSheet;
    public final OneTextView errorMessageTextView;
    public final FrameLayout flProgress;
    public final RecyclerView recyclerView;
    /**
     * Private, and reachable only through getRoot, whose ConstraintLayout type relies on the cast
     * in bind.
     */
    private final ConstraintLayout rootView;

    private OneWidgetOffersListFragmentBinding(ConstraintLayout rootView, OneFilterBottomSheet bottomFilterSheet, OneTextView errorMessageTextView, FrameLayout flProgress, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomFilterSheet = bottomFilterSheet;
        this.errorMessageTextView = errorMessageTextView;
        this.flProgress = flProgress;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OneWidgetOffersListFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static OneWidgetOffersListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches by hand, so the returned root is the inflated
        // view, not the parent. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.one_widget_offers_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneWidgetOffersListFragmentBinding bind(View rootView) {
        // id tracks the last looked-up view so the error names the missing one
        int id = R.id.bottomFilterSheet;
        // Each lookup runs only if the one before it succeeded. For example, if flProgress is
        // missing, id still holds R.id.flProgress when control falls through to the throw.
        OneFilterBottomSheet bottomFilterSheet = (OneFilterBottomSheet) ViewBindings.findChildViewById(rootView, id);
        if (bottomFilterSheet != null) {
            id = R.id.errorMessageTextView;
            OneTextView errorMessageTextView = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (errorMessageTextView != null) {
                id = R.id.flProgress;
                FrameLayout flProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (flProgress != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The root view must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new OneWidgetOffersListFragmentBinding((ConstraintLayout) rootView, bottomFilterSheet, errorMessageTextView, flProgress, recyclerView);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
