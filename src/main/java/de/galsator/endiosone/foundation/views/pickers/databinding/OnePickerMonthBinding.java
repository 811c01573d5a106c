/*
 * Binds the month picker layout, R.layout.one_picker_month, to typed fields: the header layout,
 * the month, title and year texts, the months view and the year list. inflate creates the tree
 * from the layout resource and calls bind on its root. bind looks up the six children by ID in a
 * fixed order and returns a binding only if all are present. If one is missing, it throws an
 * exception naming the first missing one, and getRoot returns the outer ConstraintLayout.
 */
package de.galsator.endiosone.foundation.views.pickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.R;
import de.galsator.endiosone.foundation.views.pickers.month.OneMonthPickerMonthsView;

/**
 * The type One picker month binding.
 */
public final class OnePickerMonthBinding implements ViewBinding {
    /**
     * Outer layout returned by getRoot; bind casts the given root to ConstraintLayout, so another
     * root type throws ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * The Header layout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout headerLayout;

    /**
     * The Month view.
     */
    @androidx.annotation.NonNull
    public final OneTextView monthView;

    /**
     * The Months view.
     */
    @androidx.annotation.NonNull
    public final OneMonthPickerMonthsView monthsView;

    /**
     * The Title view.
     */
    @androidx.annotation.NonNull
    public final OneTextView titleView;

    /**
     * The Year recycler view.
     */
    @androidx.annotation.NonNull
    public final RecyclerView yearRecyclerView;

    /**
     * The Year view.
     */
    @androidx.annotation.NonNull
    public final OneTextView yearView;

    /**
     * Private; only bind calls it, after confirming all six children are non-null.
     */
    private OnePickerMonthBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout headerLayout,
            @androidx.annotation.NonNull OneTextView monthView,
            @androidx.annotation.NonNull OneMonthPickerMonthsView monthsView,
            @androidx.annotation.NonNull OneTextView titleView,
            @androidx.annotation.NonNull RecyclerView yearRecyclerView,
            @androidx.annotation.NonNull OneTextView yearView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.monthView = monthView;
        this.monthsView = monthsView;
        this.titleView = titleView;
        this.yearRecyclerView = yearRecyclerView;
        this.yearView = yearView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate one picker month binding.
     *
     * @param inflater the inflater
     * @return the one picker month binding
     */
    @androidx.annotation.NonNull
    public static OnePickerMonthBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result has no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate one picker month binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the one picker month binding
     */
    @androidx.annotation.NonNull
    public static OnePickerMonthBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attach false lets it determine the root's layout params without
        // adding it yet.
        View root = inflater.inflate(R.layout.one_picker_month, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind one picker month binding.
     *
     * @param rootView the root view
     * @return the one picker month binding
     */
    @androidx.annotation.NonNull
    public static OnePickerMonthBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block with id still holding that lookup's ID. For
        // example, if titleView is missing, headerLayout, monthView and monthsView are found
        // first, and the message names titleView.
        missingId:
        {
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.monthView;
            OneTextView monthView = ViewBindings.findChildViewById(rootView, id);
            if (monthView == null) {
                break missingId;
            }

            id = R.id.monthsView;
            OneMonthPickerMonthsView monthsView = ViewBindings.findChildViewById(rootView, id);
            if (monthsView == null) {
                break missingId;
            }

            id = R.id.titleView;
            OneTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.yearRecyclerView;
            RecyclerView yearRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (yearRecyclerView == null) {
                break missingId;
            }

            id = R.id.yearView;
            OneTextView yearView = ViewBindings.findChildViewById(rootView, id);
            if (yearView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeeded.
            return new OnePickerMonthBinding((ConstraintLayout) rootView, headerLayout, monthView,
                    monthsView, titleView, yearRecyclerView, yearView);
        }
        // Converts the numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
