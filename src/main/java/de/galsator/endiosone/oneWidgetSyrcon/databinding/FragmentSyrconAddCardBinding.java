/*
 * Binds the add-card screen layout to typed views inside a ScrollView root: a button, a headline,
 * a description, and a tip made of a layout, an image and a text. inflate creates the tree from
 * the layout resource without attaching it, optionally adds it to the parent, then passes it to
 * bind. bind looks each view up in a fixed order and stops at the first one that is absent,
 * throwing an exception that carries that view's resource name; it succeeds only when all six
 * exist.
 */
package de.galsator.endiosone.oneWidgetSyrcon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSyrcon.R;

public final class FragmentSyrconAddCardBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot as a ScrollView so callers can use scroll methods
     * without casting.
     */
    private final ScrollView rootView;

    public final OneButton syrconAddCardButton;

    public final OneTextView syrconAddCardDescription;

    public final OneTextView syrconAddCardHeadline;

    public final OneTextView syrconAddCardTip;

    public final ImageView syrconAddCardTipImage;

    public final LinearLayout syrconAddCardTipLayout;

    private FragmentSyrconAddCardBinding(ScrollView rootView, OneButton syrconAddCardButton,
            OneTextView syrconAddCardDescription, OneTextView syrconAddCardHeadline,
            OneTextView syrconAddCardTip, ImageView syrconAddCardTipImage,
            LinearLayout syrconAddCardTipLayout) {
        this.rootView = rootView;
        this.syrconAddCardButton = syrconAddCardButton;
        this.syrconAddCardDescription = syrconAddCardDescription;
        this.syrconAddCardHeadline = syrconAddCardHeadline;
        this.syrconAddCardTip = syrconAddCardTip;
        this.syrconAddCardTipImage = syrconAddCardTipImage;
        this.syrconAddCardTipLayout = syrconAddCardTipLayout;
    }

    
    @Override public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the layout parameters on the root element of the layout are not applied at
     * inflation.
     */
    public static FragmentSyrconAddCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSyrconAddCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, so the binding is
        // built the same way in both cases; a null parent with true fails there.
        View root = inflater.inflate(R.layout.fragment_syrcon_add_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSyrconAddCardBinding bind(View rootView) {
        // The first required view that is missing ends the lookup; its id is reported below.
        int id;
        // Example: if the tip image is missing, id holds syrcon_add_card_tip_image when the block
        // is left, and the button, description, headline and tip found before it are dropped.
        missingId: {
            id = R.id.syrcon_add_card_button;
            OneButton syrconAddCardButton = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardButton == null) {
                break missingId;
            }

            id = R.id.syrcon_add_card_description;
            OneTextView syrconAddCardDescription = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardDescription == null) {
                break missingId;
            }

            id = R.id.syrcon_add_card_headline;
            OneTextView syrconAddCardHeadline = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardHeadline == null) {
                break missingId;
            }

            id = R.id.syrcon_add_card_tip;
            OneTextView syrconAddCardTip = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardTip == null) {
                break missingId;
            }

            id = R.id.syrcon_add_card_tip_image;
            ImageView syrconAddCardTipImage = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardTipImage == null) {
                break missingId;
            }

            id = R.id.syrcon_add_card_tip_layout;
            LinearLayout syrconAddCardTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (syrconAddCardTipLayout == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast fails if the layout's top
            // element is not a ScrollView.
            return new FragmentSyrconAddCardBinding((ScrollView) rootView, syrconAddCardButton,
                    syrconAddCardDescription, syrconAddCardHeadline, syrconAddCardTip,
                    syrconAddCardTipImage, syrconAddCardTipLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
