/*
 * Connects the css_bank_data_fragment_explanation layout to typed fields for its button, image,
 * title, description and root container. Both inflate overloads funnel into bind, which can also
 * take a root inflated elsewhere. bind resolves the four children in a fixed order and only then
 * creates the object. Every field refers into that single tree, and the main container and getRoot
 * are one and the same view.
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

public final class CssBankDataFragmentExplanationBinding implements ViewBinding {
    /**
     * Held only to be returned by getRoot; bind's cast means the layout's top element has to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneButton fragmentCssBankDataInfoCenteredButton;

    @NonNull
    public final ImageView fragmentCssBankDataInfoCenteredImage;

    @NonNull
    public final OneTextView fragmentCssBankDataInfoCenteredTitle;

    @NonNull
    public final OneTextView fragmentCssMeterInfoCenteredDescription;

    @NonNull
    public final ConstraintLayout mainContainerConstraintLayout;

    /**
     * Private and called solely from bind once all four lookups have returned a view, which keeps
     * every field non-null.
     */
    private CssBankDataFragmentExplanationBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull OneButton fragmentCssBankDataInfoCenteredButton,
                                                  @NonNull ImageView fragmentCssBankDataInfoCenteredImage,
                                                  @NonNull OneTextView fragmentCssBankDataInfoCenteredTitle,
                                                  @NonNull OneTextView fragmentCssMeterInfoCenteredDescription,
                                                  @NonNull ConstraintLayout mainContainerConstraintLayout) {
        this.rootView = rootView;
        this.fragmentCssBankDataInfoCenteredButton = fragmentCssBankDataInfoCenteredButton;
        this.fragmentCssBankDataInfoCenteredImage = fragmentCssBankDataInfoCenteredImage;
        this.fragmentCssBankDataInfoCenteredTitle = fragmentCssBankDataInfoCenteredTitle;
        this.fragmentCssMeterInfoCenteredDescription = fragmentCssMeterInfoCenteredDescription;
        this.mainContainerConstraintLayout = mainContainerConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CssBankDataFragmentExplanationBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CssBankDataFragmentExplanationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached in every case; the parent, when given, only supplies layout parameters
        // at this step.
        View root = inflater.inflate(R.layout.css_bank_data_fragment_explanation, parent, false);
        if (attachToParent) {
            // Done separately so attaching stays optional; it throws a NullPointerException if
            // parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CssBankDataFragmentExplanationBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one ends in an exception naming its ID.
        int id;
        // A null result from any lookup exits this block early, skipping construction, with id
        // left at the failed ID.
        missingId: {
            id = R.id.fragment_css_bank_data_info_centered_button;
            OneButton fragmentCssBankDataInfoCenteredButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssBankDataInfoCenteredButton == null) {
                break missingId;
            }

            id = R.id.fragment_css_bank_data_info_centered_image;
            ImageView fragmentCssBankDataInfoCenteredImage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssBankDataInfoCenteredImage == null) {
                break missingId;
            }

            id = R.id.fragment_css_bank_data_info_centered_title;
            OneTextView fragmentCssBankDataInfoCenteredTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssBankDataInfoCenteredTitle == null) {
                break missingId;
            }

            id = R.id.fragment_css_meter_info_centered_description;
            OneTextView fragmentCssMeterInfoCenteredDescription = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCssMeterInfoCenteredDescription == null) {
                break missingId;
            }

            // The root doubles as the main container, so nothing is looked up for it.
            ConstraintLayout mainContainerConstraintLayout = (ConstraintLayout) rootView;

            return new CssBankDataFragmentExplanationBinding((ConstraintLayout) rootView,
                    fragmentCssBankDataInfoCenteredButton, fragmentCssBankDataInfoCenteredImage,
                    fragmentCssBankDataInfoCenteredTitle, fragmentCssMeterInfoCenteredDescription,
                    mainContainerConstraintLayout);
        }
        // Example: with the button, image and title present but the description missing, id is
        // R.id.fragment_css_meter_info_centered_description, and getResourceName turns it into the
        // full name put into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
