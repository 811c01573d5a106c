/*
 * Holds typed references to the sixteen child views of the fragment_syrcon_card layout and its
 * CoordinatorLayout root. These include text views, two OneButtons, a OneBottomDialog, an
 * ImageView and a SwipeRefreshLayout. Both inflate overloads inflate that layout and hand the
 * result to bind, which also accepts a view inflated elsewhere. bind resolves the children one by
 * one and calls the private constructor only after all sixteen are found, so every public field of
 * a finished binding is non-null. No view is configured here; the views are only located.
 */
package de.galsator.endiosone.oneWidgetSyrcon.databinding;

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
import de.galsator.endiosone.oneWidgetSyrcon.R;

public final class FragmentSyrconCardBinding implements ViewBinding {
  /**
   * getRoot returns this unchanged. bind casts the given view to CoordinatorLayout, so the
   * layout's root element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public view field here, this is final and set once in the constructor, so it points
   * at the same view for the life of the binding.
   */
  @NonNull
  public final OneTextView syrconBalance;

  @NonNull
  public final OneTextView syrconBalanceLabel;

  @NonNull
  public final OneBottomDialog syrconCardBottomDialog;

  @NonNull
  public final OneButton syrconCardDeleteButton;

  @NonNull
  public final OneButton syrconCardHistoryButton;

  @NonNull
  public final CardView syrconCardInnerCardLayout;

  @NonNull
  public final ConstraintLayout syrconCardInnerLayout;

  @NonNull
  public final ConstraintLayout syrconCardLayout;

  @NonNull
  public final OneTextView syrconCardNumber;

  @NonNull
  public final OneTextView syrconCardNumberLabel;

  @NonNull
  public final CardView syrconCardOuterCardLayout;

  @NonNull
  public final ConstraintLayout syrconCardOuterLayout;

  @NonNull
  public final OneTextView syrconCardPoints;

  @NonNull
  public final OneTextView syrconCardPointsLabel;

  @NonNull
  public final ImageView syrconCardQrCode;

  @NonNull
  public final SwipeRefreshLayout syrconCardSwipeRefreshLayout;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument. The arguments follow the same alphabetical order of id names as the fields.
   */
  private FragmentSyrconCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OneTextView syrconBalance, @NonNull OneTextView syrconBalanceLabel,
      @NonNull OneBottomDialog syrconCardBottomDialog, @NonNull OneButton syrconCardDeleteButton,
      @NonNull OneButton syrconCardHistoryButton, @NonNull CardView syrconCardInnerCardLayout,
      @NonNull ConstraintLayout syrconCardInnerLayout,
      @NonNull ConstraintLayout syrconCardLayout, @NonNull OneTextView syrconCardNumber,
      @NonNull OneTextView syrconCardNumberLabel,
      @NonNull CardView syrconCardOuterCardLayout, @NonNull ConstraintLayout syrconCardOuterLayout,
      @NonNull OneTextView syrconCardPoints, @NonNull OneTextView syrconCardPointsLabel,
      @NonNull ImageView syrconCardQrCode,
      @NonNull SwipeRefreshLayout syrconCardSwipeRefreshLayout) {
    this.rootView = rootView;
    this.syrconBalance = syrconBalance;
    this.syrconBalanceLabel = syrconBalanceLabel;
    this.syrconCardBottomDialog = syrconCardBottomDialog;
    this.syrconCardDeleteButton = syrconCardDeleteButton;
    this.syrconCardHistoryButton = syrconCardHistoryButton;
    this.syrconCardInnerCardLayout = syrconCardInnerCardLayout;
    this.syrconCardInnerLayout = syrconCardInnerLayout;
    this.syrconCardLayout = syrconCardLayout;
    this.syrconCardNumber = syrconCardNumber;
    this.syrconCardNumberLabel = syrconCardNumberLabel;
    this.syrconCardOuterCardLayout = syrconCardOuterCardLayout;
    this.syrconCardOuterLayout = syrconCardOuterLayout;
    this.syrconCardPoints = syrconCardPoints;
    this.syrconCardPointsLabel = syrconCardPointsLabel;
    this.syrconCardQrCode = syrconCardQrCode;
    this.syrconCardSwipeRefreshLayout = syrconCardSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyrconCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyrconCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent. The explicit addView below attaches it only on request and throws if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_syrcon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyrconCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups start here and run in alphabetical order of id name. The first one that fails
      // stops the search, so later views are never checked and only that one id is reported.
      id = R.id.syrcon_balance;
      OneTextView syrconBalance = ViewBindings.findChildViewById(rootView, id);
      if (syrconBalance == null) {
        break missingId;
      }

      id = R.id.syrcon_balance_label;
      OneTextView syrconBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (syrconBalanceLabel == null) {
        break missingId;
      }

      // The OneBottomDialog is looked up like any other child view, so it has to be part of this
      // layout's view tree.
      id = R.id.syrcon_card_bottom_dialog;
      OneBottomDialog syrconCardBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardBottomDialog == null) {
        break missingId;
      }

      id = R.id.syrcon_card_delete_button;
      OneButton syrconCardDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardDeleteButton == null) {
        break missingId;
      }

      id = R.id.syrcon_card_history_button;
      OneButton syrconCardHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardHistoryButton == null) {
        break missingId;
      }

      id = R.id.syrcon_card_inner_card_layout;
      CardView syrconCardInnerCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardInnerCardLayout == null) {
        break missingId;
      }

      id = R.id.syrcon_card_inner_layout;
      ConstraintLayout syrconCardInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardInnerLayout == null) {
        break missingId;
      }

      id = R.id.syrcon_card_layout;
      ConstraintLayout syrconCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardLayout == null) {
        break missingId;
      }

      id = R.id.syrcon_card_number;
      OneTextView syrconCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardNumber == null) {
        break missingId;
      }

      id = R.id.syrcon_card_number_label;
      OneTextView syrconCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.syrcon_card_outer_card_layout;
      CardView syrconCardOuterCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardOuterCardLayout == null) {
        break missingId;
      }

      id = R.id.syrcon_card_outer_layout;
      ConstraintLayout syrconCardOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardOuterLayout == null) {
        break missingId;
      }

      id = R.id.syrcon_card_points;
      OneTextView syrconCardPoints = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardPoints == null) {
        break missingId;
      }

      id = R.id.syrcon_card_points_label;
      OneTextView syrconCardPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardPointsLabel == null) {
        break missingId;
      }

      id = R.id.syrcon_card_qr_code;
      ImageView syrconCardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardQrCode == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call below means all sixteen children
      // exist.
      id = R.id.syrcon_card_swipe_refresh_layout;
      SwipeRefreshLayout syrconCardSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (syrconCardSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root is not searched for by id; it is only cast. A root of any type other than
      // CoordinatorLayout throws ClassCastException here.
      return new FragmentSyrconCardBinding((CoordinatorLayout) rootView, syrconBalance,
          syrconBalanceLabel, syrconCardBottomDialog, syrconCardDeleteButton, syrconCardHistoryButton,
          syrconCardInnerCardLayout, syrconCardInnerLayout, syrconCardLayout, syrconCardNumber,
          syrconCardNumberLabel, syrconCardOuterCardLayout, syrconCardOuterLayout, syrconCardPoints,
          syrconCardPointsLabel, syrconCardQrCode, syrconCardSwipeRefreshLayout);
    }
    // Example: if every view up to syrcon_card_points_label is found but syrcon_card_qr_code is
    // missing, id holds R.id.syrcon_card_qr_code. The exception then names that resource in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
