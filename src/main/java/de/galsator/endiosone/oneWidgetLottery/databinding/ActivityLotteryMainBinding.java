/*
 * Binds the lottery activity layout to typed fields: its ConstraintLayout root and the OneToolbar
 * inside it. Both inflate overloads end in bind. bind looks up the toolbar by ID and, if it is
 * absent, throws a NullPointerException that names the missing resource, so a binding that is
 * built always holds non-null views.
 */
package de.galsator.endiosone.oneWidgetLottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetLottery.R;

public final class ActivityLotteryMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneToolbar activityLotteryToolbar;

    private ActivityLotteryMainBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull OneToolbar activityLotteryToolbar) {
        this.rootView = rootView;
        this.activityLotteryToolbar = activityLotteryToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLotteryMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLotteryMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false, so the parent only supplies layout
        // params; adding it to the parent is done explicitly below. The one-argument overload
        // passes a null parent.
        View root = inflater.inflate(R.layout.activity_lottery_main, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLotteryMainBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the ID of the
        // view that was missing. The code after the block uses that id to name the view in the
        // error.
        missingId: {
            id = R.id.activity_lottery_toolbar;
            OneToolbar activityLotteryToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityLotteryToolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityLotteryMainBinding((ConstraintLayout) rootView, activityLotteryToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
