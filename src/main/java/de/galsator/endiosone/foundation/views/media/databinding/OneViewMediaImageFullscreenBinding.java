/*
 * Binds the fullscreen image layout: a OnePanScaleImageView and a OneToolbar found under a
 * ConstraintLayout root, which is exposed twice, through getRoot and as the linearLayout field.
 * inflate produces the root and passes it to bind, which looks up each child in turn and throws if
 * one is absent.
 */
package de.galsator.endiosone.foundation.views.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.foundation.views.image.OnePanScaleImageView;
import de.galsator.endiosone.foundation.views.media.R;

public final class OneViewMediaImageFullscreenBinding implements ViewBinding {
    public final ConstraintLayout linearLayout;
    public final OnePanScaleImageView oneViewMediaImageFullscreenView;
    private final ConstraintLayout rootView;
    public final OneToolbar toolbar;

    private OneViewMediaImageFullscreenBinding(ConstraintLayout rootView, ConstraintLayout linearLayout, OnePanScaleImageView oneViewMediaImageFullscreenView, OneToolbar toolbar) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.oneViewMediaImageFullscreenView = oneViewMediaImageFullscreenView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OneViewMediaImageFullscreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added afterwards, so the binding always wraps the
     * layout's own root and never parent; attachToParent true needs a non-null parent.
     */
    public static OneViewMediaImageFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.one_view_media_image_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneViewMediaImageFullscreenBinding bind(View rootView) {
        // The root itself serves as linearLayout; this cast runs before any lookup, so a root that
        // is not a ConstraintLayout fails with ClassCastException rather than a missing-view
        // error.
        ConstraintLayout linearLayout = (ConstraintLayout) rootView;
        int id = R.id.one_view_media_image_fullscreen_view;
        OnePanScaleImageView oneViewMediaImageFullscreenView = (OnePanScaleImageView) ViewBindings.findChildViewById(rootView, id);
        if (oneViewMediaImageFullscreenView != null) {
            id = R.id.toolbar;
            OneToolbar toolbar = (OneToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new OneViewMediaImageFullscreenBinding(linearLayout, linearLayout, oneViewMediaImageFullscreenView, toolbar);
            }
        }
        // Reached when either lookup returns null; id still names the view that failed, so the
        // message names the toolbar only when the image view was found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
