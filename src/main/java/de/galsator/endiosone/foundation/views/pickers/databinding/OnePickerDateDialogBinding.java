/*
 * Binds the date picker dialog layout, R.layout.one_picker_date_dialog, to typed fields: the date
 * picker itself plus a negative and a positive button. inflate creates the view tree and passes
 * its root to bind. bind resolves the three children by ID and builds the binding only if all of
 * them exist. Otherwise it throws an exception naming the first ID it could not find, and getRoot
 * hands back the outer ConstraintLayout.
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
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePicker;

/**
 * The type One picker date dialog binding.
 */
public final class OnePickerDateDialogBinding implements ViewBinding {
    /**
     * Outer layout returned by getRoot; bind requires the given root to be a ConstraintLayout, and
     * any other type throws ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * The Date picker.
     */
    @androidx.annotation.NonNull
    public final OneDatePicker datePicker;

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

    private OnePickerDateDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull OneDatePicker datePicker,
            @androidx.annotation.NonNull OneButton negativeButton,
            @androidx.annotation.NonNull OneButton positiveButton) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate one picker date dialog binding.
     *
     * @param inflater the inflater
     * @return the one picker date dialog binding
     */
    @androidx.annotation.NonNull
    public static OnePickerDateDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent, leaving the returned root detached for the
        // caller to attach.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate one picker date dialog binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the one picker date dialog binding
     */
    @androidx.annotation.NonNull
    public static OnePickerDateDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater derive layout params from it
        // while the root stays detached until the check below.
        View root = inflater.inflate(R.layout.one_picker_date_dialog, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it without a
        // null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind one picker date dialog binding.
     *
     * @param rootView the root view
     * @return the one picker date dialog binding
     */
    @androidx.annotation.NonNull
    public static OnePickerDateDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to that lookup, so the
        // exception below reports the first missing view in the order datePicker, negativeButton,
        // positiveButton.
        missingId:
        {
            id = R.id.datePicker;
            OneDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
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

            // Reached only after all three children were found non-null.
            return new OnePickerDateDialogBinding((ConstraintLayout) rootView, datePicker,
                    negativeButton, positiveButton);
        }
        // Turns the failing numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
