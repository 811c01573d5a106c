/*
 * Wraps the inflated weather detail screen and holds fixed references to its background image,
 * temperature text, list and toolbar. Both inflate overloads end in bind, which finds each child
 * once and passes them to the private constructor. A returned binding therefore always has all
 * four fields set. If any child is absent, no binding is made and an exception names the missing
 * view.
 */
package de.galsator.endiosone.oneWidgetWeather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetWeather.R;

public final class OneWidgetWeatherActivityDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView oneWidgetWeatherDetailActivityLayoutBackground;

    public final OneTextView oneWidgetWeatherDetailActivityTemperatureText;

    public final RecyclerView oneWidgetWeatherDetailViewList;

    public final OneToolbar oneWidgetWeatherDetailViewToolbar;

    private OneWidgetWeatherActivityDetailBinding(ConstraintLayout rootView,
            ImageView oneWidgetWeatherDetailActivityLayoutBackground,
            OneTextView oneWidgetWeatherDetailActivityTemperatureText, RecyclerView oneWidgetWeatherDetailViewList,
            OneToolbar oneWidgetWeatherDetailViewToolbar) {
        this.rootView = rootView;
        this.oneWidgetWeatherDetailActivityLayoutBackground = oneWidgetWeatherDetailActivityLayoutBackground;
        this.oneWidgetWeatherDetailActivityTemperatureText = oneWidgetWeatherDetailActivityTemperatureText;
        this.oneWidgetWeatherDetailViewList = oneWidgetWeatherDetailViewList;
        this.oneWidgetWeatherDetailViewToolbar = oneWidgetWeatherDetailViewToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OneWidgetWeatherActivityDetailBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static OneWidgetWeatherActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets suitable layout parameters; attaching is
        // always done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.one_widget_weather_activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneWidgetWeatherActivityDetailBinding bind(View rootView) {
        int id;
        // The labeled block sends every failed lookup to the single error path below. id is
        // reassigned before each search, so after a break it holds the id of the child that was
        // not found.
        missingId: {
            id = R.id.one_widget_weather_detail_activity_layout_background;
            ImageView oneWidgetWeatherDetailActivityLayoutBackground = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetWeatherDetailActivityLayoutBackground == null) {
                break missingId;
            }

            id = R.id.one_widget_weather_detail_activity_temperature_text;
            OneTextView oneWidgetWeatherDetailActivityTemperatureText = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetWeatherDetailActivityTemperatureText == null) {
                break missingId;
            }

            id = R.id.one_widget_weather_detail_view_list;
            RecyclerView oneWidgetWeatherDetailViewList = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetWeatherDetailViewList == null) {
                break missingId;
            }

            id = R.id.one_widget_weather_detail_view_toolbar;
            OneToolbar oneWidgetWeatherDetailViewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetWeatherDetailViewToolbar == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout fails
            // here with ClassCastException rather than the missing-view error.
            return new OneWidgetWeatherActivityDetailBinding((ConstraintLayout) rootView,
                    oneWidgetWeatherDetailActivityLayoutBackground, oneWidgetWeatherDetailActivityTemperatureText,
                    oneWidgetWeatherDetailViewList, oneWidgetWeatherDetailViewToolbar);
        }
        // Example: if the temperature text is absent, id still holds
        // one_widget_weather_detail_activity_temperature_text, and the message ends with that
        // view's resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
