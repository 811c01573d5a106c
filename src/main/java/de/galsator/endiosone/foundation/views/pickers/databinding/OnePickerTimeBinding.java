/*
 * Binds the time picker layout, R.layout.one_picker_time, to typed fields: a circle view, a header
 * layout, and hour, minute and separator texts. inflate creates the tree and hands its root to
 * bind. bind resolves the five children by ID and builds the binding only if every one is found.
 * Otherwise it throws a NullPointerException carrying the first missing view's resource name, and
 * getRoot returns the outer LinearLayout.
 */
package de.galsator.endiosone.foundation.views.pickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.R;
import de.galsator.endiosone.foundation.views.pickers.time.views.OneTimePickerCircleView;

/**
 * The type One picker time binding.
 */
public final class OnePickerTimeBinding implements ViewBinding {
    /**
     * Outer view returned by getRoot; bind casts the supplied root to LinearLayout, so any other
     * root type throws ClassCastException.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * The Circle view.
     */
    @androidx.annotation.NonNull
    public final OneTimePickerCircleView circleView;

    /**
     * The Header layout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout headerLayout;

    /**
     * The Hour view.
     */
    @androidx.annotation.NonNull
    public final OneTextView hourView;

    /**
     * The Minute view.
     */
    @androidx.annotation.NonNull
    public final OneTextView minuteView;

    /**
     * The Time separator view.
     */
    @androidx.annotation.NonNull
    public final OneTextView timeSeparatorView;

    /**
     * Private; bind is the only caller, and only after every lookup succeeds.
     */
    private OnePickerTimeBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull OneTimePickerCircleView circleView,
            @androidx.annotation.NonNull LinearLayout headerLayout,
            @androidx.annotation.NonNull OneTextView hourView,
            @androidx.annotation.NonNull OneTextView minuteView,
            @androidx.annotation.NonNull OneTextView timeSeparatorView) {
        this.rootView = rootView;
        this.circleView = circleView;
        this.headerLayout = headerLayout;
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.timeSeparatorView = timeSeparatorView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate one picker time binding.
     *
     * @param inflater the inflater
     * @return the one picker time binding
     */
    @androidx.annotation.NonNull
    public static OnePickerTimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate one picker time binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the one picker time binding
     */
    @androidx.annotation.NonNull
    public static OnePickerTimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied only so the inflater can create matching layout params; attach
        // false defers adding.
        View root = inflater.inflate(R.layout.one_picker_time, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind one picker time binding.
     *
     * @param rootView the root view
     * @return the one picker time binding
     */
    @androidx.annotation.NonNull
    public static OnePickerTimeBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Lookups break out of this block at the first null, leaving id set to that lookup. For
        // example, with hourView missing, circleView and headerLayout succeed first and the
        // message names hourView.
        missingId:
        {
            id = R.id.circleView;
            OneTimePickerCircleView circleView = ViewBindings.findChildViewById(rootView, id);
            if (circleView == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.hourView;
            OneTextView hourView = ViewBindings.findChildViewById(rootView, id);
            if (hourView == null) {
                break missingId;
            }

            id = R.id.minuteView;
            OneTextView minuteView = ViewBindings.findChildViewById(rootView, id);
            if (minuteView == null) {
                break missingId;
            }

            id = R.id.timeSeparatorView;
            OneTextView timeSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (timeSeparatorView == null) {
                break missingId;
            }

            // Reached only when all five children were found non-null.
            return new OnePickerTimeBinding((LinearLayout) rootView, circleView, headerLayout,
                    hourView, minuteView, timeSeparatorView);
        }
        // Converts the numeric ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
