/*
 * Binds the fragment_css_meter_help_list layout, a FrameLayout holding one OneHelpListView. Either
 * inflate overload ends in bind, which searches the root's children for the list view. It returns
 * a binding holding both the root and that view, or throws a NullPointerException whose message
 * carries the view's resource name.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.help.list.OneHelpListView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterHelpListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OneHelpListView fragmentCssMeterHelpListView;

  private FragmentCssMeterHelpListBinding(@NonNull FrameLayout rootView,
      @NonNull OneHelpListView fragmentCssMeterHelpListView) {
    this.rootView = rootView;
    this.fragmentCssMeterHelpListView = fragmentCssMeterHelpListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterHelpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterHelpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the inflated root itself rather
    // than parent. The manual addView then attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_css_meter_help_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterHelpListBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.fragment_css_meter_help_list_view;
      OneHelpListView fragmentCssMeterHelpListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterHelpListView == null) {
        break missingId;
      }

      // This is reached only if the list view was found. The root must be a FrameLayout or the
      // cast throws.
      return new FragmentCssMeterHelpListBinding((FrameLayout) rootView,
          fragmentCssMeterHelpListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
