/*
 * Wraps an inflated one_widget_countdown_strip_image view tree. It is a TileView root with a
 * background image, a title, timer and arrow icons, and day, hour and minute text views, each
 * inside its own LinearLayout container. inflate inflates the layout and hands it to bind, which
 * finds every child by ID in a fixed order and builds the binding only once all ten are found. The
 * fields are final, so a binding always refers to the one view tree it was bound to, and a new
 * tree needs a new bind call.
 */
package de.galsator.endiosone.oneWidgetCountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetCountdown.R;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class OneWidgetCountdownStripImageBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ImageView oneWidgetCountdownStripImageBackground;

  /**
   * Days, hours and minutes each have a text view plus a separate container, so the container and
   * its text can be reached separately.
   */
  @NonNull
  public final OneTextView oneWidgetCountdownStripImageDays;

  @NonNull
  public final LinearLayout oneWidgetCountdownStripImageDaysContainer;

  @NonNull
  public final OneTextView oneWidgetCountdownStripImageHours;

  @NonNull
  public final LinearLayout oneWidgetCountdownStripImageHoursContainer;

  @NonNull
  public final OneTextView oneWidgetCountdownStripImageMinutes;

  @NonNull
  public final LinearLayout oneWidgetCountdownStripImageMinutesContainer;

  @NonNull
  public final ImageView oneWidgetCountdownStripImageRightArrow;

  @NonNull
  public final ImageView oneWidgetCountdownStripImageTimerIcon;

  @NonNull
  public final OneTextView oneWidgetCountdownStripImageTitle;

  /**
   * The same object as rootView and getRoot(), exposed under the parentLayout name.
   */
  @NonNull
  public final TileView parentLayout;

  private OneWidgetCountdownStripImageBinding(@NonNull TileView rootView,
      @NonNull ImageView oneWidgetCountdownStripImageBackground,
      @NonNull OneTextView oneWidgetCountdownStripImageDays,
      @NonNull LinearLayout oneWidgetCountdownStripImageDaysContainer,
      @NonNull OneTextView oneWidgetCountdownStripImageHours,
      @NonNull LinearLayout oneWidgetCountdownStripImageHoursContainer,
      @NonNull OneTextView oneWidgetCountdownStripImageMinutes,
      @NonNull LinearLayout oneWidgetCountdownStripImageMinutesContainer,
      @NonNull ImageView oneWidgetCountdownStripImageRightArrow,
      @NonNull ImageView oneWidgetCountdownStripImageTimerIcon,
      @NonNull OneTextView oneWidgetCountdownStripImageTitle, @NonNull TileView parentLayout) {
    this.rootView = rootView;
    this.oneWidgetCountdownStripImageBackground = oneWidgetCountdownStripImageBackground;
    this.oneWidgetCountdownStripImageDays = oneWidgetCountdownStripImageDays;
    this.oneWidgetCountdownStripImageDaysContainer = oneWidgetCountdownStripImageDaysContainer;
    this.oneWidgetCountdownStripImageHours = oneWidgetCountdownStripImageHours;
    this.oneWidgetCountdownStripImageHoursContainer = oneWidgetCountdownStripImageHoursContainer;
    this.oneWidgetCountdownStripImageMinutes = oneWidgetCountdownStripImageMinutes;
    this.oneWidgetCountdownStripImageMinutesContainer = oneWidgetCountdownStripImageMinutesContainer;
    this.oneWidgetCountdownStripImageRightArrow = oneWidgetCountdownStripImageRightArrow;
    this.oneWidgetCountdownStripImageTimerIcon = oneWidgetCountdownStripImageTimerIcon;
    this.oneWidgetCountdownStripImageTitle = oneWidgetCountdownStripImageTitle;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCountdownStripImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCountdownStripImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take layout params from
    // parent without being added to it. addView below attaches it, so parent must be non-null when
    // attachToParent is true. The one-argument overload passes null and false, leaving the root
    // unattached and without parent layout params.
    View root = inflater.inflate(R.layout.one_widget_countdown_strip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCountdownStripImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks out with
    // id still pointing at that view. Later lookups are skipped, so only the first missing ID is
    // reported. For example, if the days container is absent, id holds
    // one_widget_countdown_strip_image_days_container, and the background and days lookups before
    // it have already succeeded.
    missingId: {
      id = R.id.one_widget_countdown_strip_image_background;
      // findChildViewById searches the descendants of rootView, not rootView itself, so each ID
      // must belong to a view inside the tile.
      ImageView oneWidgetCountdownStripImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetCountdownStripImageBackground == null) {
        break missingId;
      }

      id = R.id.one_widget_countdown_strip_image_days;
      OneTextView oneWidgetCountdownStripImageDays = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetCountdownStripImageDays == null) {
        break missingId;
      }

      id = R.id.one_widget_countdown_strip_image_days_container;
      LinearLayout oneWidgetCountdownStripImageDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetCountdownStripImageDaysContainer == null) {
        break missingId;
      }

      id = R.id.one_widget_countdown_strip_image_hours;
      OneTextView oneWidgetCountdownStripImageHours = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetCountdownStripImageHours == null) {
        break missingId;
      }

      id = R.id.one_widget_countdown_strip_image_hours_container;
      LinearLayout oneWidgetCountdownStripImageHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetCountdownStripImageHoursContainer == null) {
        break missingId;
      }

      id = R.id.one_widget_countdown_strip_image_minutes;
      OneTextView oneWidgetCountdownStripImageMinutes = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetCountdownStripImageMinutes == null) {
        break missingId;
      }

      id = R.id.one_widget_countdown_strip_image_minutes_container;
      LinearLayout oneWidgetCountdownStripImageMinutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetCountdownStripImageMinutesContainer == null) {
        break missingId;
      }

      id = R.id.one_widget_countdown_strip_image_right_arrow;
      ImageView oneWidgetCountdownStripImageRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetCountdownStripImageRightArrow == null) {
        break missingId;
      }

      id = R.id.one_widget_countdown_strip_image_timer_icon;
      ImageView oneWidgetCountdownStripImageTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetCountdownStripImageTimerIcon == null) {
        break missingId;
      }

      id = R.id.one_widget_countdown_strip_image_title;
      OneTextView oneWidgetCountdownStripImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetCountdownStripImageTitle == null) {
        break missingId;
      }

      // The root has no lookup of its own and is cast directly, so a root that is not a TileView
      // fails here with a ClassCastException rather than with the missing-ID message.
      TileView parentLayout = (TileView) rootView;

      return new OneWidgetCountdownStripImageBinding((TileView) rootView,
          oneWidgetCountdownStripImageBackground, oneWidgetCountdownStripImageDays,
          oneWidgetCountdownStripImageDaysContainer, oneWidgetCountdownStripImageHours,
          oneWidgetCountdownStripImageHoursContainer, oneWidgetCountdownStripImageMinutes,
          oneWidgetCountdownStripImageMinutesContainer, oneWidgetCountdownStripImageRightArrow,
          oneWidgetCountdownStripImageTimerIcon, oneWidgetCountdownStripImageTitle, parentLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
