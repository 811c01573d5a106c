/*
 * Binds a data-overview item's divider, subtitle and title to fields. Unlike the other bindings
 * here, inflate needs a parent and inflates the layout straight into it. The item's views
 * therefore become children of that parent, and bind then searches the parent for the three ids.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingDataOverviewItemBinding implements ViewBinding {
    public final View dataOverviewItemDivider;
    public final OneTextView dataOverviewItemSubtitle;
    public final OneTextView dataOverviewItemTitle;
    /**
     * Holds the view bind was given. After inflate this is the parent that was passed in, so
     * getRoot returns the container rather than a separate item root.
     */
    private final View rootView;

    private IncidentReportingDataOverviewItemBinding(View rootView, View dataOverviewItemDivider, OneTextView dataOverviewItemSubtitle, OneTextView dataOverviewItemTitle) {
        this.rootView = rootView;
        this.dataOverviewItemDivider = dataOverviewItemDivider;
        this.dataOverviewItemSubtitle = dataOverviewItemSubtitle;
        this.dataOverviewItemTitle = dataOverviewItemTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static IncidentReportingDataOverviewItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // A null parent is rejected first, because inflating into the parent is the only way this
        // binding gets its views.
        if (root == null) {
            throw new NullPointerException("parent");
        }
        // Because root is non-null, this two-argument inflate attaches the inflated views to root,
        // which is why bind is then called on root instead of on the return value.
        inflater.inflate(R.layout.incident_reporting_data_overview_item, root);
        return bind(root);
    }

    public static IncidentReportingDataOverviewItemBinding bind(View rootView) {
        // id always holds the view id looked up last, so the error names the missing view
        int id = R.id.data_overview_item_divider;
        View dataOverviewItemDivider = ViewBindings.findChildViewById(rootView, id);
        if (dataOverviewItemDivider != null) {
            id = R.id.data_overview_item_subtitle;
            OneTextView dataOverviewItemSubtitle = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (dataOverviewItemSubtitle != null) {
                id = R.id.data_overview_item_title;
                OneTextView dataOverviewItemTitle = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                if (dataOverviewItemTitle != null) {
                    // The root is not cast here, so any View type is accepted as the container.
                    return new IncidentReportingDataOverviewItemBinding(rootView, dataOverviewItemDivider, dataOverviewItemSubtitle, dataOverviewItemTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
