/*
 * Binds one row of the weather detail list: a graph view, condition text and image, rain, time and
 * wind texts, and a background cell under a LinearLayoutCompat root. A row is created either by
 * inflate, which parses the layout and then calls bind, or by passing an already inflated row
 * straight to bind. bind resolves the seven children in a fixed order and hands them to the
 * private constructor, so every public field of a returned binding is non-null. The first missing
 * child stops the lookup and raises an exception naming it.
 */
package de.galsator.endiosone.oneWidgetWeather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetWeather.R;
import de.galsator.endiosone.oneWidgetWeather.views.OneWidgetWeatherGraphView;

public final class OneWidgetWeatherDetailViewListItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * The generic lookup does not check the view's class, so the view with this id must really be
     * a OneWidgetWeatherGraphView; otherwise the assignment in bind fails with ClassCastException.
     */
    public final OneWidgetWeatherGraphView oneWidgetWeatherDetailItemCustomGraph;

    public final OneTextView oneWidgetWeatherDetailItemIconCondition;

    public final ImageView oneWidgetWeatherDetailItemIconConditionImage;

    public final OneTextView oneWidgetWeatherDetailItemRain;

    public final OneTextView oneWidgetWeatherDetailItemTime;

    public final OneTextView oneWidgetWeatherDetailItemWind;

    public final View oneWidgetWeatherDetailListItemBackgroundCell;

    private OneWidgetWeatherDetailViewListItemBinding(LinearLayoutCompat rootView,
            OneWidgetWeatherGraphView oneWidgetWeatherDetailItemCustomGraph,
            OneTextView oneWidgetWeatherDetailItemIconCondition, ImageView oneWidgetWeatherDetailItemIconConditionImage,
            OneTextView oneWidgetWeatherDetailItemRain, OneTextView oneWidgetWeatherDetailItemTime,
            OneTextView oneWidgetWeatherDetailItemWind, View oneWidgetWeatherDetailListItemBackgroundCell) {
        this.rootView = rootView;
        this.oneWidgetWeatherDetailItemCustomGraph = oneWidgetWeatherDetailItemCustomGraph;
        this.oneWidgetWeatherDetailItemIconCondition = oneWidgetWeatherDetailItemIconCondition;
        this.oneWidgetWeatherDetailItemIconConditionImage = oneWidgetWeatherDetailItemIconConditionImage;
        this.oneWidgetWeatherDetailItemRain = oneWidgetWeatherDetailItemRain;
        this.oneWidgetWeatherDetailItemTime = oneWidgetWeatherDetailItemTime;
        this.oneWidgetWeatherDetailItemWind = oneWidgetWeatherDetailItemWind;
        this.oneWidgetWeatherDetailListItemBackgroundCell = oneWidgetWeatherDetailListItemBackgroundCell;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static OneWidgetWeatherDetailViewListItemBinding inflate(LayoutInflater inflater) {
        // This convenience form inflates with no parent and no attachment, so the row takes no
        // layout parameters from a container until one adds it.
        return inflate(inflater, null, false);
    }

    public static OneWidgetWeatherDetailViewListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is always passed, so the inflater returns the row itself rather than the parent.
        // The optional attach is then done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.one_widget_weather_detail_view_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneWidgetWeatherDetailViewListItemBinding bind(View rootView) {
        int id;
        // Example: if the rain text is absent, the graph and both condition lookups succeed, id is
        // set to one_widget_weather_detail_item_rain, and its lookup returns null. The break then
        // skips the time, wind and background-cell searches and goes straight to the exception
        // below with that id.
        missingId: {
            id = R.id.one_widget_weather_detail_item_custom_graph;
            OneWidgetWeatherGraphView oneWidgetWeatherDetailItemCustomGraph = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetWeatherDetailItemCustomGraph == null) {
                break missingId;
            }

            id = R.id.one_widget_weather_detail_item_icon_condition;
            OneTextView oneWidgetWeatherDetailItemIconCondition = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetWeatherDetailItemIconCondition == null) {
                break missingId;
            }

            id = R.id.one_widget_weather_detail_item_icon_condition_image;
            ImageView oneWidgetWeatherDetailItemIconConditionImage = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetWeatherDetailItemIconConditionImage == null) {
                break missingId;
            }

            id = R.id.one_widget_weather_detail_item_rain;
            OneTextView oneWidgetWeatherDetailItemRain = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetWeatherDetailItemRain == null) {
                break missingId;
            }

            id = R.id.one_widget_weather_detail_item_time;
            OneTextView oneWidgetWeatherDetailItemTime = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetWeatherDetailItemTime == null) {
                break missingId;
            }

            id = R.id.one_widget_weather_detail_item_wind;
            OneTextView oneWidgetWeatherDetailItemWind = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetWeatherDetailItemWind == null) {
                break missingId;
            }

            // The background cell is found as a plain View, so any view class with this id passes
            // the check.
            id = R.id.one_widget_weather_detail_list_item_background_cell;
            View oneWidgetWeatherDetailListItemBackgroundCell = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetWeatherDetailListItemBackgroundCell == null) {
                break missingId;
            }

            // The root is cast without a check; a layout whose root is not a LinearLayoutCompat
            // fails here with ClassCastException even when all seven children were found.
            return new OneWidgetWeatherDetailViewListItemBinding((LinearLayoutCompat) rootView,
                    oneWidgetWeatherDetailItemCustomGraph, oneWidgetWeatherDetailItemIconCondition,
                    oneWidgetWeatherDetailItemIconConditionImage, oneWidgetWeatherDetailItemRain,
                    oneWidgetWeatherDetailItemTime, oneWidgetWeatherDetailItemWind,
                    oneWidgetWeatherDetailListItemBackgroundCell);
        }
        // id still holds the last id tried, so the message names whichever of the seven children
        // stopped the lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
