/*
 * Inflates the consumption CSS help-details layout and exposes its root FrameLayout and the
 * OneHelpDetailsView it must contain. The inflate overloads pass the inflated root to bind. bind
 * finds the details view by id and returns the holder, or throws a NullPointerException naming
 * that id when it is missing.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.help.details.OneHelpDetailsView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class FragmentConsumptionCssHelpDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required child; bind never returns an instance with this field unset.
   */
  @NonNull
  public final OneHelpDetailsView invoices2HelpDetailsView;

  private FragmentConsumptionCssHelpDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull OneHelpDetailsView invoices2HelpDetailsView) {
    this.rootView = rootView;
    this.invoices2HelpDetailsView = invoices2HelpDetailsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssHelpDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssHelpDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is attached only by the explicit addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consumption_css_help_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssHelpDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so the exception below can only name invoices2HelpDetailsView.
    missingId: {
      id = R.id.invoices2HelpDetailsView;
      OneHelpDetailsView invoices2HelpDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (invoices2HelpDetailsView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException once the child
      // has been found.
      return new FragmentConsumptionCssHelpDetailsBinding((FrameLayout) rootView,
          invoices2HelpDetailsView);
    }
    // Resolving the name needs the root's Resources, so the message comes from the same resources
    // the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
