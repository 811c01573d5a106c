/*
 * Binds the fragment_epc_main layout, which exposes one required ProgressBar. inflate loads the
 * layout and passes its root to bind, which finds the bar by ID and builds the binding around the
 * ConstraintLayout root. If the bar is absent, bind throws with its resource name rather than
 * returning a binding with a null field.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentEpcMainProgressBar;

  private FragmentEpcMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentEpcMainProgressBar) {
    this.rootView = rootView;
    this.fragmentEpcMainProgressBar = fragmentEpcMainProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand, so the returned root is the
    // layout's own. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_epc_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_epc_main_progress_bar;
      ProgressBar fragmentEpcMainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEpcMainProgressBar == null) {
        break missingId;
      }

      return new FragmentEpcMainBinding((ConstraintLayout) rootView, fragmentEpcMainProgressBar);
    }
    // Reached only through the break. With a single lookup, id here is always
    // R.id.fragment_epc_main_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
