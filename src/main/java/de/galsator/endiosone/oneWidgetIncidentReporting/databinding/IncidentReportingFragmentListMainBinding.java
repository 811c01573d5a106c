/*
 * Binds the list screen layout to typed fields: a CoordinatorLayout root holding an app bar, a tab
 * layout, a ViewPager2 and a filter bottom sheet. inflate builds the tree from
 * R.layout.incident_reporting_fragment_list_main and passes the root to bind. bind resolves the
 * four children by id in a fixed order and creates the binding only when all of them are found.
 * The class only holds references; it does not connect the tab layout to the pager or configure
 * the bottom sheet.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import de.galsator.endiosone.foundation.views.OneTabLayout;
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

/**
 * Instances come only from bind, so each public field is non-null and points into rootView's
 * hierarchy.
 */
public final class IncidentReportingFragmentListMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final OneTabLayout incidentReportingListMainTabLayout;

  @NonNull
  public final ViewPager2 incidentReportingListMainViewPager;

  @NonNull
  public final OneFilterBottomSheet listMainFilterBottomSheet;

  /**
   * Stores the references unchecked, relying on bind to have verified each one.
   */
  private IncidentReportingFragmentListMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull OneTabLayout incidentReportingListMainTabLayout,
      @NonNull ViewPager2 incidentReportingListMainViewPager,
      @NonNull OneFilterBottomSheet listMainFilterBottomSheet) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.incidentReportingListMainTabLayout = incidentReportingListMainTabLayout;
    this.incidentReportingListMainViewPager = incidentReportingListMainViewPager;
    this.listMainFilterBottomSheet = listMainFilterBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingFragmentListMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its parent-dependent layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingFragmentListMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the CoordinatorLayout root instead of parent. Attaching
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.incident_reporting_fragment_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingFragmentListMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in the order appbar, tab layout, pager, bottom sheet. For example, if both the
    // pager and the sheet were absent, the error would name only the pager, because the block
    // exits at the first miss.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.incident_reporting_list_main_tab_layout;
      OneTabLayout incidentReportingListMainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (incidentReportingListMainTabLayout == null) {
        break missingId;
      }

      id = R.id.incident_reporting_list_main_view_pager;
      ViewPager2 incidentReportingListMainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (incidentReportingListMainViewPager == null) {
        break missingId;
      }

      id = R.id.list_main_filter_bottom_sheet;
      OneFilterBottomSheet listMainFilterBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (listMainFilterBottomSheet == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and runs only after all four lookups succeed.
      return new IncidentReportingFragmentListMainBinding((CoordinatorLayout) rootView, appbar,
          incidentReportingListMainTabLayout, incidentReportingListMainViewPager,
          listMainFilterBottomSheet);
    }
    // getResourceName converts the id held at the break into its resource name, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
