/*
 * Wraps the one_view_list_item_large layout: a ConstraintLayout root holding alert and normal
 * badges, a headline, a button, a media background, header, footer and bottom layouts, a text
 * shadow view and two barriers. The inflate overloads load the layout and pass its root to bind.
 * bind looks each child up by id in a fixed order and builds the binding only when all of them
 * exist. Once built, every field is final and non-null, so callers can use the views without
 * further checks.
 */
package de.galsator.endiosone.foundation.views.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneBadgeLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.info.R;
import de.galsator.endiosone.foundation.views.layout.NonClickableConstraintLayout;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;

public final class OneViewListItemLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneBadgeLayout oneViewListItemLargeBadgeAlert;

  @NonNull
  public final OneTextView oneViewListItemLargeBadgeAlertText;

  @NonNull
  public final OneTextView oneViewListItemLargeBadgeNormal;

  @NonNull
  public final LinearLayout oneViewListItemLargeBottomLayout;

  @NonNull
  public final ImageView oneViewListItemLargeButton;

  /**
   * The root itself, exposed under a second name. It is taken by cast, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout oneViewListItemLargeContainer;

  @NonNull
  public final LinearLayout oneViewListItemLargeFooterLayout;

  @NonNull
  public final NonClickableConstraintLayout oneViewListItemLargeHeaderLayout;

  @NonNull
  public final OneTextView oneViewListItemLargeHeadline;

  @NonNull
  public final Barrier oneViewListItemLargeHorizontalBarrier;

  @NonNull
  public final OneViewMediaBackground oneViewListItemLargeMediaBackground;

  @NonNull
  public final View oneViewListItemLargeTextShadow;

  @NonNull
  public final Barrier oneViewListItemLargeVerticalBarrier;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private OneViewListItemLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneBadgeLayout oneViewListItemLargeBadgeAlert,
      @NonNull OneTextView oneViewListItemLargeBadgeAlertText,
      @NonNull OneTextView oneViewListItemLargeBadgeNormal,
      @NonNull LinearLayout oneViewListItemLargeBottomLayout,
      @NonNull ImageView oneViewListItemLargeButton,
      @NonNull ConstraintLayout oneViewListItemLargeContainer,
      @NonNull LinearLayout oneViewListItemLargeFooterLayout,
      @NonNull NonClickableConstraintLayout oneViewListItemLargeHeaderLayout,
      @NonNull OneTextView oneViewListItemLargeHeadline,
      @NonNull Barrier oneViewListItemLargeHorizontalBarrier,
      @NonNull OneViewMediaBackground oneViewListItemLargeMediaBackground,
      @NonNull View oneViewListItemLargeTextShadow,
      @NonNull Barrier oneViewListItemLargeVerticalBarrier) {
    this.rootView = rootView;
    this.oneViewListItemLargeBadgeAlert = oneViewListItemLargeBadgeAlert;
    this.oneViewListItemLargeBadgeAlertText = oneViewListItemLargeBadgeAlertText;
    this.oneViewListItemLargeBadgeNormal = oneViewListItemLargeBadgeNormal;
    this.oneViewListItemLargeBottomLayout = oneViewListItemLargeBottomLayout;
    this.oneViewListItemLargeButton = oneViewListItemLargeButton;
    this.oneViewListItemLargeContainer = oneViewListItemLargeContainer;
    this.oneViewListItemLargeFooterLayout = oneViewListItemLargeFooterLayout;
    this.oneViewListItemLargeHeaderLayout = oneViewListItemLargeHeaderLayout;
    this.oneViewListItemLargeHeadline = oneViewListItemLargeHeadline;
    this.oneViewListItemLargeHorizontalBarrier = oneViewListItemLargeHorizontalBarrier;
    this.oneViewListItemLargeMediaBackground = oneViewListItemLargeMediaBackground;
    this.oneViewListItemLargeTextShadow = oneViewListItemLargeTextShadow;
    this.oneViewListItemLargeVerticalBarrier = oneViewListItemLargeVerticalBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewListItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until a caller adds it to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneViewListItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by this flag, because inflating with attach
    // true returns the parent instead of the inflated root. Passing the parent still lets the
    // root's layout attributes become layout params.
    View root = inflater.inflate(R.layout.one_view_list_item_large, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneViewListItemLargeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so the throw below only
    // runs with id holding the first missing view. The lookups stop at the first miss. For
    // example, if the headline is absent, the five views before it were found, id is left at
    // one_view_list_item_large_headline, and the barriers, media background and text shadow are
    // never searched.
    missingId: {
      id = R.id.one_view_list_item_large_badge_alert;
      // findChildViewById returns null when no descendant carries the id. A view of the wrong type
      // fails with ClassCastException at this assignment instead.
      OneBadgeLayout oneViewListItemLargeBadgeAlert = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeBadgeAlert == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_large_badge_alert_text;
      OneTextView oneViewListItemLargeBadgeAlertText = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeBadgeAlertText == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_large_badge_normal;
      OneTextView oneViewListItemLargeBadgeNormal = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeBadgeNormal == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_large_bottom_layout;
      LinearLayout oneViewListItemLargeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeBottomLayout == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_large_button;
      ImageView oneViewListItemLargeButton = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // the remaining lookups run.
      ConstraintLayout oneViewListItemLargeContainer = (ConstraintLayout) rootView;

      id = R.id.one_view_list_item_large_footer_layout;
      LinearLayout oneViewListItemLargeFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeFooterLayout == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_large_header_layout;
      NonClickableConstraintLayout oneViewListItemLargeHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeHeaderLayout == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_large_headline;
      OneTextView oneViewListItemLargeHeadline = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeHeadline == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_large_horizontal_barrier;
      Barrier oneViewListItemLargeHorizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeHorizontalBarrier == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_large_media_background;
      OneViewMediaBackground oneViewListItemLargeMediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeMediaBackground == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_large_text_shadow;
      View oneViewListItemLargeTextShadow = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeTextShadow == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_large_vertical_barrier;
      Barrier oneViewListItemLargeVerticalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemLargeVerticalBarrier == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new OneViewListItemLargeBinding((ConstraintLayout) rootView,
          oneViewListItemLargeBadgeAlert, oneViewListItemLargeBadgeAlertText,
          oneViewListItemLargeBadgeNormal, oneViewListItemLargeBottomLayout,
          oneViewListItemLargeButton, oneViewListItemLargeContainer, oneViewListItemLargeFooterLayout,
          oneViewListItemLargeHeaderLayout, oneViewListItemLargeHeadline,
          oneViewListItemLargeHorizontalBarrier, oneViewListItemLargeMediaBackground,
          oneViewListItemLargeTextShadow, oneViewListItemLargeVerticalBarrier);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    // Resources.getResourceName throws NotFoundException for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
