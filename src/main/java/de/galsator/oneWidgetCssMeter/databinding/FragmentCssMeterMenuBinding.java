/*
 * Turns the fragment_css_meter_menu layout into a LinearLayout-rooted object with two checked
 * references: a recycler view and a list title text view. inflate builds the tree and calls bind,
 * which finds both by id once and throws if either is absent.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentCssMeterMenuRecyclerView;

  @NonNull
  public final OneTextView viewCssMeterMenuListTitle;

  private FragmentCssMeterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentCssMeterMenuRecyclerView,
      @NonNull OneTextView viewCssMeterMenuListTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterMenuRecyclerView = fragmentCssMeterMenuRecyclerView;
    this.viewCssMeterMenuListTitle = viewCssMeterMenuListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater, so a non-null parent is
    // needed when it is true. When it is false, the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_css_meter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterMenuBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below. The recycler view is checked first, so if both
    // views are missing the message names fragment_css_meter_menu_recycler_view.
    missingId: {
      id = R.id.fragment_css_meter_menu_recycler_view;
      RecyclerView fragmentCssMeterMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_css_meter_menu_list_title;
      OneTextView viewCssMeterMenuListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterMenuListTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentCssMeterMenuBinding((LinearLayout) rootView,
          fragmentCssMeterMenuRecyclerView, viewCssMeterMenuListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
