/*
 * Wraps the single-view layout R.layout.one_picker_item_date_year, whose root is itself a
 * OneTextView, so there are no child lookups. inflate creates that view, optionally adds it to a
 * parent, and passes it to bind. bind casts it and returns a binding whose getRoot gives the text
 * view.
 */
package de.galsator.endiosone.foundation.views.pickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.R;

/**
 * The type One picker item date year binding.
 */
public final class OnePickerItemDateYearBinding implements ViewBinding {
    /**
     * The whole layout; there are no child fields because the root is the only view bound.
     */
    @androidx.annotation.NonNull
    private final OneTextView rootView;

    private OnePickerItemDateYearBinding(@androidx.annotation.NonNull OneTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public OneTextView getRoot() {
        return rootView;
    }

    /**
     * Inflate one picker item date year binding.
     *
     * @param inflater the inflater
     * @return the one picker item date year binding
     */
    @androidx.annotation.NonNull
    public static OnePickerItemDateYearBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate one picker item date year binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the one picker item date year binding
     */
    @androidx.annotation.NonNull
    public static OnePickerItemDateYearBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout params because attach is false; adding
        // happens in the next step.
        View root = inflater.inflate(R.layout.one_picker_item_date_year, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind one picker item date year binding.
     *
     * @param rootView the root view
     * @return the one picker item date year binding
     */
    @androidx.annotation.NonNull
    public static OnePickerItemDateYearBinding bind(@androidx.annotation.NonNull View rootView) {
        // An explicit null check, so a null root fails here with the message "rootView" rather
        // than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be a OneTextView; any other view type throws ClassCastException.
        return new OnePickerItemDateYearBinding((OneTextView) rootView);
    }
}
