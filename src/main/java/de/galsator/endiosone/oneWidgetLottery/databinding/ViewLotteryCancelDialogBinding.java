/*
 * Binds the view_lottery_cancel_dialog layout, a ConstraintLayout with a title, a description, an
 * image and positive and negative buttons, to typed final fields. Callers obtain it from inflate
 * or from bind on an existing root. bind resolves the five children by id in alphabetical order,
 * then either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id. Click handling and texts are left to whoever holds the binding, which only keeps
 * references.
 */
package de.galsator.endiosone.oneWidgetLottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetLottery.R;

public final class ViewLotteryCancelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView viewLotteryCancelDialogDescription;

  @NonNull
  public final AppCompatImageView viewLotteryCancelDialogImage;

  /**
   * Negative and positive are distinct buttons found by separate ids. Swapping the ids in the
   * layout swaps which field a caller wires up, and nothing here checks for that.
   */
  @NonNull
  public final OneButton viewLotteryCancelDialogNegative;

  @NonNull
  public final OneButton viewLotteryCancelDialogPositive;

  @NonNull
  public final OneTextView viewLotteryCancelDialogTitle;

  private ViewLotteryCancelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView viewLotteryCancelDialogDescription,
      @NonNull AppCompatImageView viewLotteryCancelDialogImage,
      @NonNull OneButton viewLotteryCancelDialogNegative,
      @NonNull OneButton viewLotteryCancelDialogPositive,
      @NonNull OneTextView viewLotteryCancelDialogTitle) {
    this.rootView = rootView;
    this.viewLotteryCancelDialogDescription = viewLotteryCancelDialogDescription;
    this.viewLotteryCancelDialogImage = viewLotteryCancelDialogImage;
    this.viewLotteryCancelDialogNegative = viewLotteryCancelDialogNegative;
    this.viewLotteryCancelDialogPositive = viewLotteryCancelDialogPositive;
    this.viewLotteryCancelDialogTitle = viewLotteryCancelDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so layout parameters on the XML root that depend on a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the ConstraintLayout itself; the optional attachment
    // happens separately through addView.
    View root = inflater.inflate(R.layout.view_lottery_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryCancelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, and a failed search leaves the block at once. So
    // when execution reaches the code after the block, the shared id variable always identifies
    // the missing view.
    missingId: {
      id = R.id.view_lottery_cancel_dialog_description;
      OneTextView viewLotteryCancelDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewLotteryCancelDialogDescription == null) {
        break missingId;
      }

      id = R.id.view_lottery_cancel_dialog_image;
      AppCompatImageView viewLotteryCancelDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (viewLotteryCancelDialogImage == null) {
        break missingId;
      }

      id = R.id.view_lottery_cancel_dialog_negative;
      OneButton viewLotteryCancelDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (viewLotteryCancelDialogNegative == null) {
        break missingId;
      }

      id = R.id.view_lottery_cancel_dialog_positive;
      OneButton viewLotteryCancelDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (viewLotteryCancelDialogPositive == null) {
        break missingId;
      }

      id = R.id.view_lottery_cancel_dialog_title;
      OneTextView viewLotteryCancelDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLotteryCancelDialogTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups are non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the children have already been found.
      return new ViewLotteryCancelDialogBinding((ConstraintLayout) rootView,
          viewLotteryCancelDialogDescription, viewLotteryCancelDialogImage,
          viewLotteryCancelDialogNegative, viewLotteryCancelDialogPositive,
          viewLotteryCancelDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
