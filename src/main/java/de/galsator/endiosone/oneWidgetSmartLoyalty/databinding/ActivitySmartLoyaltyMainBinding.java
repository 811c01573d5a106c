/*
 * Wraps the activity_smart_loyalty_main layout so callers get its ConstraintLayout root and
 * toolbar as typed fields. Both inflate overloads end in bind, which does the only lookup and
 * builds the instance, so a returned binding always holds a non-null toolbar; a layout without one
 * fails at once with a NullPointerException naming the absent ID.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

public final class ActivitySmartLoyaltyMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneToolbar toolbar;

    private ActivitySmartLoyaltyMainBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull OneToolbar toolbar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySmartLoyaltyMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmartLoyaltyMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, because with attaching it would return the
        // parent instead of the layout root that bind needs; attaching happens by hand just below,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_smart_loyalty_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmartLoyaltyMainBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block to the error path, with id still
        // holding the ID being searched.
        missingId:
        {
            id = R.id.toolbar;
            OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivitySmartLoyaltyMainBinding((ConstraintLayout) rootView, toolbar);
        }
        // A missing toolbar yields a message ending in ":id/toolbar", since getResourceName
        // returns the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
