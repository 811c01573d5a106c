/*
 * Binds one row of the tours list, a TileView root that holds two OneTextViews and a media
 * background. inflate creates the row from R.layout.one_widget_city_guide_tours_list_item, and
 * bind resolves the three children in order. bind then either returns them with the root or throws
 * a NullPointerException naming the first id it did not find. Both inflate overloads and any
 * outside call to bind end in the same checks, so every binding that exists has all its fields
 * set.
 */
package de.galsator.endiosone.oneWidgetCityGuide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetCityGuide.R;

public final class OneWidgetCityGuideToursListItemBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView infoWindowInfo;

  @NonNull
  public final OneViewMediaBackground mediaBackground;

  @NonNull
  public final OneTextView title;

  private OneWidgetCityGuideToursListItemBinding(@NonNull TileView rootView,
      @NonNull OneTextView infoWindowInfo, @NonNull OneViewMediaBackground mediaBackground,
      @NonNull OneTextView title) {
    this.rootView = rootView;
    this.infoWindowInfo = infoWindowInfo;
    this.mediaBackground = mediaBackground;
    this.title = title;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCityGuideToursListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCityGuideToursListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_city_guide_tours_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCityGuideToursListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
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

      // infoWindowInfo and mediaBackground have both been found by this point; a missing title
      // leaves id at R.id.title for the message.
      id = R.id.title;
      OneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs a view whose type is TileView.
      return new OneWidgetCityGuideToursListItemBinding((TileView) rootView, infoWindowInfo,
          mediaBackground, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
