/*
 * Holds the activity's root LinearLayout and its OneToolbar so callers read the toolbar from a
 * field instead of looking it up. Both inflate overloads end in bind, which looks the toolbar up
 * once and throws if it is absent, so a built binding never holds a null view.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.oneWidgetAnylineDigital.R;

public final class ActivityAnylineDigitalMainBinding implements ViewBinding {
    @NonNull
    public final OneToolbar activityAnylineDigitalMeterReadingMainToolbar;
    @NonNull
    private final LinearLayout rootView;

    private ActivityAnylineDigitalMainBinding(@NonNull LinearLayout rootView, @NonNull OneToolbar activityAnylineDigitalMeterReadingMainToolbar) {
        this.rootView = rootView;
        this.activityAnylineDigitalMeterReadingMainToolbar = activityAnylineDigitalMeterReadingMainToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAnylineDigitalMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout params from a container, and the caller
        // must place it, for example as the content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnylineDigitalMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so inflate returns the new root itself. With true it would return the
        // parent, which bind could not cast.
        View root = inflater.inflate(R.layout.activity_anyline_digital_main, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnylineDigitalMainBinding bind(@NonNull View rootView) {
        int id = R.id.activity_anyline_digital_meter_reading_main_toolbar;
        OneToolbar activityAnylineDigitalMeterReadingMainToolbar = (OneToolbar) ViewBindings.findChildViewById(rootView, id);
        if (activityAnylineDigitalMeterReadingMainToolbar != null) {
            // The cast requires the layout's top element to be a LinearLayout. Any other root type
            // throws ClassCastException here.
            return new ActivityAnylineDigitalMainBinding((LinearLayout) rootView, activityAnylineDigitalMeterReadingMainToolbar);
        }
        // Reached only when the toolbar lookup returned null. The message names the missing id by
        // its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
