/*
 * Holds the views of the weather overview screen: an error text, a list and a toolbar under a
 * LinearLayout root. Both inflate overloads funnel into bind, which resolves the children in a
 * fixed order. bind throws when one is absent, so a returned binding always has all three fields
 * set.
 */
package de.galsator.endiosone.oneWidgetWeather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetWeather.R;

public final class OneWidgetWeatherActivityOverviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final OneTextView activityWeatherErrorTxt;

    public final RecyclerView activityWeatherRecyclerView;

    public final OneToolbar activityWeatherToolbar;

    private OneWidgetWeatherActivityOverviewBinding(LinearLayout rootView, OneTextView activityWeatherErrorTxt,
            RecyclerView activityWeatherRecyclerView, OneToolbar activityWeatherToolbar) {
        this.rootView = rootView;
        this.activityWeatherErrorTxt = activityWeatherErrorTxt;
        this.activityWeatherRecyclerView = activityWeatherRecyclerView;
        this.activityWeatherToolbar = activityWeatherToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OneWidgetWeatherActivityOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OneWidgetWeatherActivityOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater; when attachToParent is true, the root is added
        // by hand below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.one_widget_weather_activity_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneWidgetWeatherActivityOverviewBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id on exactly the child that was not
        // found, and the children after it are not searched.
        missingId: {
            id = R.id.activity_weather_error_txt;
            OneTextView activityWeatherErrorTxt = ViewBindings.findChildViewById(rootView, id);
            if (activityWeatherErrorTxt == null) {
                break missingId;
            }

            id = R.id.activity_weather_recyclerView;
            RecyclerView activityWeatherRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (activityWeatherRecyclerView == null) {
                break missingId;
            }

            id = R.id.activity_weather_toolbar;
            OneToolbar activityWeatherToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityWeatherToolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new OneWidgetWeatherActivityOverviewBinding((LinearLayout) rootView, activityWeatherErrorTxt,
                    activityWeatherRecyclerView, activityWeatherToolbar);
        }
        // getResourceName turns the numeric id into its qualified resource name, so the message
        // shows which of the three views is missing instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
