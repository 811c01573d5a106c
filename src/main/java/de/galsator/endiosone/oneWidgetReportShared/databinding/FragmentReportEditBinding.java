/*
 * Binds the fragment_report_edit layout to typed, final fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up every required child by resource
 * id and hands them all to the private constructor. The LinearLayout root also serves as the
 * content field, and the lookups find the bottom control bar, the next and previous buttons, the
 * page indicator and the ViewPager2. A missing child makes bind throw, so a partial binding is
 * never returned.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.PageIndicatorView;
import de.galsator.endiosone.oneWidgetReportShared.R;

public final class FragmentReportEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view object as
   * fragmentConsumptionEditContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentConsumptionEditContent;

  @NonNull
  public final RelativeLayout fragmentReportEditBottomControls;

  @NonNull
  public final OneTextView fragmentReportEditBtnNext;

  @NonNull
  public final OneTextView fragmentReportEditBtnPrev;

  @NonNull
  public final PageIndicatorView fragmentReportEditPageIndicator;

  @NonNull
  public final ViewPager2 fragmentReportEditViewPager;

  private FragmentReportEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentConsumptionEditContent,
      @NonNull RelativeLayout fragmentReportEditBottomControls,
      @NonNull OneTextView fragmentReportEditBtnNext, @NonNull OneTextView fragmentReportEditBtnPrev,
      @NonNull PageIndicatorView fragmentReportEditPageIndicator,
      @NonNull ViewPager2 fragmentReportEditViewPager) {
    this.rootView = rootView;
    this.fragmentConsumptionEditContent = fragmentConsumptionEditContent;
    this.fragmentReportEditBottomControls = fragmentReportEditBottomControls;
    this.fragmentReportEditBtnNext = fragmentReportEditBtnNext;
    this.fragmentReportEditBtnPrev = fragmentReportEditBtnPrev;
    this.fragmentReportEditPageIndicator = fragmentReportEditPageIndicator;
    this.fragmentReportEditViewPager = fragmentReportEditViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // happens separately below; passing attachToParent true with a null parent throws at
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_report_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportEditBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    missingId: {
      // The root itself is this field and needs no lookup, so id is not set for it; the cast
      // throws ClassCastException if bind gets a root that is not a LinearLayout.
      LinearLayout fragmentConsumptionEditContent = (LinearLayout) rootView;

      id = R.id.fragment_report_edit_bottom_controls;
      // Lookups run in this order and stop at the first null. For example, if the bottom controls
      // and the next button are found but btn_prev is not, id still holds
      // fragment_report_edit_btn_prev when the break runs, so the message names that view and the
      // later ones are never checked.
      RelativeLayout fragmentReportEditBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportEditBottomControls == null) {
        break missingId;
      }

      id = R.id.fragment_report_edit_btn_next;
      OneTextView fragmentReportEditBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportEditBtnNext == null) {
        break missingId;
      }

      id = R.id.fragment_report_edit_btn_prev;
      OneTextView fragmentReportEditBtnPrev = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportEditBtnPrev == null) {
        break missingId;
      }

      id = R.id.fragment_report_edit_page_indicator;
      PageIndicatorView fragmentReportEditPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportEditPageIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_report_edit_view_pager;
      ViewPager2 fragmentReportEditViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportEditViewPager == null) {
        break missingId;
      }

      return new FragmentReportEditBinding((LinearLayout) rootView, fragmentConsumptionEditContent,
          fragmentReportEditBottomControls, fragmentReportEditBtnNext, fragmentReportEditBtnPrev,
          fragmentReportEditPageIndicator, fragmentReportEditViewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
