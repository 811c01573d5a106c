/*
 * Binds one month item of the price-cap overview, giving typed access to its month name,
 * consumption, target, days-left, future and missing-meter-reading text views, its target
 * container and its background frame. The inflate overloads create the view tree from
 * view_epc_item_all_months and pass the root to bind. bind resolves all ten children in a fixed
 * order and returns a binding only when every one exists, otherwise it throws naming the first id
 * it could not find.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class ViewEpcItemAllMonthsBinding implements ViewBinding {
    /**
     * Outer ConstraintLayout of the item, reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout inside the item; it is looked up first in bind, so a layout
     * lacking it fails on this id before any text view is checked.
     */
    @NonNull
    public final ConstraintLayout clMonthTarget;

    @NonNull
    public final FrameLayout cssEpcMonthsBackground;

    @NonNull
    public final OneTextView textViewEpcConsumption;

    @NonNull
    public final OneTextView textViewEpcDaysLeftActiveMonth;

    @NonNull
    public final OneTextView textViewEpcInTheFuture;

    @NonNull
    public final OneTextView textViewEpcMissingMeterReading;

    @NonNull
    public final OneTextView textViewEpcMonthName;

    @NonNull
    public final OneTextView textViewEpcMonthTarget;

    @NonNull
    public final OneTextView textViewEpcTarget;

    @NonNull
    public final OneTextView textViewEpcToMonthEnd;

    /**
     * Private constructor; instances come only from bind, after all lookups succeeded, which is
     * why every field can be declared non-null.
     */
    private ViewEpcItemAllMonthsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMonthTarget,
            @NonNull FrameLayout cssEpcMonthsBackground,
            @NonNull OneTextView textViewEpcConsumption,
            @NonNull OneTextView textViewEpcDaysLeftActiveMonth,
            @NonNull OneTextView textViewEpcInTheFuture,
            @NonNull OneTextView textViewEpcMissingMeterReading,
            @NonNull OneTextView textViewEpcMonthName,
            @NonNull OneTextView textViewEpcMonthTarget,
            @NonNull OneTextView textViewEpcTarget,
            @NonNull OneTextView textViewEpcToMonthEnd) {
        this.rootView = rootView;
        this.clMonthTarget = clMonthTarget;
        this.cssEpcMonthsBackground = cssEpcMonthsBackground;
        this.textViewEpcConsumption = textViewEpcConsumption;
        this.textViewEpcDaysLeftActiveMonth = textViewEpcDaysLeftActiveMonth;
        this.textViewEpcInTheFuture = textViewEpcInTheFuture;
        this.textViewEpcMissingMeterReading = textViewEpcMissingMeterReading;
        this.textViewEpcMonthName = textViewEpcMonthName;
        this.textViewEpcMonthTarget = textViewEpcMonthTarget;
        this.textViewEpcTarget = textViewEpcTarget;
        this.textViewEpcToMonthEnd = textViewEpcToMonthEnd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEpcItemAllMonthsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEpcItemAllMonthsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item root; with true it would
        // return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.view_epc_item_all_months, parent, false);
        // Manual attach; callers must pass a non-null parent when this flag is true, or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEpcItemAllMonthsBinding bind(@NonNull View rootView) {
        int id;
        // Any missing child breaks out of this block, skipping the constructor call and falling
        // through to the exception below.
        missingId: {
            // Each step writes id before the lookup so the error path can report exactly which
            // child was absent.
            id = R.id.clMonthTarget;
            ConstraintLayout clMonthTarget = ViewBindings.findChildViewById(rootView, id);
            if (clMonthTarget == null) {
                break missingId;
            }

            id = R.id.css_epc_months_background;
            FrameLayout cssEpcMonthsBackground = ViewBindings.findChildViewById(rootView, id);
            if (cssEpcMonthsBackground == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches the descendants of rootView, so these views
            // may sit at any depth inside the item, not only directly under the root.
            id = R.id.text_view_epc_consumption;
            OneTextView textViewEpcConsumption = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpcConsumption == null) {
                break missingId;
            }

            id = R.id.text_view_epc_days_left_active_month;
            OneTextView textViewEpcDaysLeftActiveMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpcDaysLeftActiveMonth == null) {
                break missingId;
            }

            id = R.id.text_view_epc_in_the_future;
            OneTextView textViewEpcInTheFuture = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpcInTheFuture == null) {
                break missingId;
            }

            id = R.id.text_view_epc_missing_meter_reading;
            OneTextView textViewEpcMissingMeterReading = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpcMissingMeterReading == null) {
                break missingId;
            }

            id = R.id.text_view_epc_month_name;
            OneTextView textViewEpcMonthName = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpcMonthName == null) {
                break missingId;
            }

            id = R.id.text_view_epc_month_target;
            OneTextView textViewEpcMonthTarget = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpcMonthTarget == null) {
                break missingId;
            }

            id = R.id.text_view_epc_target;
            OneTextView textViewEpcTarget = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpcTarget == null) {
                break missingId;
            }

            id = R.id.text_view_epc_to_month_end;
            OneTextView textViewEpcToMonthEnd = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpcToMonthEnd == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views; the root cast then throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ViewEpcItemAllMonthsBinding((ConstraintLayout) rootView,
                    clMonthTarget,
                    cssEpcMonthsBackground,
                    textViewEpcConsumption,
                    textViewEpcDaysLeftActiveMonth,
                    textViewEpcInTheFuture,
                    textViewEpcMissingMeterReading,
                    textViewEpcMonthName,
                    textViewEpcMonthTarget,
                    textViewEpcTarget,
                    textViewEpcToMonthEnd);
        }
        // For instance, if every view up to text_view_epc_month_name is found but
        // text_view_epc_month_target is not, id holds R.id.text_view_epc_month_target and the
        // message ends with its full resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
