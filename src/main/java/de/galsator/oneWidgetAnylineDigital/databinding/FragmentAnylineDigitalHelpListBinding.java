/*
 * Wraps the help-list screen, one OneHelpListView inside a FrameLayout root, behind a final field.
 * The inflate overloads only inflate and then call bind. bind checks that the list view exists, so
 * no binding is ever built with a null view.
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

import de.galsator.endiosone.foundation.views.help.list.OneHelpListView;
import de.galsator.oneWidgetAnylineDigital.R;

public final class FragmentAnylineDigitalHelpListBinding implements ViewBinding {
    @NonNull
    public final OneHelpListView fragmentAnylineDigitalHelpListView;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private: instances come only from bind, once the lookup has returned a view.
     */
    private FragmentAnylineDigitalHelpListBinding(@NonNull FrameLayout rootView, @NonNull OneHelpListView fragmentAnylineDigitalHelpListView) {
        this.rootView = rootView;
        this.fragmentAnylineDigitalHelpListView = fragmentAnylineDigitalHelpListView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAnylineDigitalHelpListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment. Placing the root is left
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnylineDigitalHelpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops inflate from returning the parent, so the FrameLayout root is handed to
        // bind.
        View root = inflater.inflate(R.layout.fragment_anyline_digital_help_list, parent, false);
        if (attachToParent) {
            // A true flag combined with a null parent throws a NullPointerException on this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnylineDigitalHelpListBinding bind(@NonNull View rootView) {
        int id = R.id.fragment_anyline_digital_help_list_view;
        OneHelpListView fragmentAnylineDigitalHelpListView = (OneHelpListView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentAnylineDigitalHelpListView != null) {
            // The cast requires a FrameLayout root. Any other root type throws ClassCastException.
            return new FragmentAnylineDigitalHelpListBinding((FrameLayout) rootView, fragmentAnylineDigitalHelpListView);
        }
        // Runs only when the list view id is not found under the root. The message gives that id's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
