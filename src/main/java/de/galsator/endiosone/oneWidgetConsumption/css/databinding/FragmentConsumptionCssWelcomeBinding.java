/*
 * Binds the welcome layout, a FrameLayout root holding a progress FrameLayout and a OneInfoView.
 * Inflate creates the tree and delegates to bind, which resolves both children by id and builds
 * the binding only when both exist. A missing child raises a NullPointerException with the
 * resource name of the first id not found.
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

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class FragmentConsumptionCssWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final OneInfoView oneInfoView;

  private FragmentConsumptionCssWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull OneInfoView oneInfoView) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.oneInfoView = oneInfoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false during inflation and the root is added manually, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_consumption_css_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // flProgress is checked before oneInfoView, so if both are absent the error names flProgress.
    missingId: {
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.oneInfoView;
      OneInfoView oneInfoView = ViewBindings.findChildViewById(rootView, id);
      if (oneInfoView == null) {
        break missingId;
      }

      // Both children were found at this point; the cast requires the layout's root to be a
      // FrameLayout.
      return new FragmentConsumptionCssWelcomeBinding((FrameLayout) rootView, flProgress, oneInfoView);
    }
    // Only reached through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
