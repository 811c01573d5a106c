/*
 * Gives typed access to the fragment_shared_anyline_scan layout, whose ConstraintLayout root holds
 * a OneButton, a FrameLayout and four OneTextView children. inflate creates the tree and passes it
 * to bind, which resolves each child by ID and builds the binding only when all six are present,
 * otherwise throwing with the missing ID's name.
 */
package de.galsator.oneWidgetAnylineShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnylineShared.R;

public final class FragmentSharedAnylineScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton btnScanManual;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final OneTextView tvDescription;

  @NonNull
  public final OneTextView tvHeadline;

  @NonNull
  public final OneTextView tvScannerError;

  @NonNull
  public final OneTextView tvSubHeadline;

  private FragmentSharedAnylineScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton btnScanManual, @NonNull FrameLayout flContainer,
      @NonNull OneTextView tvDescription, @NonNull OneTextView tvHeadline,
      @NonNull OneTextView tvScannerError, @NonNull OneTextView tvSubHeadline) {
    this.rootView = rootView;
    this.btnScanManual = btnScanManual;
    this.flContainer = flContainer;
    this.tvDescription = tvDescription;
    this.tvHeadline = tvHeadline;
    this.tvScannerError = tvScannerError;
    this.tvSubHeadline = tvSubHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedAnylineScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedAnylineScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root; parent lends only
    // layout parameters, and when attachToParent is true parent must not be null.
    View root = inflater.inflate(R.layout.fragment_shared_anyline_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedAnylineScanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID before looking it up, so when a lookup breaks out of the block, id
    // names that exact view; with tvHeadline and tvScannerError both missing, the message names
    // tvHeadline because it is checked first.
    missingId: {
      id = R.id.btnScanManual;
      OneButton btnScanManual = ViewBindings.findChildViewById(rootView, id);
      if (btnScanManual == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      OneTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      OneTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvScannerError;
      OneTextView tvScannerError = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerError == null) {
        break missingId;
      }

      id = R.id.tvSubHeadline;
      OneTextView tvSubHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeadline == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentSharedAnylineScanBinding((ConstraintLayout) rootView, btnScanManual,
          flContainer, tvDescription, tvHeadline, tvScannerError, tvSubHeadline);
    }
    // Runs only after a break, turning the stored integer ID into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
