/*
 * Gives typed access to the eight required views of the css_bank_data_fragment_get_contracts
 * layout, among them a contracts RecyclerView, a ScrollView, a ComposeView and a progress bar. The
 * inflate methods only produce a root and hand it to bind. bind looks up every child and builds
 * the object only when all of them exist. The binding holds references only and sets no adapter,
 * text or visibility itself.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBankData2.R;

public final class CssBankDataFragmentGetContractsBinding implements ViewBinding {
    /**
     * Returned by getRoot and, through bind's cast, required to be a ConstraintLayout; no other
     * field points at it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneButton confirmButton;

    @NonNull
    public final ComposeView contractsContextSwitch;

    @NonNull
    public final OneTextView customerNumberTextView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only the RecyclerView instance is bound; its adapter and layout manager are not set anywhere
     * in this class.
     */
    @NonNull
    public final RecyclerView recyclerViewContracts;

    @NonNull
    public final ScrollView scrollViewContent;

    @NonNull
    public final OneTextView titleContractsTextView;

    @NonNull
    public final OneTextView titleTextView;

    /**
     * Private, so instances exist only through bind, after all eight lookups succeeded.
     */
    private CssBankDataFragmentGetContractsBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull OneButton confirmButton,
                                                   @NonNull ComposeView contractsContextSwitch,
                                                   @NonNull OneTextView customerNumberTextView,
                                                   @NonNull ProgressBar progressBar,
                                                   @NonNull RecyclerView recyclerViewContracts,
                                                   @NonNull ScrollView scrollViewContent,
                                                   @NonNull OneTextView titleContractsTextView,
                                                   @NonNull OneTextView titleTextView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.contractsContextSwitch = contractsContextSwitch;
        this.customerNumberTextView = customerNumberTextView;
        this.progressBar = progressBar;
        this.recyclerViewContracts = recyclerViewContracts;
        this.scrollViewContent = scrollViewContent;
        this.titleContractsTextView = titleContractsTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CssBankDataFragmentGetContractsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with neither parent nor attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CssBankDataFragmentGetContractsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the attach step below is explicit; a non-null parent still
        // shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.css_bank_data_fragment_get_contracts, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise a
            // NullPointerException is thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CssBankDataFragmentGetContractsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one ends in an exception naming its ID.
        int id;
        // Eight lookups in a fixed order; each null result jumps out of this block with id
        // pointing at the view that was not found.
        missingId: {
            id = R.id.confirmButton;
            OneButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.contractsContextSwitch;
            ComposeView contractsContextSwitch = ViewBindings.findChildViewById(rootView, id);
            if (contractsContextSwitch == null) {
                break missingId;
            }

            id = R.id.customerNumberTextView;
            OneTextView customerNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (customerNumberTextView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewContracts;
            RecyclerView recyclerViewContracts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContracts == null) {
                break missingId;
            }

            id = R.id.scrollViewContent;
            ScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContent == null) {
                break missingId;
            }

            id = R.id.titleContractsTextView;
            OneTextView titleContractsTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleContractsTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            OneTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all children were found, so a
            // missing child is reported before a wrong root type is.
            return new CssBankDataFragmentGetContractsBinding((ConstraintLayout) rootView, confirmButton,
                    contractsContextSwitch, customerNumberTextView, progressBar, recyclerViewContracts,
                    scrollViewContent, titleContractsTextView, titleTextView);
        }
        // Example: confirm button, ComposeView and customer number present but no progress bar
        // leaves id at R.id.progressBar, so the message names that ID and the later lookups never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
