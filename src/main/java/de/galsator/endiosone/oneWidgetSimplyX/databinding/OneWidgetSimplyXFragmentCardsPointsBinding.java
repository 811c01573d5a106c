/*
 * Binds the SimplyX cards-and-points fragment layout to fifteen typed child references plus its
 * SwipeRefreshLayout root. The inflate overloads inflate the layout and defer to bind. bind
 * resolves every view once, in a fixed order, and stops at the first missing one with a
 * NullPointerException that names it. All fields are final, so the binding never re-queries the
 * hierarchy after bind. Callers read the public fields and getRoot for the same view objects every
 * time.
 */
package de.galsator.endiosone.oneWidgetSimplyX.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSimplyX.R;

public final class OneWidgetSimplyXFragmentCardsPointsBinding implements ViewBinding {
  /**
   * This is the SwipeRefreshLayout root. simplyXCardsPointsParentLayout below refers to this same
   * object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final OneButton simplyXCardBenefitButton;

  /**
   * A Barrier draws nothing, but it still has an id, and bind fails if it is absent like any other
   * view.
   */
  @NonNull
  public final Barrier simplyXCardBottomBarrier;

  @NonNull
  public final OneTextView simplyXCardsPointsBonusPoints;

  @NonNull
  public final OneTextView simplyXCardsPointsBonusPointsLabel;

  @NonNull
  public final ImageView simplyXCardsPointsCardArrowIcon;

  @NonNull
  public final ImageView simplyXCardsPointsCardIcon;

  @NonNull
  public final ConstraintLayout simplyXCardsPointsCardInformationView;

  @NonNull
  public final OneTextView simplyXCardsPointsCardLabel;

  @NonNull
  public final OneTextView simplyXCardsPointsCardName;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a type mismatch.
   */
  @NonNull
  public final View simplyXCardsPointsCardView;

  @NonNull
  public final OneTextView simplyXCardsPointsDescription;

  @NonNull
  public final OneTextView simplyXCardsPointsHeadline;

  @NonNull
  public final ConstraintLayout simplyXCardsPointsMainLayout;

