/*
 * Binds a row for one incident, whose root is a TileView holding category, description and status
 * texts plus an icon. Inflation goes through bind, which looks up each child by id. bind reuses
 * the root as incidentItemRowParent, so getRoot and that field return the same object. Any missing
 * child makes bind throw rather than return, naming the first absent id.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingIncidentItemBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView incidentItemCategoryTextView;

  @NonNull
  public final OneTextView incidentItemDescriptionTextView;

  @NonNull
  public final ImageView incidentItemIconImageView;

  @NonNull
  public final TileView incidentItemRowParent;

  @NonNull
  public final OneTextView incidentItemStatusTextView;

  private IncidentReportingIncidentItemBinding(@NonNull TileView rootView,
      @NonNull OneTextView incidentItemCategoryTextView,
      @NonNull OneTextView incidentItemDescriptionTextView,
      @NonNull ImageView incidentItemIconImageView, @NonNull TileView incidentItemRowParent,
      @NonNull OneTextView incidentItemStatusTextView) {
    this.rootView = rootView;
    this.incidentItemCategoryTextView = incidentItemCategoryTextView;
    this.incidentItemDescriptionTextView = incidentItemDescriptionTextView;
    this.incidentItemIconImageView = incidentItemIconImageView;
    this.incidentItemRowParent = incidentItemRowParent;
    this.incidentItemStatusTextView = incidentItemStatusTextView;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingIncidentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingIncidentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below if requested, never inside
    // the inflater.
    View root = inflater.inflate(R.layout.incident_reporting_incident_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingIncidentItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    // Checks follow field order, with the row cast in between: once category, description and icon
    // are found, the cast comes next. A non-TileView root therefore throws ClassCastException
    // before the status text is looked up.
    missingId: {
      id = R.id.incident_item_category_text_view;
      OneTextView incidentItemCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (incidentItemCategoryTextView == null) {
        break missingId;
      }

      id = R.id.incident_item_description_text_view;
      OneTextView incidentItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (incidentItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.incident_item_icon_image_view;
      ImageView incidentItemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (incidentItemIconImageView == null) {
        break missingId;
      }

      // This is not a lookup but the root itself, so it can never be reported missing.
      TileView incidentItemRowParent = (TileView) rootView;

      id = R.id.incident_item_status_text_view;
      OneTextView incidentItemStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (incidentItemStatusTextView == null) {
        break missingId;
      }

      return new IncidentReportingIncidentItemBinding((TileView) rootView,
          incidentItemCategoryTextView, incidentItemDescriptionTextView, incidentItemIconImageView,
          incidentItemRowParent, incidentItemStatusTextView);
    }
    // If, say, only the status text is absent, id still holds incident_item_status_text_view from
    // its assignment before that lookup, and this line resolves its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
