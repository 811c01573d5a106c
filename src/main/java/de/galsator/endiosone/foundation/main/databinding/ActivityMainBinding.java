/*
 * Binds the views of the activity_main layout. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and hands the root to bind. bind looks up five required children
 * by id and wraps them with the root in one immutable holder. A child that is absent stops binding
 * with a NullPointerException naming its resource.
 */
package de.galsator.endiosone.foundation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.main.R;
import de.galsator.endiosone.foundation.views.OneTabLayout;
import de.galsator.endiosone.foundation.views.OneViewPager;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.foundation.views.overlays.OneOverlayLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OneViewMediaBackground mainBackground;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final OneOverlayLayout oneOverlay;

  @NonNull
  public final OneTabLayout tabLayout;

  @NonNull
  public final OneViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OneViewMediaBackground mainBackground, @NonNull LinearLayout mainContent,
      @NonNull OneOverlayLayout oneOverlay, @NonNull OneTabLayout tabLayout,
      @NonNull OneViewPager viewPager) {
    this.rootView = rootView;
    this.mainBackground = mainBackground;
    this.mainContent = mainContent;
    this.oneOverlay = oneOverlay;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the flag below, while the parent still supplies layout
    // parameters; a true flag requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is reassigned before each one, so after a break it
      // holds the first id that was not found; for example, if only tabLayout is absent, id equals
      // R.id.tabLayout and the viewPager lookup never runs.
      id = R.id.mainBackground;
      OneViewMediaBackground mainBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.oneOverlay;
      OneOverlayLayout oneOverlay = ViewBindings.findChildViewById(rootView, id);
      if (oneOverlay == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      OneTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      OneViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, mainBackground, mainContent,
          oneOverlay, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
