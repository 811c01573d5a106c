/*
 * Inflates the menu-options list layout and exposes its root LinearLayout, a RecyclerView for the
 * options and a OneTextView title. Both inflate overloads pass the inflated root to bind. bind
 * looks up the recycler view and then the title by id, and throws on the first one missing. Any
 * instance therefore has both children set.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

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
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class FragmentConsumptionCssMenuOptionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List container; this holder sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView fragmentConsumptionCssMenuOptionsListRecyclerView;

  /**
   * Title text view above the list; bind requires it to exist.
   */
  @NonNull
  public final OneTextView viewConsumptionMenuListTitle;

  private FragmentConsumptionCssMenuOptionsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentConsumptionCssMenuOptionsListRecyclerView,
      @NonNull OneTextView viewConsumptionMenuListTitle) {
    this.rootView = rootView;
    this.fragmentConsumptionCssMenuOptionsListRecyclerView = fragmentConsumptionCssMenuOptionsListRecyclerView;
    this.viewConsumptionMenuListTitle = viewConsumptionMenuListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssMenuOptionsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssMenuOptionsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; attaching is the
    // separate step below.
    View root = inflater.inflate(R.layout.fragment_consumption_css_menu_options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssMenuOptionsListBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is checked first; if it and the title are both missing, the exception
    // names fragment_consumption_css_menu_options_list_recycler_view because the block exits at
    // the first failure.
    missingId: {
      id = R.id.fragment_consumption_css_menu_options_list_recycler_view;
      RecyclerView fragmentConsumptionCssMenuOptionsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConsumptionCssMenuOptionsListRecyclerView == null) {
        break missingId;
      }

      // Reusing id means the exception reports whichever lookup failed last before the break, here
      // view_consumption_menu_list_title.
      id = R.id.view_consumption_menu_list_title;
      OneTextView viewConsumptionMenuListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewConsumptionMenuListTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after both lookups pass, so a missing
      // child is reported before a wrong root type.
      return new FragmentConsumptionCssMenuOptionsListBinding((LinearLayout) rootView,
          fragmentConsumptionCssMenuOptionsListRecyclerView, viewConsumptionMenuListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example the recycler
    // view's package:id entry when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
