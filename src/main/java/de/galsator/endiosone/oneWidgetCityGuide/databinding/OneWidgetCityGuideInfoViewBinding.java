/*
 * Binds the info view layout, which holds a title and two image views, to typed fields. inflate
 * creates the tree from R.layout.one_widget_city_guide_info_view and passes it to bind. bind looks
 * up the children in a fixed order and builds the object only when all three exist. The root
 * ConstraintLayout is held twice: as the private rootView that getRoot returns, and as the public
 * windowInfoMainLayout.
 */
package de.galsator.endiosone.oneWidgetCityGuide.databinding;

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
import de.galsator.endiosone.oneWidgetCityGuide.R;

public final class OneWidgetCityGuideInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoNavigation;

  @NonNull
  public final OneTextView infoTitle;

  @NonNull
  public final ImageView infoWindowInfo;

  /**
   * This is the same instance as rootView; bind takes it from the root itself rather than from a
   * child lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout windowInfoMainLayout;

  private OneWidgetCityGuideInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoNavigation, @NonNull OneTextView infoTitle,
      @NonNull ImageView infoWindowInfo, @NonNull ConstraintLayout windowInfoMainLayout) {
    this.rootView = rootView;
    this.infoNavigation = infoNavigation;
    this.infoTitle = infoTitle;
    this.infoWindowInfo = infoWindowInfo;
    this.windowInfoMainLayout = windowInfoMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCityGuideInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCityGuideInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_city_guide_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCityGuideInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.infoNavigation;
      ImageView infoNavigation = ViewBindings.findChildViewById(rootView, id);
      if (infoNavigation == null) {
        break missingId;
      }

      // Example: if infoNavigation was found but infoTitle is absent, id holds R.id.infoTitle when
      // the break happens, so the message names infoTitle and infoWindowInfo is never searched.
      id = R.id.infoTitle;
      OneTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.infoWindowInfo;
      ImageView infoWindowInfo = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowInfo == null) {
        break missingId;
      }

      ConstraintLayout windowInfoMainLayout = (ConstraintLayout) rootView;

      return new OneWidgetCityGuideInfoViewBinding((ConstraintLayout) rootView, infoNavigation,
          infoTitle, infoWindowInfo, windowInfoMainLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
