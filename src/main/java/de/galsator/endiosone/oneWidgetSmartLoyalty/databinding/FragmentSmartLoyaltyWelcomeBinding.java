/*
 * Binds the welcome layout, a ScrollView root with two buttons and three text views, to typed
 * public fields so callers can reach them without repeated lookups. Either inflate overload builds
 * the tree from R.layout.fragment_smart_loyalty_welcome and passes the root to bind. bind can also
 * be used on a view that is already inflated. It checks the five children in a fixed order and
 * throws on the first absent one. Only when all exist does it cast the root and construct the
 * binding.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

/**
 * All public fields are non-null after a successful bind and remain tied to the one view tree they
 * were found in.
 */
public final class FragmentSmartLoyaltyWelcomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OneButton smartLoyaltyWelcomeButtonAddCard;

  @NonNull
  public final OneButton smartLoyaltyWelcomeButtonRequestCard;

  @NonNull
  public final OneTextView smartLoyaltyWelcomeDescription;

  @NonNull
  public final OneTextView smartLoyaltyWelcomeHeadline;

  @NonNull
  public final OneTextView smartLoyaltyWelcomeNewCardDescription;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private FragmentSmartLoyaltyWelcomeBinding(@NonNull ScrollView rootView,
      @NonNull OneButton smartLoyaltyWelcomeButtonAddCard,
      @NonNull OneButton smartLoyaltyWelcomeButtonRequestCard,
      @NonNull OneTextView smartLoyaltyWelcomeDescription,
      @NonNull OneTextView smartLoyaltyWelcomeHeadline,
      @NonNull OneTextView smartLoyaltyWelcomeNewCardDescription) {
    this.rootView = rootView;
    this.smartLoyaltyWelcomeButtonAddCard = smartLoyaltyWelcomeButtonAddCard;
    this.smartLoyaltyWelcomeButtonRequestCard = smartLoyaltyWelcomeButtonRequestCard;
    this.smartLoyaltyWelcomeDescription = smartLoyaltyWelcomeDescription;
    this.smartLoyaltyWelcomeHeadline = smartLoyaltyWelcomeHeadline;
    this.smartLoyaltyWelcomeNewCardDescription = smartLoyaltyWelcomeNewCardDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLoyaltyWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLoyaltyWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens only through addView, so a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_smart_loyalty_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLoyaltyWelcomeBinding bind(@NonNull View rootView) {
    // Each required child view must exist; otherwise the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this block, leaving id at that view's ID. For example, if
    // add_card is present but request_card is missing, id is
    // R.id.smart_loyalty_welcome_button_request_card when the error path runs.
    missingId: {
      id = R.id.smart_loyalty_welcome_button_add_card;
      OneButton smartLoyaltyWelcomeButtonAddCard = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyWelcomeButtonAddCard == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_welcome_button_request_card;
      OneButton smartLoyaltyWelcomeButtonRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyWelcomeButtonRequestCard == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_welcome_description;
      OneTextView smartLoyaltyWelcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyWelcomeDescription == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_welcome_headline;
      OneTextView smartLoyaltyWelcomeHeadline = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyWelcomeHeadline == null) {
        break missingId;
      }

      id = R.id.smart_loyalty_welcome_new_card_description;
      OneTextView smartLoyaltyWelcomeNewCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (smartLoyaltyWelcomeNewCardDescription == null) {
        break missingId;
      }

      return new FragmentSmartLoyaltyWelcomeBinding((ScrollView) rootView,
          smartLoyaltyWelcomeButtonAddCard, smartLoyaltyWelcomeButtonRequestCard,
          smartLoyaltyWelcomeDescription, smartLoyaltyWelcomeHeadline,
          smartLoyaltyWelcomeNewCardDescription);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
