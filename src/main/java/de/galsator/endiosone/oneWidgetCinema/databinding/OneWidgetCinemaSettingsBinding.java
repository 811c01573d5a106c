/*
 * Binds the settings layout: a set of genre check boxes, a seek bar with five text labels, two
 * description texts and an apply button, all under one ConstraintLayout root. Every path, whether
 * through either inflate overload or a direct call, ends in bind, which resolves all fifteen
 * children by id and stops at the first one it cannot find. The binding holds nothing beyond these
 * final references, so each inflated view tree needs its own instance.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox actionCheckBox;

    @NonNull
    public final OneButton applySettingsButton;

    @NonNull
    public final ConstraintLayout clOneWidgetCinemaSettings;

    @NonNull
    public final CheckBox comedyCheckBox;

    @NonNull
    public final CheckBox dramaCheckBox;

    @NonNull
    public final CheckBox fantasyCheckBox;

    @NonNull
    public final OneTextView fskDescriptionView;

    @NonNull
    public final SeekBar fskSeekBar;

    @NonNull
    public final OneTextView fskTextView0;

    @NonNull
    public final OneTextView fskTextView12;

    @NonNull
    public final OneTextView fskTextView16;

    @NonNull
    public final OneTextView fskTextView18;

    @NonNull
    public final OneTextView fskTextView6;

    @NonNull
    public final OneTextView genreDescriptionView;

    @NonNull
    public final CheckBox horrorCheckBox;

    @NonNull
    public final CheckBox kidsCheckBox;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The parameter
     * order must match the call in bind, and because many parameters share a type, swapping two
     * arguments would still compile but would wire the wrong view.
     */
    private OneWidgetCinemaSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox actionCheckBox, @NonNull OneButton applySettingsButton,
            @NonNull ConstraintLayout clOneWidgetCinemaSettings, @NonNull CheckBox comedyCheckBox,
            @NonNull CheckBox dramaCheckBox, @NonNull CheckBox fantasyCheckBox,
            @NonNull OneTextView fskDescriptionView, @NonNull SeekBar fskSeekBar,
            @NonNull OneTextView fskTextView0, @NonNull OneTextView fskTextView12,
            @NonNull OneTextView fskTextView16, @NonNull OneTextView fskTextView18,
            @NonNull OneTextView fskTextView6, @NonNull OneTextView genreDescriptionView,
            @NonNull CheckBox horrorCheckBox, @NonNull CheckBox kidsCheckBox) {
        this.rootView = rootView;
        this.actionCheckBox = actionCheckBox;
        this.applySettingsButton = applySettingsButton;
        this.clOneWidgetCinemaSettings = clOneWidgetCinemaSettings;
        this.comedyCheckBox = comedyCheckBox;
        this.dramaCheckBox = dramaCheckBox;
        this.fantasyCheckBox = fantasyCheckBox;
        this.fskDescriptionView = fskDescriptionView;
        this.fskSeekBar = fskSeekBar;
        this.fskTextView0 = fskTextView0;
        this.fskTextView12 = fskTextView12;
        this.fskTextView16 = fskTextView16;
        this.fskTextView18 = fskTextView18;
        this.fskTextView6 = fskTextView6;
        this.genreDescriptionView = genreDescriptionView;
        this.horrorCheckBox = horrorCheckBox;
        this.kidsCheckBox = kidsCheckBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneWidgetCinemaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetCinemaSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; a non-null parent only
        // supplies layout params, and the view is added below only on request.
        View root = inflater.inflate(R.layout.one_widget_cinema_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout that contains every listed child; any other root
     * type fails with ClassCastException at the cast.
     */
    @NonNull
    public static OneWidgetCinemaSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.actionCheckBox;
            CheckBox actionCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (actionCheckBox == null) {
                break missingId;
            }

            id = R.id.applySettingsButton;
            OneButton applySettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (applySettingsButton == null) {
                break missingId;
            }

            // The cast comes after the first two lookups, so a root that lacks actionCheckBox or
            // applySettingsButton reports that missing id before any cast is attempted.
            ConstraintLayout clOneWidgetCinemaSettings = (ConstraintLayout) rootView;

            id = R.id.comedyCheckBox;
            CheckBox comedyCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (comedyCheckBox == null) {
                break missingId;
            }

            id = R.id.dramaCheckBox;
            CheckBox dramaCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (dramaCheckBox == null) {
                break missingId;
            }

            id = R.id.fantasyCheckBox;
            CheckBox fantasyCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (fantasyCheckBox == null) {
                break missingId;
            }

            id = R.id.fskDescriptionView;
            OneTextView fskDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (fskDescriptionView == null) {
                break missingId;
            }

            id = R.id.fskSeekBar;
            SeekBar fskSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (fskSeekBar == null) {
                break missingId;
            }

            id = R.id.fskTextView0;
            OneTextView fskTextView0 = ViewBindings.findChildViewById(rootView, id);
            if (fskTextView0 == null) {
                break missingId;
            }

            id = R.id.fskTextView12;
            OneTextView fskTextView12 = ViewBindings.findChildViewById(rootView, id);
            if (fskTextView12 == null) {
                break missingId;
            }

            id = R.id.fskTextView16;
            OneTextView fskTextView16 = ViewBindings.findChildViewById(rootView, id);
            if (fskTextView16 == null) {
                break missingId;
            }

            id = R.id.fskTextView18;
            OneTextView fskTextView18 = ViewBindings.findChildViewById(rootView, id);
            if (fskTextView18 == null) {
                break missingId;
            }

            id = R.id.fskTextView6;
            OneTextView fskTextView6 = ViewBindings.findChildViewById(rootView, id);
            if (fskTextView6 == null) {
                break missingId;
            }

            id = R.id.genreDescriptionView;
            OneTextView genreDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (genreDescriptionView == null) {
                break missingId;
            }

            id = R.id.horrorCheckBox;
            CheckBox horrorCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (horrorCheckBox == null) {
                break missingId;
            }

            id = R.id.kidsCheckBox;
            CheckBox kidsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (kidsCheckBox == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView and once as clOneWidgetCinemaSettings, so
            // getRoot and that field return the same object.
            return new OneWidgetCinemaSettingsBinding((ConstraintLayout) rootView, actionCheckBox,
                    applySettingsButton, clOneWidgetCinemaSettings, comedyCheckBox, dramaCheckBox,
                    fantasyCheckBox, fskDescriptionView, fskSeekBar, fskTextView0, fskTextView12,
                    fskTextView16, fskTextView18, fskTextView6, genreDescriptionView, horrorCheckBox,
                    kidsCheckBox);
        }
        // Example: if every view through genreDescriptionView is found but horrorCheckBox is not,
        // id still holds R.id.horrorCheckBox, the message names that resource, and kidsCheckBox is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
