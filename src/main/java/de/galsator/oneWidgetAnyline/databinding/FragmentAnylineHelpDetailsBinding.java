/*
 * Binds the fragment_anyline_help_details layout, whose root is a FrameLayout, to its single help
 * details view. inflate creates the view tree, optionally attaches it, and then delegates to bind.
 * bind finds the child by id and either returns a binding with both views set or throws a
 * NullPointerException naming the missing id.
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

import de.galsator.endiosone.foundation.views.help.details.OneHelpDetailsView;
import de.galsator.oneWidgetAnyline.R;

/**
 * The type Fragment anyline help details binding.
 */
public final class FragmentAnylineHelpDetailsBinding implements ViewBinding {
  /**
   * The root FrameLayout, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Fragment anyline help details view.
   */
  @NonNull
  public final OneHelpDetailsView fragmentAnylineHelpDetailsView;

  private FragmentAnylineHelpDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull OneHelpDetailsView fragmentAnylineHelpDetailsView) {
    this.rootView = rootView;
    this.fragmentAnylineHelpDetailsView = fragmentAnylineHelpDetailsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment anyline help details binding.
   *
   * @param inflater the inflater
   * @return the fragment anyline help details binding
   */
  @NonNull
  public static FragmentAnylineHelpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment anyline help details binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment anyline help details binding
   */
  @NonNull
  public static FragmentAnylineHelpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root itself; parent
    // is used only for layout params here. The explicit addView below needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_anyline_help_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment anyline help details binding.
   *
   * @param rootView the root view
   * @return the fragment anyline help details binding
   */
  @NonNull
  public static FragmentAnylineHelpDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // On a null lookup the break lands after this block with id naming the view that was not
    // found.
    missingId: {
      id = R.id.fragment_anyline_help_details_view;
      OneHelpDetailsView fragmentAnylineHelpDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineHelpDetailsView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentAnylineHelpDetailsBinding((FrameLayout) rootView,
          fragmentAnylineHelpDetailsView);
    }
    // The id is turned into its full resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
