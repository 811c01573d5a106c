/*
 * Binds the fragment_css_meter_get_readings layout, a ConstraintLayout root with a single progress
 * bar. inflate creates the view tree detached, attaches it to parent only when attachToParent is
 * set, then runs bind. bind finds the progress bar among the root's descendants and builds the
 * binding. If the bar is absent, bind throws a NullPointerException carrying the bar's resource
 * name.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterGetReadingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentCssMeterGetReadingsProgressBar;

  private FragmentCssMeterGetReadingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentCssMeterGetReadingsProgressBar) {
    this.rootView = rootView;
    this.fragmentCssMeterGetReadingsProgressBar = fragmentCssMeterGetReadingsProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterGetReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterGetReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater compute layout params. Attaching happens only through
    // the addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_css_meter_get_readings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterGetReadingsBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.fragment_css_meter_get_readings_progress_bar;
      ProgressBar fragmentCssMeterGetReadingsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterGetReadingsProgressBar == null) {
        break missingId;
      }

      // With one required child, the labelled block either returns here or falls through to the
      // throw with id still set to the progress bar's ID.
      return new FragmentCssMeterGetReadingsBinding((ConstraintLayout) rootView,
          fragmentCssMeterGetReadingsProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
