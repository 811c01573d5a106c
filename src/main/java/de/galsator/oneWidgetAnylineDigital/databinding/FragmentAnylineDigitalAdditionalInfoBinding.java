/*
 * Gives typed access to four views of the additional-info screen: the contacts container, the next
 * button, the policy text and the title. The views hang under a RelativeLayout root. Inflation and
 * binding both go through bind. bind resolves each id in a fixed order and stops at the first one
 * it cannot find. A binding therefore exists only when all four views are present, and every field
 * is final and non-null for the binding's lifetime.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnylineDigital.R;

public final class FragmentAnylineDigitalAdditionalInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout fragmentAnylineDigitalAdditionalInfoContactsContainer;
    @NonNull
    public final OneButton fragmentAnylineDigitalAdditionalInfoNext;
    @NonNull
    public final OneTextView fragmentAnylineDigitalAdditionalInfoPolicy;
    @NonNull
    public final OneTextView fragmentAnylineDigitalAdditionalInfoTitle;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so bind is the only way to build an instance. That keeps the non-null guarantee on
     * every field.
     */
    private FragmentAnylineDigitalAdditionalInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout fragmentAnylineDigitalAdditionalInfoContactsContainer, @NonNull OneButton fragmentAnylineDigitalAdditionalInfoNext, @NonNull OneTextView fragmentAnylineDigitalAdditionalInfoPolicy, @NonNull OneTextView fragmentAnylineDigitalAdditionalInfoTitle) {
        this.rootView = rootView;
        this.fragmentAnylineDigitalAdditionalInfoContactsContainer = fragmentAnylineDigitalAdditionalInfoContactsContainer;
        this.fragmentAnylineDigitalAdditionalInfoNext = fragmentAnylineDigitalAdditionalInfoNext;
        this.fragmentAnylineDigitalAdditionalInfoPolicy = fragmentAnylineDigitalAdditionalInfoPolicy;
        this.fragmentAnylineDigitalAdditionalInfoTitle = fragmentAnylineDigitalAdditionalInfoTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAnylineDigitalAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a container. The caller attaches the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnylineDigitalAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attachment is left to the next step. This way the
        // root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.fragment_anyline_digital_additional_info, parent, false);
        if (attachToParent) {
            // Passing true with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnylineDigitalAdditionalInfoBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed check it still holds the id that
        // was missing. For example, if the container and the next button are found but the policy
        // text is not, id equals the policy id when the chain falls through. The exception then
        // names that view.
        int id = R.id.fragment_anyline_digital_additional_info_contacts_container;
        LinearLayout fragmentAnylineDigitalAdditionalInfoContactsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (fragmentAnylineDigitalAdditionalInfoContactsContainer != null) {
            id = R.id.fragment_anyline_digital_additional_info_next;
            OneButton fragmentAnylineDigitalAdditionalInfoNext = (OneButton) ViewBindings.findChildViewById(rootView, id);
            if (fragmentAnylineDigitalAdditionalInfoNext != null) {
                id = R.id.fragment_anyline_digital_additional_info_policy;
                OneTextView fragmentAnylineDigitalAdditionalInfoPolicy = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                if (fragmentAnylineDigitalAdditionalInfoPolicy != null) {
                    id = R.id.fragment_anyline_digital_additional_info_title;
                    OneTextView fragmentAnylineDigitalAdditionalInfoTitle = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                    if (fragmentAnylineDigitalAdditionalInfoTitle != null) {
                        // Built only after all four lookups succeed. The RelativeLayout cast
                        // throws ClassCastException if the layout's root is some other type.
                        return new FragmentAnylineDigitalAdditionalInfoBinding((RelativeLayout) rootView, fragmentAnylineDigitalAdditionalInfoContactsContainer, fragmentAnylineDigitalAdditionalInfoNext, fragmentAnylineDigitalAdditionalInfoPolicy, fragmentAnylineDigitalAdditionalInfoTitle);
                    }
                }
            }
        }
        // Only views missing from the layout reach this point. Later ids are never checked once an
        // earlier one fails, so one run reports a single missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
