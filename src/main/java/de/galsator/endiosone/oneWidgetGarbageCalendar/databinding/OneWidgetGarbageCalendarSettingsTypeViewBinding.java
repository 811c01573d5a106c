/*
 * Binds the settings-type row: a ConstraintLayout with an icon, a switch and a text label. The
 * inflate overloads and bind form one chain ending in bind, which resolves the three children by
 * id in a fixed order and throws on the first one that is absent. Once built, the binding only
 * hands out the views. It holds no other state and attaches no listeners.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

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
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

public final class OneWidgetGarbageCalendarSettingsTypeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView typeIconView;

  @NonNull
  public final OneSwitch typeSwitch;

  @NonNull
  public final OneTextView typeText;

  private OneWidgetGarbageCalendarSettingsTypeViewBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static OneWidgetGarbageCalendarSettingsTypeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetGarbageCalendarSettingsTypeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_garbage_calendar_settings_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetGarbageCalendarSettingsTypeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go icon, then switch, then text. If both the switch and the text are absent, id
      // still equals R.id.typeSwitch when the block breaks, so only the switch is reported.
      id = R.id.typeIconView;
      ImageView typeIconView = ViewBindings.findChildViewById(rootView, id);
      if (typeIconView == null) {
        break missingId;
      }

      id = R.id.typeSwitch;
      // The result of findChildViewById is typed by this assignment. A view with this id that is
      // not a OneSwitch fails with ClassCastException rather than the missing-view exception.
      OneSwitch typeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (typeSwitch == null) {
        break missingId;
      }

      id = R.id.typeText;
      OneTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new OneWidgetGarbageCalendarSettingsTypeViewBinding((ConstraintLayout) rootView,
          typeIconView, typeSwitch, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
