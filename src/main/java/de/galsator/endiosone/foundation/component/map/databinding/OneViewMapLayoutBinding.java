/*
 * Wraps the map layout, whose root is itself the MapView, so binding needs no child lookup. bind
 * casts the given view and stores that one object twice, as the root and as oneMediaMapView. The
 * inflate overloads work as in the other bindings and end in bind.
 */
package de.galsator.endiosone.foundation.component.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import de.galsator.endiosone.foundation.component.map.R;

/**
 * A view binding class for the {@code R.layout.one_view_map_layout} XML layout.
 *
 * <p>This view-binding class is generated from the following XML layout file:
 * {@code R.layout.one_view_map_layout}
 * <pre>
 * {@code
 *
 *     <!-- Elements -->
 *     // View: <em>View</em> [<i>MapView</i>]
 *
 * }
 * </pre>
 *
 */
public final class OneViewMapLayoutBinding implements ViewBinding {
    @NonNull
    private final MapView rootView;

    /**
     * Same instance as rootView, so getRoot and this field always return one MapView.
     */
    @NonNull
    public final MapView oneMediaMapView;

    private OneViewMapLayoutBinding(@NonNull MapView rootView, @NonNull MapView oneMediaMapView) {
        this.rootView = rootView;
        this.oneMediaMapView = oneMediaMapView;
    }

    @Override
    @NonNull
    public MapView getRoot() {
        return rootView;
    }

    @NonNull
    public static OneViewMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneViewMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that root is the MapView itself and not the parent.
        View root = inflater.inflate(R.layout.one_view_map_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneViewMapLayoutBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the casts unharmed and yield a binding with
        // null fields. Failing here reports the problem at the call site instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a MapView; any other view type fails with ClassCastException.
        MapView oneMediaMapView = (MapView) rootView;
        return new OneViewMapLayoutBinding((MapView) rootView, oneMediaMapView);
    }
}
