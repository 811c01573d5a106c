/*
 * Binds the layout for one checkable overlay entry: a OneSwitch, an ImageView icon, a LinearLayout
 * text container and two OneTextViews for description and URL, all under a ConstraintLayout root.
 * That root also fills the oneOverlayCheckableItemsContainer field. inflate builds a detached copy
 * of the layout and optionally adds it to a parent. bind then resolves the five children in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package de.galsator.endiosone.foundation.views.overlays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneSwitch;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.overlays.R;

public final class OneOverlayCheckableItemBinding implements ViewBinding {
    public final OneSwitch oneOverlayCheckableItem;
    public final OneTextView oneOverlayCheckableItemDescription;
    public final ImageView oneOverlayCheckableItemIcon;
    public final LinearLayout oneOverlayCheckableItemTextContainer;
    public final OneTextView oneOverlayCheckableItemUrl;
    /**
     * Same object as rootView: bind passes the cast root for both, so this field and getRoot
     * always return one view.
     */
    public final ConstraintLayout oneOverlayCheckableItemsContainer;
    private final ConstraintLayout rootView;

    private OneOverlayCheckableItemBinding(ConstraintLayout rootView, OneSwitch oneOverlayCheckableItem, OneTextView oneOverlayCheckableItemDescription, ImageView oneOverlayCheckableItemIcon, LinearLayout oneOverlayCheckableItemTextContainer, OneTextView oneOverlayCheckableItemUrl, ConstraintLayout oneOverlayCheckableItemsContainer) {
        this.rootView = rootView;
        this.oneOverlayCheckableItem = oneOverlayCheckableItem;
        this.oneOverlayCheckableItemDescription = oneOverlayCheckableItemDescription;
        this.oneOverlayCheckableItemIcon = oneOverlayCheckableItemIcon;
        this.oneOverlayCheckableItemTextContainer = oneOverlayCheckableItemTextContainer;
        this.oneOverlayCheckableItemUrl = oneOverlayCheckableItemUrl;
        this.oneOverlayCheckableItemsContainer = oneOverlayCheckableItemsContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OneOverlayCheckableItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Each call inflates a new, separate view tree; with attachToParent true, parent must be
     * non-null and receives the new root through addView, so repeated calls append one entry after
     * another.
     */
    public static OneOverlayCheckableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.one_overlay_checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneOverlayCheckableItemBinding bind(View rootView) {
        // id tracks the lookup in progress; if, say, the icon is missing, the switch and
        // description were already found and the exception names oneOverlayCheckableItemIcon.
        int id = R.id.oneOverlayCheckableItem;
        OneSwitch oneOverlayCheckableItem = (OneSwitch) ViewBindings.findChildViewById(rootView, id);
        if (oneOverlayCheckableItem != null) {
            id = R.id.oneOverlayCheckableItemDescription;
            OneTextView oneOverlayCheckableItemDescription = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (oneOverlayCheckableItemDescription != null) {
                id = R.id.oneOverlayCheckableItemIcon;
                ImageView oneOverlayCheckableItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (oneOverlayCheckableItemIcon != null) {
                    id = R.id.oneOverlayCheckableItemTextContainer;
                    LinearLayout oneOverlayCheckableItemTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (oneOverlayCheckableItemTextContainer != null) {
                        id = R.id.oneOverlayCheckableItemUrl;
                        OneTextView oneOverlayCheckableItemUrl = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                        if (oneOverlayCheckableItemUrl != null) {
                            // The root is cast only after all five children are found, so a root
                            // of the wrong type surfaces as ClassCastException here and not as a
                            // missing-view error.
                            ConstraintLayout oneOverlayCheckableItemsContainer = (ConstraintLayout) rootView;
                            return new OneOverlayCheckableItemBinding((ConstraintLayout) rootView, oneOverlayCheckableItem, oneOverlayCheckableItemDescription, oneOverlayCheckableItemIcon, oneOverlayCheckableItemTextContainer, oneOverlayCheckableItemUrl, oneOverlayCheckableItemsContainer);
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup in the chain; the message joins the fixed prefix with the
        // resource name of the id held at that point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
