/*
 * Binds the subsidized-consumption-limit manual entry layout to typed fields so callers can reach
 * its submit button, limit input field, message row, progress bar and header without searching by
 * id. Either inflate overload builds the view tree and then hands the root to bind, which looks up
 * every child in a fixed order and constructs the binding only when all ten are present. If any
 * lookup fails, bind throws with the resource name of the first missing id instead of returning a
 * partly filled binding.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentSubsidizedConsumptionLimitManualEntryBinding implements ViewBinding {
    /**
     * The layout's outer ConstraintLayout; it stays private and is exposed only through getRoot,
     * while the child views below are public final fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneButton buttonSubmit;

    @NonNull
    public final OneTextInputEditText etSubsidizedLimit;

    @NonNull
    public final ImageView ivMessageIcon;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llMessageContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final OneTextInputLayout tilSubsidizedLimit;

    @NonNull
    public final OneTextView tvHeader;

    @NonNull
    public final OneTextView tvMessage;

    /**
     * Private, so bind is the only way to create an instance, and it calls this constructor only
     * after every child lookup has returned non-null.
     */
    private FragmentSubsidizedConsumptionLimitManualEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull OneButton buttonSubmit,
            @NonNull OneTextInputEditText etSubsidizedLimit,
            @NonNull ImageView ivMessageIcon,
            @NonNull LinearLayout llContent,
            @NonNull LinearLayout llMessageContainer,
            @NonNull ProgressBar progressBar,
            @NonNull ScrollView scrollView,
            @NonNull OneTextInputLayout tilSubsidizedLimit,
            @NonNull OneTextView tvHeader,
            @NonNull OneTextView tvMessage) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.etSubsidizedLimit = etSubsidizedLimit;
        this.ivMessageIcon = ivMessageIcon;
        this.llContent = llContent;
        this.llMessageContainer = llMessageContainer;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.tilSubsidizedLimit = tilSubsidizedLimit;
        this.tvHeader = tvHeader;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the layout_
     * attributes on the XML root element are not applied until the caller adds the view somewhere.
     */
    @NonNull
    public static FragmentSubsidizedConsumptionLimitManualEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubsidizedConsumptionLimitManualEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching LayoutParams, and attachToRoot is
        // false so the inflater returns the new root itself rather than the parent, which is the
        // view bind expects.
        View root = inflater.inflate(R.layout.fragment_subsidized_consumption_limit_manual_entry, parent, false);
        // Attaching is done here instead; a true flag with a null parent throws
        // NullPointerException at addView before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubsidizedConsumptionLimitManualEntryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns every failed lookup into a jump to the error path after the
        // block, so no partial binding is ever built.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the id that
            // was not found.
            id = R.id.button_submit;
            OneButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.et_subsidizedLimit;
            OneTextInputEditText etSubsidizedLimit = ViewBindings.findChildViewById(rootView, id);
            if (etSubsidizedLimit == null) {
                break missingId;
            }

            id = R.id.iv_message_icon;
            ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageIcon == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_message_container;
            LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMessageContainer == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.til_subsidizedLimit;
            OneTextInputLayout tilSubsidizedLimit = ViewBindings.findChildViewById(rootView, id);
            if (tilSubsidizedLimit == null) {
                break missingId;
            }

            id = R.id.tv_header;
            OneTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_message;
            OneTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast runs only after all children are found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentSubsidizedConsumptionLimitManualEntryBinding((ConstraintLayout) rootView,
                    buttonSubmit,
                    etSubsidizedLimit,
                    ivMessageIcon,
                    llContent,
                    llMessageContainer,
                    progressBar,
                    scrollView,
                    tilSubsidizedLimit,
                    tvHeader,
                    tvMessage);
        }
        // For example, if button_submit is found but et_subsidizedLimit is not, id still equals
        // R.id.et_subsidizedLimit and the message ends with that resource's full name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
