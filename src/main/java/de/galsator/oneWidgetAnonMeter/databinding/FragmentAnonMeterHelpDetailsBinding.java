/*
 * Binds the fragment_anon_meter_help_details layout: a FrameLayout root wrapping a single
 * OneHelpDetailsView, exposed as a final field. The inflate overloads inflate the layout and pass
 * the result to bind, which looks up the details view by id and only then constructs the binding.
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

import de.galsator.endiosone.foundation.views.help.details.OneHelpDetailsView;
import de.galsator.oneWidgetAnonMeter.R;

/**
 * Inflated view for {@link de.galsator.oneWidgetAnonMeter.R.layout#fragment_anon_meter_help_details}
 */
public final class FragmentAnonMeterHelpDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Details view that displays the detail of a help.
   */
  @NonNull
  public final OneHelpDetailsView fragmentAnonMeterHelpDetailsView;

  private FragmentAnonMeterHelpDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull OneHelpDetailsView fragmentAnonMeterHelpDetailsView) {
    this.rootView = rootView;
    this.fragmentAnonMeterHelpDetailsView = fragmentAnonMeterHelpDetailsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterHelpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonMeterHelpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_anon_meter_help_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterHelpDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // With a single required view, the block exits early only when the details view is absent, and
    // id then always names it.
    missingId: {
      id = R.id.fragment_anon_meter_help_details_view;
      OneHelpDetailsView fragmentAnonMeterHelpDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterHelpDetailsView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. A different root type throws ClassCastException even
      // though the child was found.
      return new FragmentAnonMeterHelpDetailsBinding((FrameLayout) rootView,
          fragmentAnonMeterHelpDetailsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
