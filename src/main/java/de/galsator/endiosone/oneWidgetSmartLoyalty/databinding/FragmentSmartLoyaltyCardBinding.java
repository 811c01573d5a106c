/*
 * Binds the views of the loyalty card layout to typed fields so callers can reach them without
 * repeated ID lookups. Callers start at one of the inflate overloads, which inflate
 * R.layout.fragment_smart_loyalty_card and hand the root to bind. bind can also be called directly
 * on a view inflated elsewhere. bind looks up sixteen child views by ID in a fixed order, then
 * either builds the binding through the private constructor or throws when any one is absent. Once
 * built, the binding holds only final references, so it stays tied to that one view tree.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.onedialog.OneBottomDialog;
import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

/**
 * Every public field refers to a view inside the bound tree and is non-null after a successful
 * bind, so callers need no null checks before using them.
 */
public final class FragmentSmartLoyaltyCardBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. bind casts the given view to
   * CoordinatorLayout, so a layout whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OneBottomDialog smartLoyaltyCardBottomDialog;

  @NonNull
  public final OneButton smartLoyaltyCardDeleteButton;

  @NonNull
  public final OneTextView smartLoyaltyCardFirstName;

  @NonNull
  public final OneButton smartLoyaltyCardHistoryButton;

  @NonNull
  public final CardView smartLoyaltyCardInnerCardLayout;

  @NonNull
  public final ConstraintLayout smartLoyaltyCardInnerLayout;

  @NonNull
  public final OneTextView smartLoyaltyCardLastName;

  @NonNull
  public final ConstraintLayout smartLoyaltyCardLayout;

  @NonNull
  public final OneTextView smartLoyaltyCardNumber;

  @NonNull
  public final OneTextView smartLoyaltyCardNumberLabel;

  @NonNull
  public final CardView smartLoyaltyCardOuterCardLayout;

  @NonNull
  public final ConstraintLayout smartLoyaltyCardOuterLayout;

  @NonNull
  public final OneTextView smartLoyaltyCardPoints;

  @NonNull
  public final OneTextView smartLoyaltyCardPointsLabel;

  @NonNull
  public final ImageView smartLoyaltyCardQrCode;

  @NonNull
  public final SwipeRefreshLayout smartLoyaltyCardSwipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSmartLoyaltyCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OneBottomDialog smartLoyaltyCardBottomDialog,
      @NonNull OneButton smartLoyaltyCardDeleteButton, @NonNull OneTextView smartLoyaltyCardFirstName,
      @NonNull OneButton smartLoyaltyCardHistoryButton,
      @NonNull CardView smartLoyaltyCardInnerCardLayout,
      @NonNull ConstraintLayout smartLoyaltyCardInnerLayout,
      @NonNull OneTextView smartLoyaltyCardLastName,
      @NonNull ConstraintLayout smartLoyaltyCardLayout, @NonNull OneTextView smartLoyaltyCardNumber,
      @NonNull OneTextView smartLoyaltyCardNumberLabel,
      @NonNull CardView smartLoyaltyCardOuterCardLayout,
      @NonNull ConstraintLayout smartLoyaltyCardOuterLayout,
      @NonNull OneTextView smartLoyaltyCardPoints,
      @NonNull OneTextView smartLoyaltyCardPointsLabel,
      @NonNull ImageView smartLoyaltyCardQrCode,
      @NonNull SwipeRefreshLayout smartLoyaltyCardSwipeRefreshLayout) {
    this.rootView = rootView;
    this.smartLoyaltyCardBottomDialog = smartLoyaltyCardBottomDialog;
    this.smartLoyaltyCardDeleteButton = smartLoyaltyCardDeleteButton;
    this.smartLoyaltyCardFirstName = smartLoyaltyCardFirstName;
    this.smartLoyaltyCardHistoryButton = smartLoyaltyCardHistoryButton;
    this.smartLoyaltyCardInnerCardLayout = smartLoyaltyCardInnerCardLayout;
    this.smartLoyaltyCardInnerLayout = smartLoyaltyCardInnerLayout;
    this.smartLoyaltyCardLastName = smartLoyaltyCardLastName;
    this.smartLoyaltyCardLayout = smartLoyaltyCardLayout;
    this.smartLoyaltyCardNumber = smartLoyaltyCardNumber;
    this.smartLoyaltyCardNumberLabel = smartLoyaltyCardNumberLabel;
    this.smartLoyaltyCardOuterCardLayout = smartLoyaltyCardOuterCardLayout;
    this.smartLoyaltyCardOuterLayout = smartLoyaltyCardOuterLayout;
    this.smartLoyaltyCardPoints = smartLoyaltyCardPoints;
    this.smartLoyaltyCardPointsLabel = smartLoyaltyCardPointsLabel;
    this.smartLoyaltyCardQrCode = smartLoyaltyCardQrCode;
    this.smartLoyaltyCardSwipeRefreshLayout = smartLoyaltyCardSwipeRefreshLayout;
  }

  /**
   * Returns the root with its concrete CoordinatorLayout type, which the ViewBinding interface
   * allows as a covariant return.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent: the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSmartLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach always false, so the parent only supplies
   * layout parameters. Attaching is done by addView, and only when asked. When attachToParent is
   * true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static FragmentSmartLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smart_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLoyaltyCardBinding bind(@NonNull View rootView) {
    // Each required child view must exist; otherwise the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup break out to the error path below, with id still
    // holding the ID that failed. Reaching the return inside means all sixteen views were found.
    missingId: {
      // Lookups run in a fixed order. If both smart_loyalty_card_first_name and
      // smart_loyalty_card_qr_code are absent, only first_name is reported, since the block is
      // left at the first failure.
      id = R.id.smart_loyalty_card_bottom_dialog;
      OneBottomDialog smartLoyaltyCardBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardBottomDialog == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_delete_button;
      OneButton smartLoyaltyCardDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardDeleteButton == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_first_name;
      OneTextView smartLoyaltyCardFirstName = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardFirstName == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_history_button;
      OneButton smartLoyaltyCardHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardHistoryButton == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_inner_card_layout;
      CardView smartLoyaltyCardInnerCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardInnerCardLayout == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_inner_layout;
      ConstraintLayout smartLoyaltyCardInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardInnerLayout == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_last_name;
      OneTextView smartLoyaltyCardLastName = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardLastName == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_layout;
      ConstraintLayout smartLoyaltyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardLayout == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_number;
      OneTextView smartLoyaltyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardNumber == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_number_label;
      OneTextView smartLoyaltyCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_outer_card_layout;
      CardView smartLoyaltyCardOuterCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardOuterCardLayout == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_outer_layout;
      ConstraintLayout smartLoyaltyCardOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardOuterLayout == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_points;
      OneTextView smartLoyaltyCardPoints = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardPoints == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_points_label;
      OneTextView smartLoyaltyCardPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardPointsLabel == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_qr_code;
      ImageView smartLoyaltyCardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardQrCode == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_card_swipe_refresh_layout;
      SwipeRefreshLayout smartLoyaltyCardSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyCardSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a missing child is reported
      // before a wrong root type would raise a ClassCastException.
      return new FragmentSmartLoyaltyCardBinding((CoordinatorLayout) rootView,
          smartLoyaltyCardBottomDialog, smartLoyaltyCardDeleteButton, smartLoyaltyCardFirstName,
          smartLoyaltyCardHistoryButton, smartLoyaltyCardInnerCardLayout,
          smartLoyaltyCardInnerLayout, smartLoyaltyCardLastName, smartLoyaltyCardLayout,
          smartLoyaltyCardNumber, smartLoyaltyCardNumberLabel, smartLoyaltyCardOuterCardLayout,
          smartLoyaltyCardOuterLayout, smartLoyaltyCardPoints, smartLoyaltyCardPointsLabel,
          smartLoyaltyCardQrCode, smartLoyaltyCardSwipeRefreshLayout);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name. For example, a
    // missing points view gives a message ending in id/smart_loyalty_card_points. If the ID itself
    // is unknown to the resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, means callers never receive a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
