/*
 * Binds the fragment_anon_meter_help_list layout, a FrameLayout root around one OneHelpListView,
 * and exposes that list view as a final field. Callers inflate through either overload, both of
 * which end in bind, or call bind on an already inflated root. bind resolves the list view by id
 * before constructing the binding.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.help.list.OneHelpListView;
import de.galsator.oneWidgetAnonMeter.R;

/**
 * Inflated view for {@link de.galsator.oneWidgetAnonMeter.R.layout#fragment_anon_meter_help_list}
 */
public final class FragmentAnonMeterHelpListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * View with a list of help elements
   */
  @NonNull
  public final OneHelpListView fragmentAnonMeterHelpListView;

  private FragmentAnonMeterHelpListBinding(@NonNull FrameLayout rootView,
      @NonNull OneHelpListView fragmentAnonMeterHelpListView) {
    this.rootView = rootView;
    this.fragmentAnonMeterHelpListView = fragmentAnonMeterHelpListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterHelpListBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent: the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonMeterHelpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anon_meter_help_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterHelpListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.fragment_anon_meter_help_list_view;
      // findChildViewById searches below the root, not the root itself, so the list view must be a
      // descendant of the FrameLayout.
      OneHelpListView fragmentAnonMeterHelpListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterHelpListView == null) {
        break missingId;
      }

      return new FragmentAnonMeterHelpListBinding((FrameLayout) rootView,
          fragmentAnonMeterHelpListView);
    }
    // Reached only when the list view lookup returned null; the message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
