/*
 * Binds the form's multiple-choice item layout to fields: a background view, an icon, label,
 * selected-value and tooltip text views, and the ConstraintLayout root. inflate builds the tree
 * detached, adds it to the parent only when asked, and hands the root to bind. bind checks the
 * five children in a fixed order and builds the binding only when all of them exist. The first
 * missing child ends the search, and its id is reported in a NullPointerException.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingFormMultipleItemsBinding implements ViewBinding {
    public final View formMultipleItemBackgroundView;
    public final ImageView formMultipleItemIconImageView;
    public final OneTextView formMultipleItemLabelTextView;
    /**
     * Same object as rootView; bind takes it from the root itself rather than by an id lookup.
     */
    public final ConstraintLayout formMultipleItemLayout;
    public final OneTextView formMultipleItemSelectedTextView;
    public final OneTextView formMultipleItemTooltipTextView;
    private final ConstraintLayout rootView;

    private IncidentReportingFormMultipleItemsBinding(ConstraintLayout rootView, View formMultipleItemBackgroundView, ImageView formMultipleItemIconImageView, OneTextView formMultipleItemLabelTextView, ConstraintLayout formMultipleItemLayout, OneTextView formMultipleItemSelectedTextView, OneTextView formMultipleItemTooltipTextView) {
        this.rootView = rootView;
        this.formMultipleItemBackgroundView = formMultipleItemBackgroundView;
        this.formMultipleItemIconImageView = formMultipleItemIconImageView;
        this.formMultipleItemLabelTextView = formMultipleItemLabelTextView;
        this.formMultipleItemLayout = formMultipleItemLayout;
        this.formMultipleItemSelectedTextView = formMultipleItemSelectedTextView;
        this.formMultipleItemTooltipTextView = formMultipleItemTooltipTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IncidentReportingFormMultipleItemsBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    public static IncidentReportingFormMultipleItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the parent from receiving the view twice.
        // addView below attaches it only when attachToParent is true and throws if parent is null.
        View root = inflater.inflate(R.layout.incident_reporting_form_multiple_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncidentReportingFormMultipleItemsBinding bind(View rootView) {
        // id always holds the view id looked up last, so the error names the missing view
        int id = R.id.form_multiple_item_background_view;
        View formMultipleItemBackgroundView = ViewBindings.findChildViewById(rootView, id);
        if (formMultipleItemBackgroundView != null) {
            id = R.id.form_multiple_item_icon_image_view;
            ImageView formMultipleItemIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (formMultipleItemIconImageView != null) {
                id = R.id.form_multiple_item_label_text_view;
                OneTextView formMultipleItemLabelTextView = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                if (formMultipleItemLabelTextView != null) {
                    // The root itself serves as this field, so no lookup or null check happens for
                    // it. A root that is not a ConstraintLayout throws ClassCastException here,
                    // after the first three lookups have already succeeded.
                    ConstraintLayout formMultipleItemLayout = (ConstraintLayout) rootView;
                    id = R.id.form_multiple_item_selected_text_view;
                    OneTextView formMultipleItemSelectedTextView = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                    if (formMultipleItemSelectedTextView != null) {
                        id = R.id.form_multiple_item_tooltip_text_view;
                        OneTextView formMultipleItemTooltipTextView = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                        if (formMultipleItemTooltipTextView != null) {
                            // The root is passed twice, once as rootView and once as
                            // formMultipleItemLayout, so both fields refer to the same view.
                            return new IncidentReportingFormMultipleItemsBinding(formMultipleItemLayout, formMultipleItemBackgroundView, formMultipleItemIconImageView, formMultipleItemLabelTextView, formMultipleItemLayout, formMultipleItemSelectedTextView, formMultipleItemTooltipTextView);
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup. For example, if the tooltip view is absent it is
        // form_multiple_item_tooltip_text_view, and getResourceName expands it into the full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
