/*
 * Wraps the one_item_radio_button layout, whose top element is itself a OneRadioButton. As a
 * result, rootView and radioButton always refer to the same object, and bind does no child lookups
 * and has no missing-id path.
 */
package de.galsator.endiosone.foundation.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.OneRadioButton;
import de.galsator.endiosone.foundation.views.R;

public final class OneItemRadioButtonBinding implements ViewBinding {
    @NonNull
    private final OneRadioButton rootView;

    @NonNull
    public final OneRadioButton radioButton;

    private OneItemRadioButtonBinding(@NonNull OneRadioButton rootView, @NonNull OneRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public OneRadioButton getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OneItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static OneItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.one_item_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneItemRadioButtonBinding bind(@NonNull View rootView) {
        // An explicit null check stands in for the missing-id handling of the other bindings,
        // since there is no id to report.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casts the root itself. Any other root type fails here with ClassCastException.
        OneRadioButton radioButton = (OneRadioButton) rootView;

        return new OneItemRadioButtonBinding((OneRadioButton) rootView, radioButton);
    }
}
