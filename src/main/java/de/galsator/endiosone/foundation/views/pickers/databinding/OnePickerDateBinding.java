/*
 * Holds typed references to the views of the date picker layout: two arrow images, the date, month
 * and year texts, a days row, the header and month picker containers, a month view and a year
 * list. inflate builds the layout from R.layout.one_picker_date and hands its root to bind. bind
 * looks up each required child by ID. It either returns a binding whose public fields point at
 * those views, or it throws an exception naming the first one that is missing. The lookups happen
 * once, so callers read the fields directly, and getRoot returns the outer LinearLayout.
 */
package de.galsator.endiosone.foundation.views.pickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.R;
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerMonthView;

/**
 * The type One picker date binding.
 */
public final class OnePickerDateBinding implements ViewBinding {
    /**
     * Outer view of the layout, reachable only through getRoot. bind casts the view it receives to
     * LinearLayout, so a root of any other type fails with ClassCastException before this field is
     * set.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * The Arrow left.
     */
    @androidx.annotation.NonNull
    public final ImageView arrowLeft;

    /**
     * The Arrow right.
     */
    @androidx.annotation.NonNull
    public final ImageView arrowRight;

    /**
     * The Date view.
     */
    @androidx.annotation.NonNull
    public final OneTextView dateView;

    /**
     * The Days row view.
     */
    @androidx.annotation.NonNull
    public final LinearLayout daysRowView;

    /**
     * The Header layout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout headerLayout;

    /**
     * The Month picker.
     */
    @androidx.annotation.NonNull
    public final LinearLayout monthPicker;

    /**
     * The Month text view.
     */
    @androidx.annotation.NonNull
    public final OneTextView monthTextView;

    /**
     * The Month view.
     */
    @androidx.annotation.NonNull
    public final OneDatePickerMonthView monthView;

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
     * Private, so instances come only from bind, which has already checked that every argument was
     * found and is non-null.
     */
    private OnePickerDateBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView arrowLeft,
            @androidx.annotation.NonNull ImageView arrowRight,
            @androidx.annotation.NonNull OneTextView dateView,
            @androidx.annotation.NonNull LinearLayout daysRowView,
            @androidx.annotation.NonNull LinearLayout headerLayout,
            @androidx.annotation.NonNull LinearLayout monthPicker,
            @androidx.annotation.NonNull OneTextView monthTextView,
            @androidx.annotation.NonNull OneDatePickerMonthView monthView,
            @androidx.annotation.NonNull RecyclerView yearRecyclerView,
            @androidx.annotation.NonNull OneTextView yearView) {
        this.rootView = rootView;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.dateView = dateView;
        this.daysRowView = daysRowView;
        this.headerLayout = headerLayout;
        this.monthPicker = monthPicker;
        this.monthTextView = monthTextView;
        this.monthView = monthView;
        this.yearRecyclerView = yearRecyclerView;
        this.yearView = yearView;
    }

    /**
     * Returns the exact view given to bind or created by inflate; when attachToParent was false,
     * this is the view the caller must add to a container.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate one picker date binding.
     *
     * @param inflater the inflater
     * @return the one picker date binding
     */
    @androidx.annotation.NonNull
    public static OnePickerDateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent and the caller must place getRoot() in a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate one picker date binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the one picker date binding
     */
    @androidx.annotation.NonNull
    public static OnePickerDateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can build layout params
        // for the root from the parent without adding it yet; the next step adds it only when
        // asked.
        View root = inflater.inflate(R.layout.one_picker_date, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; a null parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind one picker date binding.
     *
     * @param rootView the root view
     * @return the one picker date binding
     */
    @androidx.annotation.NonNull
    public static OnePickerDateBinding bind(@androidx.annotation.NonNull View rootView) {
        // Always holds the ID of the lookup in progress, so after a break it identifies the view
        // that was not found.
        int id;
        // Each lookup breaks out of this labelled block at the first null, skipping the
        // constructor and falling through to the exception below. Lookups run in the fixed order
        // shown, so if both arrowLeft and yearView are absent, the message names arrowLeft.
        missingId:
        {
            id = R.id.arrowLeft;
            ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (arrowLeft == null) {
                break missingId;
            }

            id = R.id.arrowRight;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.dateView;
            OneTextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.daysRowView;
            LinearLayout daysRowView = ViewBindings.findChildViewById(rootView, id);
            if (daysRowView == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.monthPicker;
            LinearLayout monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }

            id = R.id.monthTextView;
            OneTextView monthTextView = ViewBindings.findChildViewById(rootView, id);
            if (monthTextView == null) {
                break missingId;
            }

            id = R.id.monthView;
            OneDatePickerMonthView monthView = ViewBindings.findChildViewById(rootView, id);
            if (monthView == null) {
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

            // Reached only when all ten children were found; the root itself is cast, not looked
            // up.
            return new OnePickerDateBinding((LinearLayout) rootView, arrowLeft, arrowRight, dateView,
                    daysRowView, headerLayout, monthPicker, monthTextView, monthView, yearRecyclerView,
                    yearView);
        }
        // Converts the numeric ID into its package:type/name resource name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
