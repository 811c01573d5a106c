/*
 * Binds the user screen fragment layout, whose LinearLayout root holds a hint block with a title
 * and text, a headline, a RecyclerView of dependent users and a button. As with the other
 * bindings, inflate creates the root detached, optionally attaches it, and calls bind. bind finds
 * the six children by id in declaration order and builds the instance only when all are present.
 * The first absent id is reported by resource name in a NullPointerException, and the root must be
 * a LinearLayout because bind casts it.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetOffersLarge.R;

public final class OneWidgetOffersUserScreenFragmentLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dependentUsersHintParent;

  @NonNull
  public final OneTextView dependentUsersHintText;

  @NonNull
  public final OneTextView dependentUsersHintTitle;

  /**
   * The RecyclerView is bound as is; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView dependentUsersRecyclerView;

  @NonNull
  public final OneTextView headlineAddingDepended;

  @NonNull
  public final OneButton userScreenButton;

  private OneWidgetOffersUserScreenFragmentLargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dependentUsersHintParent,
      @NonNull OneTextView dependentUsersHintText, @NonNull OneTextView dependentUsersHintTitle,
      @NonNull RecyclerView dependentUsersRecyclerView,
      @NonNull OneTextView headlineAddingDepended, @NonNull OneButton userScreenButton) {
    this.rootView = rootView;
    this.dependentUsersHintParent = dependentUsersHintParent;
    this.dependentUsersHintText = dependentUsersHintText;
    this.dependentUsersHintTitle = dependentUsersHintTitle;
    this.dependentUsersRecyclerView = dependentUsersRecyclerView;
    this.headlineAddingDepended = headlineAddingDepended;
    this.userScreenButton = userScreenButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersUserScreenFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersUserScreenFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root pointing at the layout root for bind; a true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.one_widget_offers_user_screen_fragment_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersUserScreenFragmentLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so when the block is left, id names the failing
      // view. For example, if only the RecyclerView is missing, the first three lookups pass and
      // dependent_users_recycler_view is reported.
      id = R.id.dependent_users_hint_parent;
      LinearLayout dependentUsersHintParent = ViewBindings.findChildViewById(rootView, id);
      if (dependentUsersHintParent == null) {
        break missingId;
      }

      id = R.id.dependent_users_hint_text;
      OneTextView dependentUsersHintText = ViewBindings.findChildViewById(rootView, id);
      if (dependentUsersHintText == null) {
        break missingId;
      }

      id = R.id.dependent_users_hint_title;
      OneTextView dependentUsersHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (dependentUsersHintTitle == null) {
        break missingId;
      }

      id = R.id.dependent_users_recycler_view;
      RecyclerView dependentUsersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dependentUsersRecyclerView == null) {
        break missingId;
      }

      id = R.id.headline_adding_depended;
      OneTextView headlineAddingDepended = ViewBindings.findChildViewById(rootView, id);
      if (headlineAddingDepended == null) {
        break missingId;
      }

      id = R.id.user_screen_button;
      OneButton userScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (userScreenButton == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new OneWidgetOffersUserScreenFragmentLargeBinding((LinearLayout) rootView,
          dependentUsersHintParent, dependentUsersHintText, dependentUsersHintTitle,
          dependentUsersRecyclerView, headlineAddingDepended, userScreenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
