/*
 * Binds the meter map marker layout: a FrameLayout root holding one image view. inflate builds the
 * tree and bind looks up that single image, throwing with its resource name if it is absent.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class ViewEpcMeterMapMarkerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView viewCssMeterMapMarkerImage;

    private ViewEpcMeterMapMarkerBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView viewCssMeterMapMarkerImage) {
        this.rootView = rootView;
        this.viewCssMeterMapMarkerImage = viewCssMeterMapMarkerImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEpcMeterMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEpcMeterMapMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens below so bind always
        // receives the marker's own root.
        View root = inflater.inflate(R.layout.view_epc_meter_map_marker, parent, false);
        // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEpcMeterMapMarkerBinding bind(@NonNull View rootView) {
        int id;
        // With just one required child there is no labeled block: a failed lookup throws right
        // away.
        id = R.id.view_css_meter_map_marker_image;
        AppCompatImageView viewCssMeterMapMarkerImage = ViewBindings.findChildViewById(rootView, id);
        if (viewCssMeterMapMarkerImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast to FrameLayout throws ClassCastException if the layout's root has another
        // type.
        return new ViewEpcMeterMapMarkerBinding((FrameLayout) rootView, viewCssMeterMapMarkerImage);
    }
}
