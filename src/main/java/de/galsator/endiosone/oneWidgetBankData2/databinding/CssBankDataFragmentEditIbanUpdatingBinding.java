/*
 * Binds the css_bank_data_fragment_edit_iban_updating layout, whose RelativeLayout root holds a
 * single required progress bar. Inflation goes through bind, which checks for that one child and
 * builds the object only when it exists.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetBankData2.R;

public final class CssBankDataFragmentEditIbanUpdatingBinding implements ViewBinding {
    /**
     * bind casts the given root to RelativeLayout, so a root of another type fails with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar cssBankDataFragmentEditIbanUpdatingProgressBar;

    private CssBankDataFragmentEditIbanUpdatingBinding(@NonNull RelativeLayout rootView,
                                                       @NonNull ProgressBar cssBankDataFragmentEditIbanUpdatingProgressBar) {
        this.rootView = rootView;
        this.cssBankDataFragmentEditIbanUpdatingProgressBar = cssBankDataFragmentEditIbanUpdatingProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CssBankDataFragmentEditIbanUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is built without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CssBankDataFragmentEditIbanUpdatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.css_bank_data_fragment_edit_iban_updating, parent, false);
        // Attaching needs a non-null parent; requesting it with a null parent throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CssBankDataFragmentEditIbanUpdatingBinding bind(@NonNull View rootView) {
        // Looks up the required child view; if it is missing, an exception names its ID.
        int id;
        missingId: {
            id = R.id.css_bank_data_fragment_edit_iban_updating_progress_bar;
            ProgressBar cssBankDataFragmentEditIbanUpdatingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (cssBankDataFragmentEditIbanUpdatingProgressBar == null) {
                break missingId;
            }

            // Reached only when the progress bar was found; the root cast happens here, after the
            // lookup.
            return new CssBankDataFragmentEditIbanUpdatingBinding((RelativeLayout) rootView,
                    cssBankDataFragmentEditIbanUpdatingProgressBar);
        }
        // id can only be the progress bar's ID here, so the message always names that one view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
