/*
 * Binds the month picker dialog layout, R.layout.one_picker_month_dialog, to typed fields: the
 * month picker plus a negative and a positive button. inflate creates the tree and passes its root
 * to bind. bind finds the three children by ID and builds the binding only when all three exist.
 * If any is missing, it throws an exception naming the first missing ID, and getRoot returns the
 * outer ConstraintLayout.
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
import de.galsator.endiosone.foundation.views.pickers.month.OneMonthPicker;

/**
 * The type One picker month dialog binding.
 */
public final class OnePickerMonthDialogBinding implements ViewBinding {
    /**
     * Outer layout of the dialog; the root passed to bind must be a ConstraintLayout, or the cast
     * throws ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * The Month picker.
     */
    @androidx.annotation.NonNull
    public final OneMonthPicker monthPicker;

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

    private OnePickerMonthDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull OneMonthPicker monthPicker,
            @androidx.annotation.NonNull OneButton negativeButton,
            @androidx.annotation.NonNull OneButton positiveButton) {
        this.rootView = rootView;
        this.monthPicker = monthPicker;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate one picker month dialog binding.
     *
     * @param inflater the inflater
     * @return the one picker month dialog binding
     */
    @androidx.annotation.NonNull
    public static OnePickerMonthDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate one picker month dialog binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the one picker month dialog binding
     */
    @androidx.annotation.NonNull
    public static OnePickerMonthDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent helps build the root's layout params, but attach false keeps it detached
        // until the check below.
        View root = inflater.inflate(R.layout.one_picker_month_dialog, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind one picker month dialog binding.
     *
     * @param rootView the root view
     * @return the one picker month dialog binding
     */
    @androidx.annotation.NonNull
    public static OnePickerMonthDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The first null lookup jumps past the constructor to the exception. Lookups go
        // monthPicker, negativeButton, positiveButton, so if both buttons are missing,
        // negativeButton is reported.
        missingId:
        {
            id = R.id.monthPicker;
            OneMonthPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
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

            // Reached only when all three children were found.
            return new OnePickerMonthDialogBinding((ConstraintLayout) rootView, monthPicker,
                    negativeButton, positiveButton);
        }
        // Turns the failing numeric ID into its package:type/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
