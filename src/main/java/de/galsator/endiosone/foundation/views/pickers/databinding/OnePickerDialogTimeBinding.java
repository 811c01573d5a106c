/*
 * Binds the time picker dialog layout, R.layout.one_picker_dialog_time, to typed fields: a
 * negative button, a positive button and the time picker. inflate creates the view tree and
 * delegates to bind. bind finds each child by ID and constructs the binding only when none are
 * missing. If one is missing, it throws a NullPointerException carrying that view's resource name,
 * and getRoot exposes the outer ConstraintLayout.
 */
package de.galsator.endiosone.foundation.views.pickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.pickers.R;
import de.galsator.endiosone.foundation.views.pickers.time.views.OneTimePicker;

/**
 * The type One picker dialog time binding.
 */
public final class OnePickerDialogTimeBinding implements ViewBinding {
    /**
     * Outer layout of the dialog; bind casts the supplied root to ConstraintLayout, so a root of
     * another type throws ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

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
     * The Time picker.
     */
    @androidx.annotation.NonNull
    public final OneTimePicker timePicker;

    private OnePickerDialogTimeBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull OneButton negativeButton,
            @androidx.annotation.NonNull OneButton positiveButton,
            @androidx.annotation.NonNull OneTimePicker timePicker) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.timePicker = timePicker;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate one picker dialog time binding.
     *
     * @param inflater the inflater
     * @return the one picker dialog time binding
     */
    @androidx.annotation.NonNull
    public static OnePickerDialogTimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller is responsible for adding getRoot()
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate one picker dialog time binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the one picker dialog time binding
     */
    @androidx.annotation.NonNull
    public static OnePickerDialogTimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attach is false; the explicit
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.one_picker_dialog_time, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind one picker dialog time binding.
     *
     * @param rootView the root view
     * @return the one picker dialog time binding
     */
    @androidx.annotation.NonNull
    public static OnePickerDialogTimeBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Labelled block that the lookups leave at the first null. Because id is overwritten
        // before each lookup, the error names the first missing child in the order negativeButton,
        // positiveButton, timePicker.
        missingId:
        {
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

            id = R.id.timePicker;
            OneTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            // Only reached once every child lookup has succeeded.
            return new OnePickerDialogTimeBinding((ConstraintLayout) rootView, negativeButton,
                    positiveButton, timePicker);
        }
        // Resolves the numeric ID to its package:type/name form so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
