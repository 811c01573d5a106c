/*
 * Binds the fragment_css_meter_help_details layout: a FrameLayout root wrapping one
 * OneHelpDetailsView. inflate produces the tree without attaching it, adds it to parent when
 * requested and passes it to bind. bind locates the details view by ID and throws a
 * NullPointerException naming that ID if the view is not below the root.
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

import de.galsator.endiosone.foundation.views.help.details.OneHelpDetailsView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterHelpDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OneHelpDetailsView fragmentCssMeterHelpDetailsView;

  private FragmentCssMeterHelpDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull OneHelpDetailsView fragmentCssMeterHelpDetailsView) {
    this.rootView = rootView;
    this.fragmentCssMeterHelpDetailsView = fragmentCssMeterHelpDetailsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterHelpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterHelpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws, so callers must
    // pair attaching with a real parent.
    View root = inflater.inflate(R.layout.fragment_css_meter_help_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterHelpDetailsBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    missingId: {
      // id is set before the lookup so that the throw after the block can report which view was
      // missing.
      id = R.id.fragment_css_meter_help_details_view;
      OneHelpDetailsView fragmentCssMeterHelpDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterHelpDetailsView == null) {
        break missingId;
      }

      // The cast to FrameLayout is not checked first, so a layout whose root is another ViewGroup
      // type throws ClassCastException here.
      return new FragmentCssMeterHelpDetailsBinding((FrameLayout) rootView,
          fragmentCssMeterHelpDetailsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