  /**
   * This is the same instance as rootView; bind assigns it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout simplyXCardsPointsParentLayout;

  @NonNull
  public final OneButton simplyXCardsPointsShowQrCodeButton;

  @NonNull
  public final OneButton simplyXCardsPointsWebPortalButton;

  /**
   * Only bind calls this private constructor, and only after every lookup has passed its null
   * check. So every field is non-null once a binding exists.
   */
  private OneWidgetSimplyXFragmentCardsPointsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull OneButton simplyXCardBenefitButton, @NonNull Barrier simplyXCardBottomBarrier,
      @NonNull OneTextView simplyXCardsPointsBonusPoints,
      @NonNull OneTextView simplyXCardsPointsBonusPointsLabel,
      @NonNull ImageView simplyXCardsPointsCardArrowIcon,
      @NonNull ImageView simplyXCardsPointsCardIcon,
      @NonNull ConstraintLayout simplyXCardsPointsCardInformationView,
      @NonNull OneTextView simplyXCardsPointsCardLabel,
      @NonNull OneTextView simplyXCardsPointsCardName,
      @NonNull View simplyXCardsPointsCardView,
      @NonNull OneTextView simplyXCardsPointsDescription,
      @NonNull OneTextView simplyXCardsPointsHeadline,
      @NonNull ConstraintLayout simplyXCardsPointsMainLayout,
      @NonNull SwipeRefreshLayout simplyXCardsPointsParentLayout,
      @NonNull OneButton simplyXCardsPointsShowQrCodeButton,
      @NonNull OneButton simplyXCardsPointsWebPortalButton) {
    this.rootView = rootView;
    this.simplyXCardBenefitButton = simplyXCardBenefitButton;
    this.simplyXCardBottomBarrier = simplyXCardBottomBarrier;
    this.simplyXCardsPointsBonusPoints = simplyXCardsPointsBonusPoints;
    this.simplyXCardsPointsBonusPointsLabel = simplyXCardsPointsBonusPointsLabel;
    this.simplyXCardsPointsCardArrowIcon = simplyXCardsPointsCardArrowIcon;
    this.simplyXCardsPointsCardIcon = simplyXCardsPointsCardIcon;
    this.simplyXCardsPointsCardInformationView = simplyXCardsPointsCardInformationView;
    this.simplyXCardsPointsCardLabel = simplyXCardsPointsCardLabel;
    this.simplyXCardsPointsCardName = simplyXCardsPointsCardName;
    this.simplyXCardsPointsCardView = simplyXCardsPointsCardView;
    this.simplyXCardsPointsDescription = simplyXCardsPointsDescription;
    this.simplyXCardsPointsHeadline = simplyXCardsPointsHeadline;
    this.simplyXCardsPointsMainLayout = simplyXCardsPointsMainLayout;
    this.simplyXCardsPointsParentLayout = simplyXCardsPointsParentLayout;
    this.simplyXCardsPointsShowQrCodeButton = simplyXCardsPointsShowQrCodeButton;
    this.simplyXCardsPointsWebPortalButton = simplyXCardsPointsWebPortalButton;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSimplyXFragmentCardsPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSimplyXFragmentCardsPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so its layout params fit that
    // parent. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.one_widget_simply_x_fragment_cards_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSimplyXFragmentCardsPointsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the failure path after the block can still read
    // the id whose lookup failed.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, a layout lacking both the benefit button and the web portal button names
      // simply_x_card_benefit_button.
      id = R.id.simply_x_card_benefit_button;
      OneButton simplyXCardBenefitButton = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardBenefitButton == null) {
        break missingId;
      }

      id = R.id.simply_x_card_bottom_barrier;
      // The found view is cast to the declared local type on assignment. A view under this id of a
      // different class would throw ClassCastException here instead of taking the missing-id path.
      Barrier simplyXCardBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardBottomBarrier == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_bonus_points;
      OneTextView simplyXCardsPointsBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsBonusPoints == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_bonus_points_label;
      OneTextView simplyXCardsPointsBonusPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsBonusPointsLabel == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_card_arrow_icon;
      ImageView simplyXCardsPointsCardArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsCardArrowIcon == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_card_icon;
      ImageView simplyXCardsPointsCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsCardIcon == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_card_information_view;
      ConstraintLayout simplyXCardsPointsCardInformationView = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsCardInformationView == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_card_label;
      OneTextView simplyXCardsPointsCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsCardLabel == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_card_name;
      OneTextView simplyXCardsPointsCardName = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsCardName == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_card_view;
      View simplyXCardsPointsCardView = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsCardView == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_description;
      OneTextView simplyXCardsPointsDescription = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsDescription == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_headline;
      OneTextView simplyXCardsPointsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsHeadline == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_main_layout;
      ConstraintLayout simplyXCardsPointsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsMainLayout == null) {
        break missingId;
      }

      // The parent layout is the root itself, so it is cast rather than searched;
      // findChildViewById looks only below the root. There is no break here, so a root of another
      // type throws ClassCastException, not the missing-id exception.
      SwipeRefreshLayout simplyXCardsPointsParentLayout = (SwipeRefreshLayout) rootView;

      id = R.id.simply_x_cards_points_show_Qr_Code_button;
      OneButton simplyXCardsPointsShowQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsShowQrCodeButton == null) {
        break missingId;
      }

      id = R.id.simply_x_cards_points_web_portal_button;
      OneButton simplyXCardsPointsWebPortalButton = ViewBindings.findChildViewById(rootView, id);
      if (simplyXCardsPointsWebPortalButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root goes in twice: once as
      // rootView and once as the parent layout field.
      return new OneWidgetSimplyXFragmentCardsPointsBinding((SwipeRefreshLayout) rootView,
          simplyXCardBenefitButton, simplyXCardBottomBarrier, simplyXCardsPointsBonusPoints,
          simplyXCardsPointsBonusPointsLabel, simplyXCardsPointsCardArrowIcon,
          simplyXCardsPointsCardIcon, simplyXCardsPointsCardInformationView,
          simplyXCardsPointsCardLabel, simplyXCardsPointsCardName, simplyXCardsPointsCardView,
          simplyXCardsPointsDescription, simplyXCardsPointsHeadline, simplyXCardsPointsMainLayout,
          simplyXCardsPointsParentLayout, simplyXCardsPointsShowQrCodeButton,
          simplyXCardsPointsWebPortalButton);
    }
    // This is reached only through a break, with id holding the failed lookup. getResourceName
    // turns that id into a readable name; an id absent from the resources would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
