/*
 * Wraps the onboarding title layout, whose root view is itself the single title text view, so the
 * binding needs no child lookup. Both inflate overloads end in bind, which only casts the given
 * view.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class OnboardingTitleBinding implements ViewBinding {
    @NonNull
    private final OneTextView rootView;

    @NonNull
    public final OneTextView title;

    private OnboardingTitleBinding(@NonNull OneTextView rootView,
            @NonNull OneTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public OneTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // As in the other bindings, the parent supplies LayoutParams only; a true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.onboarding_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingTitleBinding bind(@NonNull View rootView) {
        // Explicit check despite @NonNull, so a null root fails with the message "rootView"
        // instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // title and rootView are the same object; a root that is not a OneTextView throws
        // ClassCastException here.
        OneTextView title = (OneTextView) rootView;

        return new OnboardingTitleBinding((OneTextView) rootView, title);
    }
}
