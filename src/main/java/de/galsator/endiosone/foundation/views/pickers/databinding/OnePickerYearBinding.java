/*
 * Binds the year picker layout, R.layout.one_picker_year, to typed fields: the header layout,
 * negative and positive buttons, title and year texts, a year picker container and the year list.
 * inflate creates the tree from the layout resource and calls bind on its root. bind looks up
 * seven children by ID in a fixed order and builds the binding only when all are present. If any
 * is missing, it throws an exception naming the first missing ID. Unlike the date and month
 * layouts, this one holds its own dialog buttons, and getRoot returns the outer ConstraintLayout.
 */
package de.galsator.endiosone.foundation.views.pickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.R;

/**
 * The type One picker year binding.
 */
public final class OnePickerYearBinding implements ViewBinding {
    /**
     * Outer layout returned by getRoot; bind casts the given root to ConstraintLayout, so a root
     * of another type throws ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * The Header layout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout headerLayout;

    /**
     * The Negative button.
     */
    @androidx.annotation.NonNull
    public final OneButton negativeButton;

    /**
     * The Positive button.
     */
    @androidx.annotation.NonNull
    public final OneButton positiveButton;

    /**
     * The Title view.
     */
    @androidx.annotation.NonNull
    public final OneTextView titleView;

    /**
     * The Year picker.
     */
    @androidx.annotation.NonNull
    public final LinearLayout yearPicker;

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
     * Private; reached only through bind once all seven children have been found.
     */
    private OnePickerYearBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout headerLayout,
            @androidx.annotation.NonNull OneButton negativeButton,
            @androidx.annotation.NonNull OneButton positiveButton,
            @androidx.annotation.NonNull OneTextView titleView,
            @androidx.annotation.NonNull LinearLayout yearPicker,
            @androidx.annotation.NonNull RecyclerView yearRecyclerView,
            @androidx.annotation.NonNull OneTextView yearView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
        this.yearPicker = yearPicker;
        this.yearRecyclerView = yearRecyclerView;
        this.yearView = yearView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate one picker year binding.
     *
     * @param inflater the inflater
     * @return the one picker year binding
     */
    @androidx.annotation.NonNull
    public static OnePickerYearBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate one picker year binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the one picker year binding
     */
    @androidx.annotation.NonNull
    public static OnePickerYearBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it define the root's layout params while the
        // root stays detached.
        View root = inflater.inflate(R.layout.one_picker_year, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind one picker year binding.
     *
     * @param rootView the root view
     * @return the one picker year binding
     */
    @androidx.annotation.NonNull
    public static OnePickerYearBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup leaves this block at the first null with id still holding that lookup's ID.
        // With both titleView and yearView missing, the earlier lookups succeed, and the message
        // names titleView because it is checked first.
        missingId:
        {
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            OneButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            OneButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.titleView;
            OneTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.yearPicker;
            LinearLayout yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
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

            // Reached only after all seven lookups returned non-null views.
            return new OnePickerYearBinding((ConstraintLayout) rootView, headerLayout, negativeButton,
                    positiveButton, titleView, yearPicker, yearRecyclerView, yearView);
        }
        // Resolves the failing numeric ID to its package:type/name resource name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
