/*
 * Wraps the address selection screen layout, a coordinator root holding an address picker bottom
 * sheet, a map view and a progress bar, and exposes each as a typed field. Both inflate overloads
 * end in bind, which looks the three children up in a fixed order and throws on the first missing
 * one. Instances are immutable after construction, so the fields stay valid for as long as the
 * inflated view does.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.map.OneMapView;
import de.galsator.endiosone.foundation.views.pickers.address.AddressBottomSheetPicker;
import de.galsator.endiosone.oneWidgetDynamicTariffs.R;

/**
 * Each public field is resolved once in bind and never reassigned, so holders can keep references
 * without looking the views up again.
 */
public final class OneWidgetDynamicTariffsFragmentAddressSelectionBinding implements ViewBinding {

    @NonNull
    public final AddressBottomSheetPicker oneWidgetDynamicTariffsAddressSelectionAddressPicker;

    @NonNull
    public final OneMapView oneWidgetDynamicTariffsAddressSelectionMapView;

    @NonNull
    public final ProgressBar oneWidgetDynamicTariffsAddressSelectionProgressBar;

    /**
     * bind casts the passed view to CoordinatorLayout, so the layout's top element has to be one.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    private OneWidgetDynamicTariffsFragmentAddressSelectionBinding(@NonNull CoordinatorLayout rootView, @NonNull AddressBottomSheetPicker oneWidgetDynamicTariffsAddressSelectionAddressPicker, @NonNull OneMapView oneWidgetDynamicTariffsAddressSelectionMapView, @NonNull ProgressBar oneWidgetDynamicTariffsAddressSelectionProgressBar) {
        this.rootView = rootView;
        this.oneWidgetDynamicTariffsAddressSelectionAddressPicker = oneWidgetDynamicTariffsAddressSelectionAddressPicker;
        this.oneWidgetDynamicTariffsAddressSelectionMapView = oneWidgetDynamicTariffsAddressSelectionMapView;
        this.oneWidgetDynamicTariffsAddressSelectionProgressBar = oneWidgetDynamicTariffsAddressSelectionProgressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OneWidgetDynamicTariffsFragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetDynamicTariffsFragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching happens in the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.one_widget_dynamic_tariffs_fragment_address_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneWidgetDynamicTariffsFragmentAddressSelectionBinding bind(@NonNull View rootView) {
        // Lookups run picker, then map, then progress bar; id is updated before each failing step
        // so the error names exactly the view that was missing.
        int id = R.id.one_widget_dynamic_tariffs_address_selection_address_picker;
        AddressBottomSheetPicker oneWidgetDynamicTariffsAddressSelectionAddressPicker = (AddressBottomSheetPicker) ViewBindings.findChildViewById(rootView, id);
        if (oneWidgetDynamicTariffsAddressSelectionAddressPicker != null) {
            int id2 = R.id.one_widget_dynamic_tariffs_address_selection_map_view;
            OneMapView oneWidgetDynamicTariffsAddressSelectionMapView = (OneMapView) ViewBindings.findChildViewById(rootView, id2);
            if (oneWidgetDynamicTariffsAddressSelectionMapView != null) {
                int id3 = R.id.one_widget_dynamic_tariffs_address_selection_progress_bar;
                ProgressBar oneWidgetDynamicTariffsAddressSelectionProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id3);
                if (oneWidgetDynamicTariffsAddressSelectionProgressBar != null) {
                    return new OneWidgetDynamicTariffsFragmentAddressSelectionBinding((CoordinatorLayout) rootView, oneWidgetDynamicTariffsAddressSelectionAddressPicker, oneWidgetDynamicTariffsAddressSelectionMapView, oneWidgetDynamicTariffsAddressSelectionProgressBar);
                }
                // The progress bar was the one not found, so its id goes into the message.
                id = id3;
            } else {
                // The map view was not found; the progress bar lookup is skipped entirely.
                id = id2;
            }
        }
        // Also reached when the picker itself is missing, in which case id still holds the picker
        // id set at the start.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
