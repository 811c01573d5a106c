/*
 * Wraps the help-details screen, a FrameLayout root holding one OneHelpDetailsView, and exposes
 * that view as a final field. Both inflate overloads delegate to bind. bind either returns a
 * binding whose view is non-null or throws naming the missing id.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.help.details.OneHelpDetailsView;
import de.galsator.oneWidgetAnylineDigital.R;

public final class FragmentAnylineDigitalHelpDetailsBinding implements ViewBinding {
    @NonNull
    public final OneHelpDetailsView fragmentAnylineDigitalHelpDetailsView;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only bind calls this, after the lookup has succeeded.
     */
    private FragmentAnylineDigitalHelpDetailsBinding(@NonNull FrameLayout rootView, @NonNull OneHelpDetailsView fragmentAnylineDigitalHelpDetailsView) {
        this.rootView = rootView;
        this.fragmentAnylineDigitalHelpDetailsView = fragmentAnylineDigitalHelpDetailsView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAnylineDigitalHelpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnylineDigitalHelpDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching here with true would make inflate return the parent. Passing false keeps the
        // return value as the inflated FrameLayout that bind expects.
        View root = inflater.inflate(R.layout.fragment_anyline_digital_help_details, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnylineDigitalHelpDetailsBinding bind(@NonNull View rootView) {
        int id = R.id.fragment_anyline_digital_help_details_view;
        OneHelpDetailsView fragmentAnylineDigitalHelpDetailsView = (OneHelpDetailsView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentAnylineDigitalHelpDetailsView != null) {
            // The FrameLayout cast fails with ClassCastException if the layout's root element is a
            // different type.
            return new FragmentAnylineDigitalHelpDetailsBinding((FrameLayout) rootView, fragmentAnylineDigitalHelpDetailsView);
        }
        // Thrown when the details view is absent. getResourceName turns the id into its readable
        // package, type and name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
