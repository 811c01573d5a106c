/*
 * Binds the card-style redemption screen. Its ConstraintLayout root holds a background image, an
 * inner card layout with customer logo, name, user image and a customer-number row, and the shared
 * countdown section. Callers get the holder from inflate or bind; both inflate overloads inflate
 * without attaching and hand the result to bind. bind resolves every view once and throws if any
 * is absent. Screen code then fills name, number and images through the fields directly, while
 * countdown updates go through the nested redemptionLayout binding.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.RoundedImageView;
import de.galsator.endiosone.oneWidgetOffersLarge.R;
import de.galsator.endiosone.oneWidgetOffersLarge.views.OneCircleImageView;

@SuppressWarnings("unused")
public final class OneWidgetOffersActivityRedemptionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView backgroundImageView;

  /**
   * Looked up by id among the root's descendants, so it is a different view from the one getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView customerLogo;

  @NonNull
  public final OneTextView customerNumberDescription;

  @NonNull
  public final LinearLayout customerNumberLayout;

  @NonNull
  public final OneTextView customerNumberTextView;

  @NonNull
  public final OneTextView nameTextView;

  /**
   * Not a view but a nested binding over the included countdown block; its text views are reached
   * through it, for example redemptionLayout.countdownTextView.
   */
  @NonNull
  public final OneWidgetOffersActivityRedemptionBottomBinding redemptionLayout;

  @NonNull
  public final OneCircleImageView userImageView;

  private OneWidgetOffersActivityRedemptionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView backgroundImageView, @NonNull ConstraintLayout cardLayout,
      @NonNull ImageView customerLogo, @NonNull OneTextView customerNumberDescription,
      @NonNull LinearLayout customerNumberLayout, @NonNull OneTextView customerNumberTextView,
      @NonNull OneTextView nameTextView,
      @NonNull OneWidgetOffersActivityRedemptionBottomBinding redemptionLayout,
      @NonNull OneCircleImageView userImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.cardLayout = cardLayout;
    this.customerLogo = customerLogo;
    this.customerNumberDescription = customerNumberDescription;
    this.customerNumberLayout = customerNumberLayout;
    this.customerNumberTextView = customerNumberTextView;
    this.nameTextView = nameTextView;
    this.redemptionLayout = redemptionLayout;
    this.userImageView = userImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root the parent's layout parameters. The view is
   * added only when attachToParent is true, and that case needs a non-null parent or addView
   * throws.
   */
  @NonNull
  public static OneWidgetOffersActivityRedemptionCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_activity_redemption_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersActivityRedemptionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one, so the block can be left at
      // the first absent view with id still naming it.
      id = R.id.backgroundImageView;
      RoundedImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.customerLogo;
      ImageView customerLogo = ViewBindings.findChildViewById(rootView, id);
      if (customerLogo == null) {
        break missingId;
      }

      id = R.id.customerNumberDescription;
      OneTextView customerNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberDescription == null) {
        break missingId;
      }

      id = R.id.customerNumberLayout;
      LinearLayout customerNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberLayout == null) {
        break missingId;
      }

      id = R.id.customerNumberTextView;
      OneTextView customerNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      OneTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.redemptionLayout;
      View redemptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (redemptionLayout == null) {
        break missingId;
      }
      // Runs before userImageView is looked up. If both a countdown child and userImageView are
      // absent, the error names the countdown view, thrown from the nested bind.
      OneWidgetOffersActivityRedemptionBottomBinding binding_redemptionLayout = OneWidgetOffersActivityRedemptionBottomBinding.bind(redemptionLayout);

      id = R.id.userImageView;
      OneCircleImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // All nine children were found non-null, so every @NonNull field holds a real view. The root
      // cast still throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new OneWidgetOffersActivityRedemptionCardBinding((ConstraintLayout) rootView,
          backgroundImageView, cardLayout, customerLogo, customerNumberDescription,
          customerNumberLayout, customerNumberTextView, nameTextView, binding_redemptionLayout,
          userImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
