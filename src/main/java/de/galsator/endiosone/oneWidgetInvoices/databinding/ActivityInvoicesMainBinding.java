/*
 * Connects the invoices activity layout to typed references for its progress bar and toolbar.
 * Callers either inflate the layout, optionally attaching it to a parent, or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each child by id and fails fast if
 * one is absent, so a constructed binding never holds a null view.
 */
package de.galsator.endiosone.oneWidgetInvoices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetInvoices.R;

public final class ActivityInvoicesMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar activityInvoicesMainProgressBar;
    public final OneToolbar activityInvoicesMainToolbar;

    private ActivityInvoicesMainBinding(ConstraintLayout rootView, ProgressBar activityInvoicesMainProgressBar,
            OneToolbar activityInvoicesMainToolbar) {
        this.rootView = rootView;
        this.activityInvoicesMainProgressBar = activityInvoicesMainProgressBar;
        this.activityInvoicesMainToolbar = activityInvoicesMainToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityInvoicesMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInvoicesMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand, so bind always receives
        // the layout's own root rather than the parent. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_invoices_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInvoicesMainBinding bind(View rootView) {
        // id always holds the last id looked up, so when a lookup fails the exception below names
        // exactly the view that was missing.
        int id = R.id.activity_invoices_main_progress_bar;
        ProgressBar activityInvoicesMainProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (activityInvoicesMainProgressBar != null) {
            id = R.id.activity_invoices_main_toolbar;
            OneToolbar activityInvoicesMainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityInvoicesMainToolbar != null) {
                return new ActivityInvoicesMainBinding((ConstraintLayout) rootView, activityInvoicesMainProgressBar,
                        activityInvoicesMainToolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
