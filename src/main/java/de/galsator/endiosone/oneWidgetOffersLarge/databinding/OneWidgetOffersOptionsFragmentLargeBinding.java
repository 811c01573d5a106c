/*
 * Binds the options layout, a title, three info rows, a logout button and a LinearLayout
 * container, all under a ConstraintLayout root, to a holder with one typed field per view. inflate
 * creates the tree and passes it to bind. bind verifies each required child exists before
 * constructing the holder and otherwise throws NullPointerException naming the first missing id.
 * The constraintLayout field and getRoot are the same root object.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetOffersLarge.R;

public final class OneWidgetOffersOptionsFragmentLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind to the root itself, so it and rootView always refer to one instance.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final OneItemInfoRowView infoRowHistory;

  @NonNull
  public final OneItemInfoRowView infoRowMap;

  @NonNull
  public final OneItemInfoRowView infoRowProfile;

  @NonNull
  public final OneButton logoutButton;

  /**
   * Required, like every other field. A layout lacking options_parent_view makes bind throw, even
   * if all rows and buttons are present.
   */
  @NonNull
  public final LinearLayout optionsParentView;

  @NonNull
  public final OneTextView optionsTitle;

  private OneWidgetOffersOptionsFragmentLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull OneItemInfoRowView infoRowHistory,
      @NonNull OneItemInfoRowView infoRowMap, @NonNull OneItemInfoRowView infoRowProfile,
      @NonNull OneButton logoutButton, @NonNull LinearLayout optionsParentView,
      @NonNull OneTextView optionsTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.infoRowHistory = infoRowHistory;
    this.infoRowMap = infoRowMap;
    this.infoRowProfile = infoRowProfile;
    this.logoutButton = logoutButton;
    this.optionsParentView = optionsParentView;
    this.optionsTitle = optionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersOptionsFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the root is added afterwards when
   * attachToParent is true. That path needs a non-null parent, since the addView call would
   * otherwise throw NullPointerException.
   */
  @NonNull
  public static OneWidgetOffersOptionsFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_options_fragment_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersOptionsFragmentLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The root is cast before any lookup, so a non-ConstraintLayout root throws ClassCastException
    // even if every child is missing. id is still assigned before each break, so it is always set
    // when the block is left.
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // The three rows are checked History, Map, Profile. Then come logout_button,
      // options_parent_view and options_title, and the first one missing in this order is the one
      // reported.
      id = R.id.infoRowHistory;
      OneItemInfoRowView infoRowHistory = ViewBindings.findChildViewById(rootView, id);
      if (infoRowHistory == null) {
        break missingId;
      }

      id = R.id.infoRowMap;
      OneItemInfoRowView infoRowMap = ViewBindings.findChildViewById(rootView, id);
      if (infoRowMap == null) {
        break missingId;
      }

      id = R.id.infoRowProfile;
      OneItemInfoRowView infoRowProfile = ViewBindings.findChildViewById(rootView, id);
      if (infoRowProfile == null) {
        break missingId;
      }

      id = R.id.logout_button;
      OneButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.options_parent_view;
      LinearLayout optionsParentView = ViewBindings.findChildViewById(rootView, id);
      if (optionsParentView == null) {
        break missingId;
      }

      id = R.id.options_title;
      OneTextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views. The root appears twice, once as
      // rootView and once as constraintLayout.
      return new OneWidgetOffersOptionsFragmentLargeBinding((ConstraintLayout) rootView,
          constraintLayout, infoRowHistory, infoRowMap, infoRowProfile, logoutButton,
          optionsParentView, optionsTitle);
    }
    // For example, with every view present except options_title, id holds R.id.options_title, and
    // the message ends with its package:id/options_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
