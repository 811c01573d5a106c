/*
 * Binds the ticket-detail layout, whose root is a ScrollView, to typed references for an item-row
 * layout, a QR code image and its surrounding layout, a QR code text view and a tariff name.
 * inflate builds the tree from the layout resource and always delegates to bind. bind checks the
 * five views in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws at the first missing one. The fields are final and public, so callers read the views
 * directly and the references stay tied to this one inflated tree.
 */
package de.galsator.endiosone.oneWidgetBadersuite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBadersuite.R;

public final class BadersuiteFragmentTicketDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout badersuiteFragmentTicketDetailItemRowLayout;

    @NonNull
    public final ImageView badersuiteFragmentTicketDetailQrCodeImageView;

    @NonNull
    public final LinearLayout badersuiteFragmentTicketDetailQrCodeLayout;

    @NonNull
    public final OneTextView badersuiteFragmentTicketDetailQrCodeTextView;

    @NonNull
    public final OneTextView badersuiteFragmentTicketDetailTariffName;

    /**
     * Private, so instances exist only after bind has found all five views.
     */
    private BadersuiteFragmentTicketDetailBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout badersuiteFragmentTicketDetailItemRowLayout,
            @NonNull ImageView badersuiteFragmentTicketDetailQrCodeImageView,
            @NonNull LinearLayout badersuiteFragmentTicketDetailQrCodeLayout,
            @NonNull OneTextView badersuiteFragmentTicketDetailQrCodeTextView,
            @NonNull OneTextView badersuiteFragmentTicketDetailTariffName) {
        this.rootView = rootView;
        this.badersuiteFragmentTicketDetailItemRowLayout = badersuiteFragmentTicketDetailItemRowLayout;
        this.badersuiteFragmentTicketDetailQrCodeImageView = badersuiteFragmentTicketDetailQrCodeImageView;
        this.badersuiteFragmentTicketDetailQrCodeLayout = badersuiteFragmentTicketDetailQrCodeLayout;
        this.badersuiteFragmentTicketDetailQrCodeTextView = badersuiteFragmentTicketDetailQrCodeTextView;
        this.badersuiteFragmentTicketDetailTariffName = badersuiteFragmentTicketDetailTariffName;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BadersuiteFragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload: the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadersuiteFragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing the parent to the inflater lets it resolve the root's layout params. Attaching
        // is still left to the branch below, so the same inflate call serves both cases.
        View root = inflater.inflate(R.layout.badersuite_fragment_ticket_detail, parent, false);
        if (attachToParent) {
            // parent must not be null on this path, since addView is invoked on it directly.
            parent.addView(root);
        }
        // bind runs the same lookups whether or not the root was just attached.
        return bind(root);
    }

    @NonNull
    public static BadersuiteFragmentTicketDetailBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its id.
        int id;
        // Lookups go in declaration order, and a break leaves id set to the failing view's id. For
        // example, if the item row and QR image are present but the QR code layout is missing, the
        // third assignment is the last one, and the error names the QR code layout.
        missingId: {
            id = R.id.badersuite_fragment_ticket_detail_item_row_layout;
            LinearLayout badersuiteFragmentTicketDetailItemRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentTicketDetailItemRowLayout == null) {
                break missingId;
            }

            id = R.id.badersuite_fragment_ticket_detail_qr_code_image_view;
            ImageView badersuiteFragmentTicketDetailQrCodeImageView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentTicketDetailQrCodeImageView == null) {
                break missingId;
            }

            id = R.id.badersuite_fragment_ticket_detail_qr_code_layout;
            LinearLayout badersuiteFragmentTicketDetailQrCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentTicketDetailQrCodeLayout == null) {
                break missingId;
            }

            id = R.id.badersuite_fragment_ticket_detail_qr_code_text_view;
            OneTextView badersuiteFragmentTicketDetailQrCodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentTicketDetailQrCodeTextView == null) {
                break missingId;
            }

            id = R.id.badersuite_fragment_ticket_detail_tariff_name;
            OneTextView badersuiteFragmentTicketDetailTariffName = ViewBindings.findChildViewById(rootView, id);
            if (badersuiteFragmentTicketDetailTariffName == null) {
                break missingId;
            }

            // The cast requires a ScrollView root. A layout with another root type fails here with
            // ClassCastException even though every child was found.
            return new BadersuiteFragmentTicketDetailBinding((ScrollView) rootView,
                    badersuiteFragmentTicketDetailItemRowLayout, badersuiteFragmentTicketDetailQrCodeImageView,
                    badersuiteFragmentTicketDetailQrCodeLayout, badersuiteFragmentTicketDetailQrCodeTextView,
                    badersuiteFragmentTicketDetailTariffName);
        }
        // Resolves the numeric id to its package:type/entry name for the message, so only the
        // first missing view is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
