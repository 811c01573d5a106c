/*
 * Gives typed access to the settings fragment layout, whose root is a NestedScrollView holding one
 * LinearLayout container. inflate creates the tree from
 * R.layout.one_widget_dipko_parking_fragment_settings and passes it to bind. bind requires the
 * container to be present and throws otherwise.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout settingsContainer;

  private OneWidgetDipkoParkingFragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout settingsContainer) {
    this.rootView = rootView;
    this.settingsContainer = settingsContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentSettingsBinding bind(@NonNull View rootView) {
    // With only one required view, a plain null check is enough and no labeled block is needed to
    // track which lookup failed.
    int id = R.id.settingsContainer;
    LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
    if (settingsContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root really is a NestedScrollView.
    return new OneWidgetDipkoParkingFragmentSettingsBinding((NestedScrollView) rootView,
        settingsContainer);
  }
}
