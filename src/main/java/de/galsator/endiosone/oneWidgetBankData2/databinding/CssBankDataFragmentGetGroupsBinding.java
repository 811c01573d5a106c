/*
 * Gives typed access to the five required views of the css_bank_data_fragment_get_groups layout,
 * among them a RecyclerView for groups, a ComposeView and a progress bar. The inflate overloads
 * only create a root and pass it on. bind validates the tree by resolving each child ID in turn
 * and builds the object only when none is missing.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBankData2.R;

public final class CssBankDataFragmentGetGroupsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout when it builds the object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneTextView customerNumberTextView;

    @NonNull
    public final ComposeView groupsContextSwitch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewGroups;

    @NonNull
    public final OneTextView titleTextView;

    /**
     * Only bind constructs instances, and only with five found views, so no field is null.
     */
    private CssBankDataFragmentGetGroupsBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull OneTextView customerNumberTextView,
                                                @NonNull ComposeView groupsContextSwitch,
                                                @NonNull ProgressBar progressBar,
                                                @NonNull RecyclerView recyclerViewGroups,
                                                @NonNull OneTextView titleTextView) {
        this.rootView = rootView;
        this.customerNumberTextView = customerNumberTextView;
        this.groupsContextSwitch = groupsContextSwitch;
        this.progressBar = progressBar;
        this.recyclerViewGroups = recyclerViewGroups;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CssBankDataFragmentGetGroupsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attach: the root is created standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CssBankDataFragmentGetGroupsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; a given parent only contributes layout parameters at this
        // point.
        View root = inflater.inflate(R.layout.css_bank_data_fragment_get_groups, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CssBankDataFragmentGetGroupsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one ends in an exception naming its ID.
        int id;
        // Leaving this block through a break skips construction and falls to the error path with
        // id set to the ID that returned null.
        missingId: {
            id = R.id.customerNumberTextView;
            OneTextView customerNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (customerNumberTextView == null) {
                break missingId;
            }

            id = R.id.groupsContextSwitch;
            ComposeView groupsContextSwitch = ViewBindings.findChildViewById(rootView, id);
            if (groupsContextSwitch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewGroups;
            RecyclerView recyclerViewGroups = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewGroups == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            OneTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only after all five lookups returned a view; the root cast comes last.
            return new CssBankDataFragmentGetGroupsBinding((ConstraintLayout) rootView, customerNumberTextView,
                    groupsContextSwitch, progressBar, recyclerViewGroups, titleTextView);
        }
        // Example: if customerNumberTextView and groupsContextSwitch exist but progressBar does
        // not, id is R.id.progressBar and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
