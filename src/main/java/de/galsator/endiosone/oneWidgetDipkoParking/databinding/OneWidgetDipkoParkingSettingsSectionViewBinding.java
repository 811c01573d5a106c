/*
 * Binds the ConstraintLayout root of one_widget_dipko_parking_settings_section_view with a
 * LinearLayout container and a OneTextView section title. inflate creates the view tree from the
 * layout and passes its root to bind. bind requires both children, container first, and throws
 * naming the first one absent. The exposed itemsContainer is a LinearLayout, so callers can add
 * child rows into it at run time.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingSettingsSectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final OneTextView sectionTitle;

  /**
   * Only bind reaches this, after both children are confirmed.
   */
  private OneWidgetDipkoParkingSettingsSectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemsContainer, @NonNull OneTextView sectionTitle) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingSettingsSectionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingSettingsSectionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the section's root; the parent only
    // decides the layout parameters it gets.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_settings_section_view, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingSettingsSectionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // If both children are missing, the exception names itemsContainer, because it is checked
      // first.
      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      OneTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OneWidgetDipkoParkingSettingsSectionViewBinding((ConstraintLayout) rootView,
          itemsContainer, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
