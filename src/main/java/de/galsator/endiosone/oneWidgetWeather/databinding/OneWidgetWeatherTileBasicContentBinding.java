/*
 * Binds the basic tile content: a description text, an image, a text container and a title text
 * inside a TileView root. inflate parses the layout and calls bind. bind resolves the children and
 * returns a binding with every field set, or throws an exception naming the first missing view.
 */
package de.galsator.endiosone.oneWidgetWeather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetWeather.R;

public final class OneWidgetWeatherTileBasicContentBinding implements ViewBinding {
    private final TileView rootView;

    public final OneTextView descriptionView;

    public final ImageView imageView;

    /**
     * This field holds the same object as rootView; it is taken from the root itself, never looked
     * up by id.
     */
    public final TileView parentLayout;

    public final LinearLayout textLayout;

    public final OneTextView titleView;

    private OneWidgetWeatherTileBasicContentBinding(TileView rootView, OneTextView descriptionView,
            ImageView imageView, TileView parentLayout, LinearLayout textLayout, OneTextView titleView) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.parentLayout = parentLayout;
        this.textLayout = textLayout;
        this.titleView = titleView;
    }

    @Override
    public TileView getRoot() {
        return rootView;
    }

    public static OneWidgetWeatherTileBasicContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OneWidgetWeatherTileBasicContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so it gets layout parameters from parent; the manual
        // addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.one_widget_weather_tile_basic_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneWidgetWeatherTileBasicContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.description_view;
            OneTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is exposed as parentLayout by a direct cast rather than a lookup, so this
            // step cannot end in the missing-view error. If the root is not a TileView, the cast
            // throws ClassCastException before the text layout and title lookups run.
            TileView parentLayout = (TileView) rootView;

            id = R.id.textLayout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            OneTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new OneWidgetWeatherTileBasicContentBinding((TileView) rootView, descriptionView, imageView,
                    parentLayout, textLayout, titleView);
        }
        // id still holds the last id tried, so the message names whichever of the four searched
        // children was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
