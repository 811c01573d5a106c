/*
 * Binds the manual-entry screen: a next button, a OneTextInputLayout, a OneTextInputEditText and a
 * title, all under a RelativeLayout root. The input layout and the edit text carry separate ids
 * and are both required, so the field wrapper and the text field each get their own reference.
 * Both inflate paths end in bind, which looks the four ids up in order. A binding is returned only
 * when none is missing.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnylineDigital.R;

public final class FragmentAnylineDigitalManualEnteringBinding implements ViewBinding {
    @NonNull
    public final OneButton fragmentAnylineDigitalManualEnteringNext;
    @NonNull
    public final OneTextInputLayout fragmentAnylineDigitalManualEnteringNumber;
    @NonNull
    public final OneTextInputEditText fragmentAnylineDigitalManualEnteringNumberEditText;
    @NonNull
    public final OneTextView fragmentAnylineDigitalManualEnteringTitle;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Reachable only through bind, which guarantees every argument is non-null. Keep that
     * precondition if you add a view here.
     */
    private FragmentAnylineDigitalManualEnteringBinding(@NonNull RelativeLayout rootView, @NonNull OneButton fragmentAnylineDigitalManualEnteringNext, @NonNull OneTextInputLayout fragmentAnylineDigitalManualEnteringNumber, @NonNull OneTextInputEditText fragmentAnylineDigitalManualEnteringNumberEditText, @NonNull OneTextView fragmentAnylineDigitalManualEnteringTitle) {
        this.rootView = rootView;
        this.fragmentAnylineDigitalManualEnteringNext = fragmentAnylineDigitalManualEnteringNext;
        this.fragmentAnylineDigitalManualEnteringNumber = fragmentAnylineDigitalManualEnteringNumber;
        this.fragmentAnylineDigitalManualEnteringNumberEditText = fragmentAnylineDigitalManualEnteringNumberEditText;
        this.fragmentAnylineDigitalManualEnteringTitle = fragmentAnylineDigitalManualEnteringTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAnylineDigitalManualEnteringBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToParent false. The root comes
        // back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnylineDigitalManualEnteringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root rather than the parent. The parent
        // still supplies layout params, which is why it is passed at all.
        View root = inflater.inflate(R.layout.fragment_anyline_digital_manual_entering, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws a NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnylineDigitalManualEnteringBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before it runs, so a failure leaves id pointing at the view
        // that was missing. If the button and the input layout are found but the edit text is not,
        // the exception names the edit text id. The title is then never looked up.
        int id = R.id.fragment_anyline_digital_manual_entering_next;
        OneButton fragmentAnylineDigitalManualEnteringNext = (OneButton) ViewBindings.findChildViewById(rootView, id);
        if (fragmentAnylineDigitalManualEnteringNext != null) {
            id = R.id.fragment_anyline_digital_manual_entering_number;
            OneTextInputLayout fragmentAnylineDigitalManualEnteringNumber = (OneTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentAnylineDigitalManualEnteringNumber != null) {
                id = R.id.fragment_anyline_digital_manual_entering_number_edit_text;
                OneTextInputEditText fragmentAnylineDigitalManualEnteringNumberEditText = (OneTextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (fragmentAnylineDigitalManualEnteringNumberEditText != null) {
                    id = R.id.fragment_anyline_digital_manual_entering_title;
                    OneTextView fragmentAnylineDigitalManualEnteringTitle = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                    if (fragmentAnylineDigitalManualEnteringTitle != null) {
                        // Created only when all four views exist. The RelativeLayout cast throws
                        // ClassCastException if the layout's root has another type.
                        return new FragmentAnylineDigitalManualEnteringBinding((RelativeLayout) rootView, fragmentAnylineDigitalManualEnteringNext, fragmentAnylineDigitalManualEnteringNumber, fragmentAnylineDigitalManualEnteringNumberEditText, fragmentAnylineDigitalManualEnteringTitle);
                    }
                }
            }
        }
        // Every failed null check ends here. Because of the ordered chain, at most one missing
        // view is reported per call.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
