/*
 * Binds the overlay layout's ten views to typed final fields: background container and image,
 * headline, description, image, scroll view, the checkable-item and interactive-element
 * containers, and two buttons. Unlike the other bindings here, inflate takes a mandatory parent
 * and adds the layout's content straight into it, so the binding's root is the parent itself
 * rather than a view created by the layout. bind then resolves each id in a fixed order; the first
 * one not found ends the chain and is reported by resource name in a NullPointerException.
 */
package de.galsator.endiosone.foundation.views.overlays.databinding;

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
import de.galsator.endiosone.foundation.views.RoundedImageView;
import de.galsator.endiosone.foundation.views.overlays.R;

public final class OneOverlayBinding implements ViewBinding {
    public final LinearLayout oneOverlayBackground;
    public final ImageView oneOverlayBackgroundImage;
    public final OneButton oneOverlayButton;
    public final LinearLayout oneOverlayCheckableItemsContainer;
    public final OneTextView oneOverlayDescription;
    public final OneTextView oneOverlayHeadline;
    public final RoundedImageView oneOverlayImage;
    public final LinearLayout oneOverlayInteractiveElementsContainer;
    public final ScrollView oneOverlayScrollView;
    public final OneButton oneOverlayUrlButton;
    /**
     * Typed only as View because it is whatever view bind received; after inflate it is the parent
     * ViewGroup.
     */
    private final View rootView;

    private OneOverlayBinding(View rootView, LinearLayout oneOverlayBackground, ImageView oneOverlayBackgroundImage, OneButton oneOverlayButton, LinearLayout oneOverlayCheckableItemsContainer, OneTextView oneOverlayDescription, OneTextView oneOverlayHeadline, RoundedImageView oneOverlayImage, LinearLayout oneOverlayInteractiveElementsContainer, ScrollView oneOverlayScrollView, OneButton oneOverlayUrlButton) {
        this.rootView = rootView;
        this.oneOverlayBackground = oneOverlayBackground;
        this.oneOverlayBackgroundImage = oneOverlayBackgroundImage;
        this.oneOverlayButton = oneOverlayButton;
        this.oneOverlayCheckableItemsContainer = oneOverlayCheckableItemsContainer;
        this.oneOverlayDescription = oneOverlayDescription;
        this.oneOverlayHeadline = oneOverlayHeadline;
        this.oneOverlayImage = oneOverlayImage;
        this.oneOverlayInteractiveElementsContainer = oneOverlayInteractiveElementsContainer;
        this.oneOverlayScrollView = oneOverlayScrollView;
        this.oneOverlayUrlButton = oneOverlayUrlButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the inflated content to parent, and bind
     * then searches under parent, so the value returned by inflate is not needed.
     */
    public static OneOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.one_overlay, parent);
            return bind(parent);
        }
        // A null parent is rejected before any inflation, with a NullPointerException whose
        // message is just the parameter name.
        throw new NullPointerException("parent");
    }

    /**
     * Accepts any view whose descendants carry all ten ids; rootView is stored without a cast, so
     * it need not be of a particular layout type.
     */
    public static OneOverlayBinding bind(View rootView) {
        // Lookups run in the same order as the fields, and id is reassigned before each one, so on
        // failure it holds the first missing id; for example, if the headline is absent, the
        // background, background image, button, checkable container and description were already
        // found and the error names oneOverlayHeadline.
        int id = R.id.oneOverlayBackground;
        LinearLayout oneOverlayBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (oneOverlayBackground != null) {
            id = R.id.oneOverlayBackgroundImage;
            ImageView oneOverlayBackgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (oneOverlayBackgroundImage != null) {
                id = R.id.oneOverlayButton;
                OneButton oneOverlayButton = (OneButton) ViewBindings.findChildViewById(rootView, id);
                if (oneOverlayButton != null) {
                    id = R.id.oneOverlayCheckableItemsContainer;
                    LinearLayout oneOverlayCheckableItemsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (oneOverlayCheckableItemsContainer != null) {
                        id = R.id.oneOverlayDescription;
                        OneTextView oneOverlayDescription = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                        if (oneOverlayDescription != null) {
                            id = R.id.oneOverlayHeadline;
                            OneTextView oneOverlayHeadline = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                            if (oneOverlayHeadline != null) {
                                id = R.id.oneOverlayImage;
                                RoundedImageView oneOverlayImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                                if (oneOverlayImage != null) {
                                    id = R.id.oneOverlayInteractiveElementsContainer;
                                    LinearLayout oneOverlayInteractiveElementsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (oneOverlayInteractiveElementsContainer != null) {
                                        id = R.id.oneOverlayScrollView;
                                        ScrollView oneOverlayScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                        if (oneOverlayScrollView != null) {
                                            id = R.id.oneOverlayUrlButton;
                                            OneButton oneOverlayUrlButton = (OneButton) ViewBindings.findChildViewById(rootView, id);
                                            if (oneOverlayUrlButton != null) {
                                                // Every lookup succeeded at this point, so all
                                                // fields of the binding are non-null.
                                                return new OneOverlayBinding(rootView, oneOverlayBackground, oneOverlayBackgroundImage, oneOverlayButton, oneOverlayCheckableItemsContainer, oneOverlayDescription, oneOverlayHeadline, oneOverlayImage, oneOverlayInteractiveElementsContainer, oneOverlayScrollView, oneOverlayUrlButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, which is appended
        // to the fixed prefix for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
