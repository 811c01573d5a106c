/*
 * Wraps the css_bank_data_fragment_edit_iban_updated layout so callers reach its button, image,
 * title, description and root container through typed fields instead of repeated lookups. Control
 * always flows inflate, then bind, then the private constructor. bind alone decides whether the
 * tree is complete and fails at the first absent view. The object keeps no other state, so one
 * instance belongs to exactly one inflated tree.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBankData2.R;

public final class CssBankDataFragmentEditIbanUpdatedBinding implements ViewBinding {
    /**
     * Returned as is by getRoot; since bind casts the view it is given, this binding only accepts
     * a layout whose top element is a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneButton fragmentCssBankDataIbanUpdatedButton;

    @NonNull
    public final ImageView fragmentCssBankDataIbanUpdatedImage;

    @NonNull
    public final OneTextView fragmentCssBankDataIbanUpdatedTitle;

    @NonNull
    public final OneTextView fragmentCssMeterIbanUpdatedDescription;

    /**
     * Same object as rootView, filled by the cast in bind rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout mainContainerConstraintLayout;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private CssBankDataFragmentEditIbanUpdatedBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull OneButton fragmentCssBankDataIbanUpdatedButton,
                                                      @NonNull ImageView fragmentCssBankDataIbanUpdatedImage,
                                                      @NonNull OneTextView fragmentCssBankDataIbanUpdatedTitle,
                                                      @NonNull OneTextView fragmentCssMeterIbanUpdatedDescription,
                                                      @NonNull ConstraintLayout mainContainerConstraintLayout) {
        this.rootView = rootView;
        this.fragmentCssBankDataIbanUpdatedButton = fragmentCssBankDataIbanUpdatedButton;
        this.fragmentCssBankDataIbanUpdatedImage = fragmentCssBankDataIbanUpdatedImage;
        this.fragmentCssBankDataIbanUpdatedTitle = fragmentCssBankDataIbanUpdatedTitle;
        this.fragmentCssMeterIbanUpdatedDescription = fragmentCssMeterIbanUpdatedDescription;
        this.mainContainerConstraintLayout = mainContainerConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CssBankDataFragmentEditIbanUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a container: null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CssBankDataFragmentEditIbanUpdatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the root take layout parameters
        // from the parent without being added yet.
        View root = inflater.inflate(R.layout.css_bank_data_fragment_edit_iban_updated, parent, false);
        if (attachToParent) {
            // addView runs only when asked, and it needs a non-null parent; a null parent with
            // true here throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CssBankDataFragmentEditIbanUpdatedBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one ends in an exception naming its ID.
        int id;
        // Lookups run in the listed order, button first, so when several views are absent the
        // error names the earliest of them.
        missingId: {
            id = R.id.fragment_css_bank_data_iban_updated_button;
            OneButton fragmentCssBankDataIbanUpdatedButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssBankDataIbanUpdatedButton == null) {
                break missingId;
            }

            id = R.id.fragment_css_bank_data_iban_updated_image;
            ImageView fragmentCssBankDataIbanUpdatedImage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssBankDataIbanUpdatedImage == null) {
                break missingId;
            }

            id = R.id.fragment_css_bank_data_iban_updated_title;
            OneTextView fragmentCssBankDataIbanUpdatedTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssBankDataIbanUpdatedTitle == null) {
                break missingId;
            }

            id = R.id.fragment_css_meter_iban_updated_description;
            OneTextView fragmentCssMeterIbanUpdatedDescription = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssMeterIbanUpdatedDescription == null) {
                break missingId;
            }

            // No lookup for the main container: it is the root itself.
            ConstraintLayout mainContainerConstraintLayout = (ConstraintLayout) rootView;

            return new CssBankDataFragmentEditIbanUpdatedBinding((ConstraintLayout) rootView,
                    fragmentCssBankDataIbanUpdatedButton, fragmentCssBankDataIbanUpdatedImage,
                    fragmentCssBankDataIbanUpdatedTitle, fragmentCssMeterIbanUpdatedDescription,
                    mainContainerConstraintLayout);
        }
        // Only a break gets here. Example: if all but the description are found, id holds
        // R.id.fragment_css_meter_iban_updated_description and the exception message ends with
        // that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
