/*
 * Ties the fragment_anyline_help_list layout, a FrameLayout root, to its one help list view. Both
 * inflate overloads funnel into bind. bind resolves the list view by id and returns an immutable
 * binding, or throws a NullPointerException carrying the resource name of the id it could not
 * find.
 */
package de.galsator.oneWidgetAnyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.help.list.OneHelpListView;
import de.galsator.oneWidgetAnyline.R;

/**
 * The type Fragment anyline help list binding.
 */
public final class FragmentAnylineHelpListBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns this same instance on every call.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Fragment anyline help list view.
   */
  @NonNull
  public final OneHelpListView fragmentAnylineHelpListView;

  /**
   * Only bind calls this, after the lookup has returned a non-null view.
   */
  private FragmentAnylineHelpListBinding(@NonNull FrameLayout rootView,
      @NonNull OneHelpListView fragmentAnylineHelpListView) {
    this.rootView = rootView;
    this.fragmentAnylineHelpListView = fragmentAnylineHelpListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment anyline help list binding.
   *
   * @param inflater the inflater
   * @return the fragment anyline help list binding
   */
  @NonNull
  public static FragmentAnylineHelpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment anyline help list binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment anyline help list binding
   */
  @NonNull
  public static FragmentAnylineHelpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false gives the root layout params matching that
    // parent and returns the root itself. Attaching is then done explicitly, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_anyline_help_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment anyline help list binding.
   *
   * @param rootView the root view
   * @return the fragment anyline help list binding
   */
  @NonNull
  public static FragmentAnylineHelpListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Breaking out of the block skips the return and keeps id set to the failed lookup for the
    // message below.
    missingId: {
      id = R.id.fragment_anyline_help_list_view;
      OneHelpListView fragmentAnylineHelpListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineHelpListView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentAnylineHelpListBinding((FrameLayout) rootView, fragmentAnylineHelpListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
