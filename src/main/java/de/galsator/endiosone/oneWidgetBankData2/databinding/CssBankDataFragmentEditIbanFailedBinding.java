/*
 * Binds the views of the css_bank_data_fragment_edit_iban_failed layout to one object with a typed
 * field per required view. Both inflate methods end in bind, and bind can also be given a root
 * that was inflated elsewhere. It resolves every child by resource ID before the private
 * constructor runs. An instance only holds references into that one inflated tree, so its fields
 * and getRoot all describe the same live views.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBankData2.R;

public final class CssBankDataFragmentEditIbanFailedBinding implements ViewBinding {
    /**
     * Top of the tree, returned by getRoot; bind casts the given root to ConstraintLayout, so a
     * root of another type ends in a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView failedContextSwitch;

    @NonNull
    public final OneButton fragmentCssBankDataIbanFailedButton;

    @NonNull
    public final ImageView fragmentCssBankDataIbanFailedImage;

    @NonNull
    public final OneTextView fragmentCssBankDataIbanFailedTitle;

    @NonNull
    public final OneTextView fragmentCssMeterIbanFailedDescription;

    /**
     * Not a separate child: bind passes the root itself here, so this field and getRoot always
     * name the same view.
     */
    @NonNull
    public final ConstraintLayout mainContainerConstraintLayout;

    /**
     * Private, so bind is the only caller, and it passes a non-null view for every argument.
     */
    private CssBankDataFragmentEditIbanFailedBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull ComposeView failedContextSwitch,
                                                     @NonNull OneButton fragmentCssBankDataIbanFailedButton,
                                                     @NonNull ImageView fragmentCssBankDataIbanFailedImage,
                                                     @NonNull OneTextView fragmentCssBankDataIbanFailedTitle,
                                                     @NonNull OneTextView fragmentCssMeterIbanFailedDescription,
                                                     @NonNull ConstraintLayout mainContainerConstraintLayout) {
        this.rootView = rootView;
        this.failedContextSwitch = failedContextSwitch;
        this.fragmentCssBankDataIbanFailedButton = fragmentCssBankDataIbanFailedButton;
        this.fragmentCssBankDataIbanFailedImage = fragmentCssBankDataIbanFailedImage;
        this.fragmentCssBankDataIbanFailedTitle = fragmentCssBankDataIbanFailedTitle;
        this.fragmentCssMeterIbanFailedDescription = fragmentCssMeterIbanFailedDescription;
        this.mainContainerConstraintLayout = mainContainerConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CssBankDataFragmentEditIbanFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CssBankDataFragmentEditIbanFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching, when asked for, is a separate addView
        // below, and parent is still passed so the root's layout parameters can be built from it.
        View root = inflater.inflate(R.layout.css_bank_data_fragment_edit_iban_failed, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CssBankDataFragmentEditIbanFailedBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one ends in an exception naming its ID.
        int id;
        // Any failed lookup breaks out of this block to the error code below while id still holds
        // the ID just tried.
        missingId: {
            id = R.id.failedContextSwitch;
            ComposeView failedContextSwitch = ViewBindings.findChildViewById(rootView, id);
            if (failedContextSwitch == null) {
                break missingId;
            }

            id = R.id.fragment_css_bank_data_iban_failed_button;
            OneButton fragmentCssBankDataIbanFailedButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssBankDataIbanFailedButton == null) {
                break missingId;
            }

            id = R.id.fragment_css_bank_data_iban_failed_image;
            ImageView fragmentCssBankDataIbanFailedImage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssBankDataIbanFailedImage == null) {
                break missingId;
            }

            id = R.id.fragment_css_bank_data_iban_failed_title;
            OneTextView fragmentCssBankDataIbanFailedTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssBankDataIbanFailedTitle == null) {
                break missingId;
            }

            id = R.id.fragment_css_meter_iban_failed_description;
            OneTextView fragmentCssMeterIbanFailedDescription = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssMeterIbanFailedDescription == null) {
                break missingId;
            }

            ConstraintLayout mainContainerConstraintLayout = (ConstraintLayout) rootView;

            return new CssBankDataFragmentEditIbanFailedBinding((ConstraintLayout) rootView, failedContextSwitch,
                    fragmentCssBankDataIbanFailedButton, fragmentCssBankDataIbanFailedImage,
                    fragmentCssBankDataIbanFailedTitle, fragmentCssMeterIbanFailedDescription,
                    mainContainerConstraintLayout);
        }
        // Reached only through a break. Example: button and image found but title missing leaves
        // id at R.id.fragment_css_bank_data_iban_failed_title, which getResourceName turns into
        // its package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
