/*
 * Gives typed references to the fragment_time_slot layout's date tab layout, pager indicator,
 * ViewPager2 and headline beneath a ConstraintLayout root. Both inflate overloads end in bind,
 * which finds the four children by id in a fixed order. The holder is built only when all four are
 * present; otherwise bind throws with the missing id's name.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneIndefinitePagerIndicator;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.adapters.DatesViewTabLayout;

@SuppressWarnings("unused")
public final class FragmentTimeSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatesViewTabLayout datesViewTabLayout;

  @NonNull
  public final OneIndefinitePagerIndicator oneIndefinitePagerIndicator;

  @NonNull
  public final ViewPager2 oneViewPager;

  @NonNull
  public final OneTextView tvHeadline;

  private FragmentTimeSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatesViewTabLayout datesViewTabLayout,
      @NonNull OneIndefinitePagerIndicator oneIndefinitePagerIndicator,
      @NonNull ViewPager2 oneViewPager, @NonNull OneTextView tvHeadline) {
    this.rootView = rootView;
    this.datesViewTabLayout = datesViewTabLayout;
    this.oneIndefinitePagerIndicator = oneIndefinitePagerIndicator;
    this.oneViewPager = oneViewPager;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root even though it is not
    // attached here.
    View root = inflater.inflate(R.layout.fragment_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSlotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.datesViewTabLayout;
      // findChildViewById is generic, so its result is cast only at this assignment; a view with
      // this id but of another type throws ClassCastException here.
      DatesViewTabLayout datesViewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (datesViewTabLayout == null) {
        break missingId;
      }

      id = R.id.oneIndefinitePagerIndicator;
      OneIndefinitePagerIndicator oneIndefinitePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (oneIndefinitePagerIndicator == null) {
        break missingId;
      }

      // bind only stores the pager and the indicator; it does not connect the indicator to the
      // pager.
      id = R.id.oneViewPager;
      ViewPager2 oneViewPager = ViewBindings.findChildViewById(rootView, id);
      if (oneViewPager == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      OneTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      return new FragmentTimeSlotBinding((ConstraintLayout) rootView, datesViewTabLayout,
          oneIndefinitePagerIndicator, oneViewPager, tvHeadline);
    }
    // Any of the four missing ids arrives here with id set to it, e.g. R.id.oneViewPager when only
    // the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
