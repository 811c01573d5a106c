/*
 * Binds the get-contracts layout, a ConstraintLayout root with a single ProgressBar. inflate
 * creates the tree and passes it to bind. bind finds the progress bar by id and returns both
 * references, or throws a NullPointerException that names the missing id.
 */
package de.galsator.endiosone.oneWidgetCssContracts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetCssContracts.R;

public final class CssContractsFragmentGetContractsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar cssContractsFragmentGetContractsProgressBar;

  private CssContractsFragmentGetContractsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar cssContractsFragmentGetContractsProgressBar) {
    this.rootView = rootView;
    this.cssContractsFragmentGetContractsProgressBar = cssContractsFragmentGetContractsProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssContractsFragmentGetContractsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssContractsFragmentGetContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout root itself, which bind casts below.
    // Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.css_contracts_fragment_get_contracts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssContractsFragmentGetContractsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.css_contracts_fragment_get_contracts_progress_bar;
      ProgressBar cssContractsFragmentGetContractsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsFragmentGetContractsProgressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException.
      return new CssContractsFragmentGetContractsBinding((ConstraintLayout) rootView,
          cssContractsFragmentGetContractsProgressBar);
    }
    // With only one lookup, a failure here always names
    // id/css_contracts_fragment_get_contracts_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
