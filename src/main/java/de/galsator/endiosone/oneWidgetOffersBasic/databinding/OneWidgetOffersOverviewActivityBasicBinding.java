/*
 * Wraps the offers overview activity's layout together with its toolbar. inflate loads the layout
 * and hands the root to bind, which finds the toolbar by id and pairs it with the root. A layout
 * without that toolbar makes bind throw a NullPointerException that names the missing id.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetOffersBasic.R;

public final class OneWidgetOffersOverviewActivityBasicBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final OneToolbar toolbar;

    private OneWidgetOffersOverviewActivityBasicBinding(ConstraintLayout rootView, OneToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OneWidgetOffersOverviewActivityBasicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OneWidgetOffersOverviewActivityBasicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand when asked. This needs a non-null parent
        // in that case, and the result is always the inflated root.
        View root = inflater.inflate(R.layout.one_widget_offers_overview_activity_basic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneWidgetOffersOverviewActivityBasicBinding bind(View rootView) {
        int id = R.id.toolbar;
        OneToolbar toolbar = (OneToolbar) ViewBindings.findChildViewById(rootView, id);
        // With only one required view, id is always R.id.toolbar in this message.
        if (toolbar == null) {
            String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
            throw new NullPointerException(missingId);
        }
        // Assumes the layout root is a ConstraintLayout; any other root fails here with
        // ClassCastException.
        return new OneWidgetOffersOverviewActivityBasicBinding((ConstraintLayout) rootView, toolbar);
    }
}
