/*
 * Binds the one_spinner_item layout, a LinearLayout holding two OneTextView children, label and
 * descriptionTextView, to typed fields. Both inflate overloads end in bind, which looks up
 * descriptionTextView first and label second, then builds the binding. If either view is missing,
 * no binding is created and an exception names the id that was absent.
 */
package de.galsator.endiosone.foundation.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.R;

public final class OneSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OneTextView descriptionTextView;

    @NonNull
    public final OneTextView label;

    /**
     * Only bind calls this, once both children are found, so neither text view field is ever null.
     */
    private OneSpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull OneTextView descriptionTextView, @NonNull OneTextView label) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OneSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static OneSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the LinearLayout stays the view passed to bind. The parent
        // is still passed so its layout params apply. attachToParent true needs a non-null parent,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.one_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneSpinnerItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the exception
        int id;
        // descriptionTextView is checked first, so a layout missing both views reports only
        // descriptionTextView. label's id is named only when descriptionTextView was found.
        missingId: {
            id = R.id.descriptionTextView;
            OneTextView descriptionTextView = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }
            id = R.id.label;
            OneTextView label = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The root cast requires a LinearLayout at the top of the layout, and both children
            // must be OneTextView, or ClassCastException is thrown.
            return new OneSpinnerItemBinding((LinearLayout) rootView, descriptionTextView, label);
        }
        // getResourceName gives the full name, such as package:id/label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
