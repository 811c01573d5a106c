/*
 * Wraps the garbage detail layout, whose root is a ConstraintLayout holding a tab layout and a
 * view pager. bind takes the root as it is, checks for the two children and throws naming the
 * first one that is absent. The inflate overloads only create the root and delegate to bind.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.galsator.endiosone.foundation.views.OneTabLayout;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentGarbageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this is the ConstraintLayout root, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final OneTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentGarbageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull OneTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarbageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarbageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_garbage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarbageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is assigned: a wrong root type throws ClassCastException here, and the
      // labeled block's error path handles only absent children.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      OneTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentGarbageDetailBinding((ConstraintLayout) rootView, coordinatorLayout,
          tabLayout, viewPager);
    }
    // id is either tabLayout or viewPager, whichever lookup failed first; for example, a layout
    // lacking both reports tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
