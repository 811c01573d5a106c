/*
 * Inflates or wraps the weather tile strip layout and exposes its six child views plus the root as
 * final fields. Both inflate overloads end in bind, which looks up each child by id beneath the
 * root. The private constructor runs only after every lookup succeeds, so a returned binding never
 * holds a null view. The root is cast to TileView once and kept both as rootView, returned by
 * getRoot, and as parentLayout. A layout lacking an expected child fails in bind with a
 * NullPointerException naming the first id not found.
 */
package de.galsator.endiosone.oneWidgetWeather.databinding;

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
import de.galsator.endiosone.oneWidgetWeather.R;

public final class OneWidgetWeatherTileStripBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ImageView oneWidgetWeatherTileStripBackground;

  @NonNull
  public final OneTextView oneWidgetWeatherTileStripSubtitleText;

  @NonNull
  public final OneTextView oneWidgetWeatherTileStripTempMax;

  @NonNull
  public final OneTextView oneWidgetWeatherTileStripTitleText;

  @NonNull
  public final ImageView oneWidgetWeatherTileStripeIcon;

  @NonNull
  public final OneTextView oneWidgetWeatherTopHelper;

  /**
   * Same TileView instance as rootView.
   */
  @NonNull
  public final TileView parentLayout;

  private OneWidgetWeatherTileStripBinding(@NonNull TileView rootView,
      @NonNull ImageView oneWidgetWeatherTileStripBackground,
      @NonNull OneTextView oneWidgetWeatherTileStripSubtitleText,
      @NonNull OneTextView oneWidgetWeatherTileStripTempMax,
      @NonNull OneTextView oneWidgetWeatherTileStripTitleText,
      @NonNull ImageView oneWidgetWeatherTileStripeIcon,
      @NonNull OneTextView oneWidgetWeatherTopHelper, @NonNull TileView parentLayout) {
    this.rootView = rootView;
    this.oneWidgetWeatherTileStripBackground = oneWidgetWeatherTileStripBackground;
    this.oneWidgetWeatherTileStripSubtitleText = oneWidgetWeatherTileStripSubtitleText;
    this.oneWidgetWeatherTileStripTempMax = oneWidgetWeatherTileStripTempMax;
    this.oneWidgetWeatherTileStripTitleText = oneWidgetWeatherTileStripTitleText;
    this.oneWidgetWeatherTileStripeIcon = oneWidgetWeatherTileStripeIcon;
    this.oneWidgetWeatherTopHelper = oneWidgetWeatherTopHelper;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the root's layout_ attributes have
   * nothing to resolve against and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static OneWidgetWeatherTileStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetWeatherTileStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type without adding the view, so the check below decides attachment.
    View root = inflater.inflate(R.layout.one_widget_weather_tile_strip, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so only one missing id is reported per
   * call even when several children are absent.
   */
  @NonNull
  public static OneWidgetWeatherTileStripBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.one_widget_weather_tile_strip_background;
      ImageView oneWidgetWeatherTileStripBackground = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileStripBackground == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_strip_subtitle_text;
      OneTextView oneWidgetWeatherTileStripSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileStripSubtitleText == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_strip_temp_max;
      OneTextView oneWidgetWeatherTileStripTempMax = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileStripTempMax == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_strip_title_text;
      OneTextView oneWidgetWeatherTileStripTitleText = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileStripTitleText == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_tile_stripe_icon;
      ImageView oneWidgetWeatherTileStripeIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTileStripeIcon == null) {
        break missingId;
      }

      id = R.id.one_widget_weather_top_helper;
      OneTextView oneWidgetWeatherTopHelper = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetWeatherTopHelper == null) {
        break missingId;
      }

      // The cast runs only after all children were found, so a root that is not a TileView
      // surfaces as a ClassCastException rather than the missing-id message.
      TileView parentLayout = (TileView) rootView;

      return new OneWidgetWeatherTileStripBinding((TileView) rootView,
          oneWidgetWeatherTileStripBackground, oneWidgetWeatherTileStripSubtitleText,
          oneWidgetWeatherTileStripTempMax, oneWidgetWeatherTileStripTitleText,
          oneWidgetWeatherTileStripeIcon, oneWidgetWeatherTopHelper, parentLayout);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName gives its
    // package:type/entry name, e.g. a missing subtitle text yields a message ending in
    // id/one_widget_weather_tile_strip_subtitle_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
