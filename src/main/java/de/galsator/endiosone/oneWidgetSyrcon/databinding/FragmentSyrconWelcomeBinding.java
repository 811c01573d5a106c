/*
 * Holds typed references to the fragment_syrcon_welcome layout: a ScrollView root with two
 * OneButtons and three OneTextViews. Both inflate overloads end in bind, which finds the five
 * children by id in a fixed order before calling the private constructor. A missing child aborts
 * binding with a NullPointerException naming that child, so a returned binding always has every
 * field set.
 */
package de.galsator.endiosone.oneWidgetSyrcon.databinding;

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
import de.galsator.endiosone.oneWidgetSyrcon.R;

public final class FragmentSyrconWelcomeBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ScrollView; getRoot returns it as is.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OneButton syrconWelcomeButtonAddCard;

  @NonNull
  public final OneButton syrconWelcomeButtonRequestCard;

  @NonNull
  public final OneTextView syrconWelcomeDescription;

  @NonNull
  public final OneTextView syrconWelcomeHeadline;

  @NonNull
  public final OneTextView syrconWelcomeNewCardDescription;

  /**
   * The constructor is private: instances exist only through bind, after every argument has been
   * found non-null.
   */
  private FragmentSyrconWelcomeBinding(@NonNull ScrollView rootView,
      @NonNull OneButton syrconWelcomeButtonAddCard,
      @NonNull OneButton syrconWelcomeButtonRequestCard,
      @NonNull OneTextView syrconWelcomeDescription,
      @NonNull OneTextView syrconWelcomeHeadline,
      @NonNull OneTextView syrconWelcomeNewCardDescription) {
    this.rootView = rootView;
    this.syrconWelcomeButtonAddCard = syrconWelcomeButtonAddCard;
    this.syrconWelcomeButtonRequestCard = syrconWelcomeButtonRequestCard;
    this.syrconWelcomeDescription = syrconWelcomeDescription;
    this.syrconWelcomeHeadline = syrconWelcomeHeadline;
    this.syrconWelcomeNewCardDescription = syrconWelcomeNewCardDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyrconWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no container: the root's layout params are not applied
    // against a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyrconWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params, while attachToRoot false
    // defers attaching to the explicit addView. That call needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_syrcon_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyrconWelcomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups start with the add-card button and continue in alphabetical order of id name. The
      // first miss ends the search, and views after it are not checked.
      id = R.id.syrcon_welcome_button_add_card;
      OneButton syrconWelcomeButtonAddCard = ViewBindings.findChildViewById(rootView, id);
      if (syrconWelcomeButtonAddCard == null) {
        break missingId;
      }

      id = R.id.syrcon_welcome_button_request_card;
      OneButton syrconWelcomeButtonRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (syrconWelcomeButtonRequestCard == null) {
        break missingId;
      }

      id = R.id.syrcon_welcome_description;
      OneTextView syrconWelcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (syrconWelcomeDescription == null) {
        break missingId;
      }

      id = R.id.syrcon_welcome_headline;
      OneTextView syrconWelcomeHeadline = ViewBindings.findChildViewById(rootView, id);
      if (syrconWelcomeHeadline == null) {
        break missingId;
      }

      id = R.id.syrcon_welcome_new_card_description;
      OneTextView syrconWelcomeNewCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (syrconWelcomeNewCardDescription == null) {
        break missingId;
      }

      // This runs only after all five lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new FragmentSyrconWelcomeBinding((ScrollView) rootView, syrconWelcomeButtonAddCard,
          syrconWelcomeButtonRequestCard, syrconWelcomeDescription, syrconWelcomeHeadline,
          syrconWelcomeNewCardDescription);
    }
    // Example: if only syrcon_welcome_new_card_description is missing, the four earlier lookups
    // pass and id holds that last id. Its full resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
