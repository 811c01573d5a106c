/*
 * Holds typed references to the icon image, switch and text view of one inflated layout, so
 * callers need no repeated ID lookups. Instances come only from the static methods. inflate
 * creates the layout from its resource and passes the new root to bind, or bind can be called
 * directly on an existing view. bind finds every child by ID and throws if any is missing, and
 * only then calls the private constructor, so a built instance always has every field set.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneSwitch;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportSettingsTypeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView typeIconView;

  @NonNull
  public final OneSwitch typeSwitch;

  @NonNull
  public final OneTextView typeText;

  private OneWidgetPublicTransportSettingsTypeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView typeIconView, @NonNull OneSwitch typeSwitch,
      @NonNull OneTextView typeText) {
    this.rootView = rootView;
    this.typeIconView = typeIconView;
    this.typeSwitch = typeSwitch;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static OneWidgetPublicTransportSettingsTypeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportSettingsTypeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root.
    // Attaching is always false here and is done by hand below, so when attachToParent is true the
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.one_widget_public_transport_settings_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportSettingsTypeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.typeIconView;
      ImageView typeIconView = ViewBindings.findChildViewById(rootView, id);
      if (typeIconView == null) {
        break missingId;
      }

      id = R.id.typeSwitch;
      OneSwitch typeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (typeSwitch == null) {
        break missingId;
      }

      id = R.id.typeText;
      OneTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new OneWidgetPublicTransportSettingsTypeViewBinding((ConstraintLayout) rootView,
          typeIconView, typeSwitch, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
