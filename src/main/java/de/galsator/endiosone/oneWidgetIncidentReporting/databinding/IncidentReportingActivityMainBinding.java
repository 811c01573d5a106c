/*
 * Binds the views of the incident-reporting main activity layout to typed fields, so callers reach
 * them without their own lookups. Both inflate overloads build the view tree from the layout and
 * pass its root to bind. bind looks up each required child by id and builds the binding only when
 * all five are found. A missing child ends the chain and raises a NullPointerException that names
 * its id, so the layout and this class must keep the same ids and view types.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingActivityMainBinding implements ViewBinding {
    public final FragmentContainerView incidentReportingNavHostFragment;
    public final OneToolbar incidentReportingToolbar;
    public final View mainProgressBackgroundView;
    public final ProgressBar mainProgressBar;
    public final Group mainProgressGroup;
    /**
     * Root of the inflated layout, returned by getRoot. bind casts whatever root it is given to
     * ConstraintLayout, so a layout with another root type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    private IncidentReportingActivityMainBinding(ConstraintLayout rootView, FragmentContainerView incidentReportingNavHostFragment, OneToolbar incidentReportingToolbar, View mainProgressBackgroundView, ProgressBar mainProgressBar, Group mainProgressGroup) {
        this.rootView = rootView;
        this.incidentReportingNavHostFragment = incidentReportingNavHostFragment;
        this.incidentReportingToolbar = incidentReportingToolbar;
        this.mainProgressBackgroundView = mainProgressBackgroundView;
        this.mainProgressBar = mainProgressBar;
        this.mainProgressGroup = mainProgressGroup;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IncidentReportingActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the root is inflated detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static IncidentReportingActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and only added by hand below when
        // attachToParent is true. Passing true with a null parent throws at parent.addView.
        View root = inflater.inflate(R.layout.incident_reporting_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncidentReportingActivityMainBinding bind(View rootView) {
        // id always holds the view id looked up last, so the error names the missing view
        int id = R.id.incident_reporting_nav_host_fragment;
        FragmentContainerView incidentReportingNavHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (incidentReportingNavHostFragment != null) {
            id = R.id.incident_reporting_toolbar;
            OneToolbar incidentReportingToolbar = (OneToolbar) ViewBindings.findChildViewById(rootView, id);
            if (incidentReportingToolbar != null) {
                id = R.id.main_progress_background_view;
                View mainProgressBackgroundView = ViewBindings.findChildViewById(rootView, id);
                if (mainProgressBackgroundView != null) {
                    id = R.id.main_progress_bar;
                    ProgressBar mainProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (mainProgressBar != null) {
                        id = R.id.main_progress_group;
                        Group mainProgressGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (mainProgressGroup != null) {
                            // Reached only after all five lookups returned non-null. Each cast
                            // assumes the view behind that id has the declared class; a view of
                            // another class throws ClassCastException instead of the missing-view
                            // error.
                            return new IncidentReportingActivityMainBinding((ConstraintLayout) rootView, incidentReportingNavHostFragment, incidentReportingToolbar, mainProgressBackgroundView, mainProgressBar, mainProgressGroup);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the failed lookup into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
