/*
 * Binds the contracts help-details fragment layout, with a FrameLayout root, to its single
 * help-details view. inflate creates the tree and passes it to bind. bind either wraps the found
 * view together with the root or throws a NullPointerException naming the missing id, so a
 * returned binding never holds a null view.
 */
package de.galsator.endiosone.oneWidgetCssProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.help.details.OneHelpDetailsView;
import de.galsator.endiosone.oneWidgetCssProfile.R;

public final class FragmentCssProfileContractsHelpDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OneHelpDetailsView fragmentCssProfileConsumptionHelpDetailsView;

  private FragmentCssProfileContractsHelpDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull OneHelpDetailsView fragmentCssProfileConsumptionHelpDetailsView) {
    this.rootView = rootView;
    this.fragmentCssProfileConsumptionHelpDetailsView = fragmentCssProfileConsumptionHelpDetailsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssProfileContractsHelpDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssProfileContractsHelpDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent only influences the root's layout parameters; attaching happens in the
    // branch below, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_css_profile_contracts_help_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssProfileContractsHelpDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A single required view, so any break from this block must carry this id.
      id = R.id.fragment_css_profile_consumption_help_details_view;
      OneHelpDetailsView fragmentCssProfileConsumptionHelpDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssProfileConsumptionHelpDetailsView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or the cast throws ClassCastException even though
      // the help view was found.
      return new FragmentCssProfileContractsHelpDetailsBinding((FrameLayout) rootView,
          fragmentCssProfileConsumptionHelpDetailsView);
    }
    // For example, without the help-details view beneath the root, the message ends with that id's
    // package:id/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
