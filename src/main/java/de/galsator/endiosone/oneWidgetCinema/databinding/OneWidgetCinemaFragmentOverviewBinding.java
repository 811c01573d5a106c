/*
 * Binds the cinema overview fragment layout. It holds a header with a city name, a pin image and a
 * settings button, plus a settings FrameLayout, a bottom navigation view and an included settings
 * layout. bind finds the plain views by id, then passes the included layout's view to
 * OneWidgetCinemaSettingsBinding.bind. As a result, settingsLayout is exposed as a nested binding
 * rather than as a view. Both inflate overloads finish in bind; callers that already hold the view
 * tree call bind directly.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneBottomNavigationView;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaFragmentOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneBottomNavigationView bottomNavigationView;

    @NonNull
    public final OneTextView cityName;

    @NonNull
    public final FrameLayout flSettings;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView pinImage;

    @NonNull
    public final ImageView settingsButton;

    /**
     * A nested binding for the included settings layout; the included layout's inner views are
     * reached through it, not through fields of this class.
     */
    @NonNull
    public final OneWidgetCinemaSettingsBinding settingsLayout;

    private OneWidgetCinemaFragmentOverviewBinding(@NonNull ConstraintLayout rootView,
        @NonNull OneBottomNavigationView bottomNavigationView, @NonNull OneTextView cityName,
        @NonNull FrameLayout flSettings, @NonNull ConstraintLayout headerLayout,
        @NonNull ImageView pinImage, @NonNull ImageView settingsButton,
        @NonNull OneWidgetCinemaSettingsBinding settingsLayout) {
      this.rootView = rootView;
      this.bottomNavigationView = bottomNavigationView;
      this.cityName = cityName;
      this.flSettings = flSettings;
      this.headerLayout = headerLayout;
      this.pinImage = pinImage;
      this.settingsButton = settingsButton;
      this.settingsLayout = settingsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static OneWidgetCinemaFragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetCinemaFragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false so the call returns the layout's root for bind. A true attachToParent then
      // adds it by hand and needs a non-null parent.
      View root = inflater.inflate(R.layout.one_widget_cinema_fragment_overview, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static OneWidgetCinemaFragmentOverviewBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id set for the error below.
      int id;
      // The seven ids are checked in field order, so when several are missing only the first is
      // reported. For example, with both bottomNavigationView and cityName absent, the message
      // names bottomNavigationView.
      missingId: {
        id = R.id.bottomNavigationView;
        OneBottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigationView == null) {
          break missingId;
        }

        id = R.id.cityName;
        OneTextView cityName = ViewBindings.findChildViewById(rootView, id);
        if (cityName == null) {
          break missingId;
        }

        id = R.id.flSettings;
        FrameLayout flSettings = ViewBindings.findChildViewById(rootView, id);
        if (flSettings == null) {
          break missingId;
        }

        id = R.id.headerLayout;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
          break missingId;
        }

        id = R.id.pinImage;
        ImageView pinImage = ViewBindings.findChildViewById(rootView, id);
        if (pinImage == null) {
          break missingId;
        }

        id = R.id.settingsButton;
        ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
        if (settingsButton == null) {
          break missingId;
        }

        id = R.id.settingsLayout;
        // The include is found as a plain View, because only the nested binding describes what it
        // contains.
        View settingsLayout = ViewBindings.findChildViewById(rootView, id);
        if (settingsLayout == null) {
          break missingId;
        }
        // The nested bind runs only after its container view was found. Any exception it throws
        // propagates out of this method unchanged; the missing-id path below covers only the
        // lookups made in this method.
        OneWidgetCinemaSettingsBinding binding_settingsLayout = OneWidgetCinemaSettingsBinding.bind(settingsLayout);

        // The root must be a ConstraintLayout; another root type fails this cast with
        // ClassCastException.
        return new OneWidgetCinemaFragmentOverviewBinding((ConstraintLayout) rootView,
            bottomNavigationView, cityName, flSettings, headerLayout, pinImage, settingsButton,
            binding_settingsLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
