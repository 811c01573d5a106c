/*
 * Binds the Syrcon main activity layout to a typed holder; the toolbar is its only required child.
 * Both inflate overloads end in bind, which throws an exception naming the toolbar if the layout
 * lacks it.
 */
package de.galsator.endiosone.oneWidgetSyrcon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetSyrcon.R;

public final class ActivitySyrconMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final OneToolbar toolbar;

    private ActivitySyrconMainBinding(ConstraintLayout rootView, OneToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    
    @Override public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySyrconMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySyrconMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding the root by hand keeps a single path into bind;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_syrcon_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySyrconMainBinding bind(View rootView) {
        int id = R.id.toolbar;
        OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to ConstraintLayout, so the layout's top element must be of that type.
        return new ActivitySyrconMainBinding((ConstraintLayout) rootView, toolbar);
    }
}
