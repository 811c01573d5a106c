/*
 * Binds the views of one event overview item layout to typed fields so callers avoid repeated id
 * lookups. Either inflate path builds the view tree from the layout and hands the root to bind.
 * bind resolves twelve named children under a TileView root and stores them in final fields. Once
 * an instance exists, every field holds a non-null view, and getRoot returns the same TileView
 * that was bound. The binding only holds references and never sets text, media or visibility
 * itself.
 */
package de.galsator.endiosone.oneWidgetEvents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetEvents.R;

/**
 * Instances come only from bind, because the constructor is private; each instance holds the views
 * of one inflated item.
 */
public final class OneWidgetEventsOverviewItemBinding implements ViewBinding {
  /**
   * Kept private and typed as TileView, and exposed through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAddress;

  @NonNull
  public final ConstraintLayout constraintLayoutPlace;

  @NonNull
  public final OneTextView dateTextView;

  @NonNull
  public final OneTextView descriptionTextView;

  @NonNull
  public final OneTextView nameTextView;

  @NonNull
  public final OneTextView oneWidgetEventsOverviewItemFeatured;

  @NonNull
  public final OneViewMediaBackground overviewItemBackground;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final OneTextView placeLocationTextView;

  @NonNull
  public final OneTextView placeNameTextView;

  @NonNull
  public final OneTextView placeZipCodeAndCityTextView;

  @NonNull
  public final OneTextView timeTextView;

  /**
   * Stores the views exactly as bind found them, with no checks of its own, so it relies on bind
   * having already rejected any null.
   */
  private OneWidgetEventsOverviewItemBinding(@NonNull TileView rootView,
      @NonNull ConstraintLayout constraintLayoutAddress,
      @NonNull ConstraintLayout constraintLayoutPlace, @NonNull OneTextView dateTextView,
      @NonNull OneTextView descriptionTextView, @NonNull OneTextView nameTextView,
      @NonNull OneTextView oneWidgetEventsOverviewItemFeatured,
      @NonNull OneViewMediaBackground overviewItemBackground, @NonNull ImageView pinIcon,
      @NonNull OneTextView placeLocationTextView, @NonNull OneTextView placeNameTextView,
      @NonNull OneTextView placeZipCodeAndCityTextView, @NonNull OneTextView timeTextView) {
    this.rootView = rootView;
    this.constraintLayoutAddress = constraintLayoutAddress;
    this.constraintLayoutPlace = constraintLayoutPlace;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.nameTextView = nameTextView;
    this.oneWidgetEventsOverviewItemFeatured = oneWidgetEventsOverviewItemFeatured;
    this.overviewItemBackground = overviewItemBackground;
    this.pinIcon = pinIcon;
    this.placeLocationTextView = placeLocationTextView;
    this.placeNameTextView = placeNameTextView;
    this.placeZipCodeAndCityTextView = placeZipCodeAndCityTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the inflated root gets no layout params from a container and is
   * left unattached.
   */
  @NonNull
  public static OneWidgetEventsOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetEventsOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here and the attach happens below as a separate step.
    View root = inflater.inflate(R.layout.one_widget_events_overview_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws while the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere, as long as it is a TileView and
   * carries every required id.
   */
  @NonNull
  public static OneWidgetEventsOverviewItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each id is written before its lookup, so that after a break, id names exactly the view
      // that was missing.
      id = R.id.constraintLayoutAddress;
      ConstraintLayout constraintLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddress == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPlace;
      ConstraintLayout constraintLayoutPlace = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPlace == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      OneTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      OneTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      OneTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.one_widget_events_overview_item_featured;
      OneTextView oneWidgetEventsOverviewItemFeatured = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetEventsOverviewItemFeatured == null) {
        break missingId;
      }

      id = R.id.overview_item_background;
      OneViewMediaBackground overviewItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemBackground == null) {
        break missingId;
      }

      // Example: if pinIcon is absent, the seven lookups above have passed and id holds
      // R.id.pinIcon. The four later lookups never run, and the exception names the pinIcon
      // resource.
      id = R.id.pinIcon;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.placeLocationTextView;
      OneTextView placeLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeLocationTextView == null) {
        break missingId;
      }

      id = R.id.placeNameTextView;
      OneTextView placeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeNameTextView == null) {
        break missingId;
      }

      id = R.id.placeZipCodeAndCityTextView;
      OneTextView placeZipCodeAndCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeZipCodeAndCityTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      OneTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a TileView.
      return new OneWidgetEventsOverviewItemBinding((TileView) rootView, constraintLayoutAddress,
          constraintLayoutPlace, dateTextView, descriptionTextView, nameTextView,
          oneWidgetEventsOverviewItemFeatured, overviewItemBackground, pinIcon, placeLocationTextView,
          placeNameTextView, placeZipCodeAndCityTextView, timeTextView);
    }
    // Reached only through a break; converts the numeric id into its full resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
