/*
 * Wraps the one_view_list_item_small layout: a ConstraintLayout root with three guidelines, an
 * icon, background and small images, a nested text layout, and text views for headline, subline,
 * detail and three helper texts. inflate loads the layout and passes the root to bind. bind
 * resolves every child by id in a fixed order, stops at the first id it cannot find, and reports
 * that id's name. A successful bind yields only non-null final fields.
 */
package de.galsator.endiosone.foundation.views.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.info.R;

public final class OneViewListItemSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are bound like any other child, so a layout without them fails to bind even
   * though they carry no content.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * The root itself under a second name, taken by cast rather than by id.
   */
  @NonNull
  public final ConstraintLayout oneViewListItemSmallContainer;

  @NonNull
  public final OneTextView oneViewListItemSmallDetail;

  @NonNull
  public final OneTextView oneViewListItemSmallHeadline;

  @NonNull
  public final OneTextView oneViewListItemSmallHelperTextBottom;

  @NonNull
  public final OneTextView oneViewListItemSmallHelperTextDetail;

  @NonNull
  public final OneTextView oneViewListItemSmallHelperTextTop;

  @NonNull
  public final ImageView oneViewListItemSmallIcon;

  @NonNull
  public final ImageView oneViewListItemSmallImageBackground;

  @NonNull
  public final ImageView oneViewListItemSmallImageSmall;

  @NonNull
  public final OneTextView oneViewListItemSmallSubline;

  @NonNull
  public final ConstraintLayout oneViewListItemSmallTextLayout;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has found.
   */
  private OneViewListItemSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout oneViewListItemSmallContainer,
      @NonNull OneTextView oneViewListItemSmallDetail,
      @NonNull OneTextView oneViewListItemSmallHeadline,
      @NonNull OneTextView oneViewListItemSmallHelperTextBottom,
      @NonNull OneTextView oneViewListItemSmallHelperTextDetail,
      @NonNull OneTextView oneViewListItemSmallHelperTextTop,
      @NonNull ImageView oneViewListItemSmallIcon,
      @NonNull ImageView oneViewListItemSmallImageBackground,
      @NonNull ImageView oneViewListItemSmallImageSmall,
      @NonNull OneTextView oneViewListItemSmallSubline,
      @NonNull ConstraintLayout oneViewListItemSmallTextLayout) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineTop = guidelineTop;
    this.oneViewListItemSmallContainer = oneViewListItemSmallContainer;
    this.oneViewListItemSmallDetail = oneViewListItemSmallDetail;
    this.oneViewListItemSmallHeadline = oneViewListItemSmallHeadline;
    this.oneViewListItemSmallHelperTextBottom = oneViewListItemSmallHelperTextBottom;
    this.oneViewListItemSmallHelperTextDetail = oneViewListItemSmallHelperTextDetail;
    this.oneViewListItemSmallHelperTextTop = oneViewListItemSmallHelperTextTop;
    this.oneViewListItemSmallIcon = oneViewListItemSmallIcon;
    this.oneViewListItemSmallImageBackground = oneViewListItemSmallImageBackground;
    this.oneViewListItemSmallImageSmall = oneViewListItemSmallImageSmall;
    this.oneViewListItemSmallSubline = oneViewListItemSmallSubline;
    this.oneViewListItemSmallTextLayout = oneViewListItemSmallTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewListItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneViewListItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned rather than the parent. addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.one_view_list_item_small, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneViewListItemSmallBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A break from any lookup jumps past the return straight to the throw, with id still set to
    // the view that was missing. For example, if guidelineCenter is absent, guidelineBottom was
    // found, id is R.id.guidelineCenter, and nothing after it is searched.
    missingId: {
      id = R.id.guidelineBottom;
      // Null means no descendant has this id. A descendant of another type fails here with
      // ClassCastException.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // Casting happens between lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout oneViewListItemSmallContainer = (ConstraintLayout) rootView;

      id = R.id.one_view_list_item_small_detail;
      OneTextView oneViewListItemSmallDetail = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemSmallDetail == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_small_headline;
      OneTextView oneViewListItemSmallHeadline = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemSmallHeadline == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_small_helper_text_bottom;
      OneTextView oneViewListItemSmallHelperTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemSmallHelperTextBottom == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_small_helper_text_detail;
      OneTextView oneViewListItemSmallHelperTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemSmallHelperTextDetail == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_small_helper_text_top;
      OneTextView oneViewListItemSmallHelperTextTop = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemSmallHelperTextTop == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_small_icon;
      ImageView oneViewListItemSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemSmallIcon == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_small_image_background;
      ImageView oneViewListItemSmallImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemSmallImageBackground == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_small_image_small;
      ImageView oneViewListItemSmallImageSmall = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemSmallImageSmall == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_small_subline;
      OneTextView oneViewListItemSmallSubline = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemSmallSubline == null) {
        break missingId;
      }

      id = R.id.one_view_list_item_small_text_layout;
      // This nested ConstraintLayout is a separate child found by id, not the root.
      ConstraintLayout oneViewListItemSmallTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneViewListItemSmallTextLayout == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned a view.
      return new OneViewListItemSmallBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineCenter, guidelineTop, oneViewListItemSmallContainer, oneViewListItemSmallDetail,
          oneViewListItemSmallHeadline, oneViewListItemSmallHelperTextBottom,
          oneViewListItemSmallHelperTextDetail, oneViewListItemSmallHelperTextTop,
          oneViewListItemSmallIcon, oneViewListItemSmallImageBackground, oneViewListItemSmallImageSmall,
          oneViewListItemSmallSubline, oneViewListItemSmallTextLayout);
    }
    // getResourceName gives the id's resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing on a missing view means callers never get a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
