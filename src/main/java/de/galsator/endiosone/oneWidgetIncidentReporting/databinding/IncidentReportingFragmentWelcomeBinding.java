/*
 * Binds a layout whose root is a single OneInfoView, so welcomeOneInfoView and getRoot return the
 * same object. inflate creates it from R.layout.incident_reporting_fragment_welcome, and bind
 * checks and casts it without looking up any children.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingFragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView welcomeOneInfoView;

  private IncidentReportingFragmentWelcomeBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView welcomeOneInfoView) {
    this.rootView = rootView;
    this.welcomeOneInfoView = welcomeOneInfoView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingFragmentWelcomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingFragmentWelcomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the OneInfoView as the return value. Attaching afterward requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.incident_reporting_fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingFragmentWelcomeBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView. A view of another type fails at the cast
    // below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneInfoView welcomeOneInfoView = (OneInfoView) rootView;

    // The same reference is passed twice, filling both the root and the named field.
    return new IncidentReportingFragmentWelcomeBinding((OneInfoView) rootView, welcomeOneInfoView);
  }
}
