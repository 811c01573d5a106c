/*
 * Binds the badge layout's icon and text view, which sit in a FrameLayout root, to fields. inflate
 * builds the tree and bind checks the icon first, then the text view, before building the binding.
 * The first id that is not found is named in a NullPointerException.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingBadgeLayoutBinding implements ViewBinding {
    public final ImageView badgeIcon;
    public final TextView badgeTextView;
    private final FrameLayout rootView;

    private IncidentReportingBadgeLayoutBinding(FrameLayout rootView, ImageView badgeIcon, TextView badgeTextView) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.badgeTextView = badgeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static IncidentReportingBadgeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params while inflating. addView attaches the root afterwards
     * when attachToParent is true, and a null parent with true throws there.
     */
    public static IncidentReportingBadgeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.incident_reporting_badge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncidentReportingBadgeLayoutBinding bind(View rootView) {
        // id always holds the view id looked up last, so the error names the missing view
        int id = R.id.badge_icon;
        ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeIcon != null) {
            id = R.id.badge_text_view;
            TextView badgeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeTextView != null) {
                // The root must be a FrameLayout; any other root type makes this cast throw.
                return new IncidentReportingBadgeLayoutBinding((FrameLayout) rootView, badgeIcon, badgeTextView);
            }
        }
        // The name is resolved only on failure, so the success path never calls getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
