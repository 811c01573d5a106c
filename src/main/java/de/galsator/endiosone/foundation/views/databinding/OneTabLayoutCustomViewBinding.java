/*
 * Binds the one_tab_layout_custom_view layout, a LinearLayout with an icon and a TabTextView, to
 * typed fields. Unlike the other bindings in this package, both child views are found by platform
 * ids rather than ids from the module's own R class. Both inflate overloads end in bind, which
 * requires both children to exist and throws an exception naming the first one missing.
 */
package de.galsator.endiosone.foundation.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.R;
import de.galsator.endiosone.foundation.views.TabTextView;

public final class OneTabLayoutCustomViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TabTextView text1;

    private OneTabLayoutCustomViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TabTextView text1) {
        this.rootView = rootView;
        this.icon = icon;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OneTabLayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static OneTabLayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the LinearLayout is what bind receives. When attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.one_tab_layout_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneTabLayoutCustomViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the exception
        int id;
        missingId: {
            // Because these are android.R ids, the XML must declare them as @android:id/icon and
            // @android:id/text1. A missing one is reported under the platform package, for example
            // android:id/icon.
            id = android.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = android.R.id.text1;
            // The text1 element must be a TabTextView, not a plain TextView, or this cast throws
            // ClassCastException.
            TabTextView text1 = (TabTextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            // This line is reached only when both lookups succeeded. The root must be a
            // LinearLayout.
            return new OneTabLayoutCustomViewBinding((LinearLayout) rootView, icon, text1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
