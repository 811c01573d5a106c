/*
 * Binds one row of the stations list: a TileView whose children are a nested TileView, two
 * OneTextViews, a media background and a navigation icon. inflate creates the row from
 * R.layout.one_widget_city_guide_stations_list_item and passes it to bind. bind resolves the five
 * children in a fixed order before it builds the object. Because getRoot returns a TileView and
 * not a ConstraintLayout, bind casts the given root to TileView. A root of any other type fails at
 * that cast.
 */
package de.galsator.endiosone.oneWidgetCityGuide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetCityGuide.R;

public final class OneWidgetCityGuideStationsListItemBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  /**
   * This TileView is looked up by id below the root, while rootView is the row itself; the two
   * fields have the same type but come from different steps in bind.
   */
  @NonNull
  public final TileView infoLayout;

  @NonNull
  public final OneTextView infoWindowInfo;

  @NonNull
  public final OneViewMediaBackground mediaBackground;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final OneTextView title;

  private OneWidgetCityGuideStationsListItemBinding(@NonNull TileView rootView,
      @NonNull TileView infoLayout, @NonNull OneTextView infoWindowInfo,
      @NonNull OneViewMediaBackground mediaBackground, @NonNull ImageView navigationIcon,
      @NonNull OneTextView title) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.infoWindowInfo = infoWindowInfo;
    this.mediaBackground = mediaBackground;
    this.navigationIcon = navigationIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCityGuideStationsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCityGuideStationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row layout params that suit it; adding the row to parent is left to
    // the caller unless attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_city_guide_stations_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCityGuideStationsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.infoLayout;
      TileView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoWindowInfo;
      OneTextView infoWindowInfo = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowInfo == null) {
        break missingId;
      }

      id = R.id.mediaBackground;
      OneViewMediaBackground mediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (mediaBackground == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      // title is the last lookup, so bind reaches it only when the other four views are present.
      // If title alone is missing, id still equals R.id.title when the block is left, and that
      // name ends up in the message.
      id = R.id.title;
      OneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OneWidgetCityGuideStationsListItemBinding((TileView) rootView, infoLayout,
          infoWindowInfo, mediaBackground, navigationIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
