/*
 * Holds typed references to the views of the registration-number screen layout, so callers reach
 * them without their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind; bind can also be called on a view that already shows this layout. bind resolves the seven
 * child views in a fixed order and stops at the first one that is absent, so any instance it
 * returns has every field set. Nothing changes after construction: the instance only keeps these
 * final references.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnylineDigital.R;
import de.galsator.oneWidgetAnylineDigital.ui.views.RegistrationNumberEditText;

/**
 * bind is the only caller of the private constructor, so every reference held here came from a
 * successful lookup under the same root.
 */
public final class FragmentAnylineDigitalRegistrationNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentAnylineDigitalRegistrationButtonsContainer;

  @NonNull
  public final OneTextView fragmentAnylineDigitalRegistrationNumberBottomText;

  @NonNull
  public final OneButton fragmentAnylineDigitalRegistrationNumberConfirm;

  @NonNull
  public final OneTextView fragmentAnylineDigitalRegistrationNumberDescription;

  /**
   * The lookup assigns to the RegistrationNumberEditText type, so the layout must declare that
   * view class under this id; any other class there makes bind fail with a ClassCastException.
   */
  @NonNull
  public final RegistrationNumberEditText fragmentAnylineDigitalRegistrationNumberEditText;

  @NonNull
  public final OneButton fragmentAnylineDigitalRegistrationNumberSkip;

  @NonNull
  public final OneTextView fragmentAnylineDigitalRegistrationNumberTitle;

  private FragmentAnylineDigitalRegistrationNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentAnylineDigitalRegistrationButtonsContainer,
      @NonNull OneTextView fragmentAnylineDigitalRegistrationNumberBottomText,
      @NonNull OneButton fragmentAnylineDigitalRegistrationNumberConfirm,
      @NonNull OneTextView fragmentAnylineDigitalRegistrationNumberDescription,
      @NonNull RegistrationNumberEditText fragmentAnylineDigitalRegistrationNumberEditText,
      @NonNull OneButton fragmentAnylineDigitalRegistrationNumberSkip,
      @NonNull OneTextView fragmentAnylineDigitalRegistrationNumberTitle) {
    this.rootView = rootView;
    this.fragmentAnylineDigitalRegistrationButtonsContainer = fragmentAnylineDigitalRegistrationButtonsContainer;
    this.fragmentAnylineDigitalRegistrationNumberBottomText = fragmentAnylineDigitalRegistrationNumberBottomText;
    this.fragmentAnylineDigitalRegistrationNumberConfirm = fragmentAnylineDigitalRegistrationNumberConfirm;
    this.fragmentAnylineDigitalRegistrationNumberDescription = fragmentAnylineDigitalRegistrationNumberDescription;
    this.fragmentAnylineDigitalRegistrationNumberEditText = fragmentAnylineDigitalRegistrationNumberEditText;
    this.fragmentAnylineDigitalRegistrationNumberSkip = fragmentAnylineDigitalRegistrationNumberSkip;
    this.fragmentAnylineDigitalRegistrationNumberTitle = fragmentAnylineDigitalRegistrationNumberTitle;
  }

  /**
   * Returns the same RelativeLayout on every call, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching, so the caller adds
   * the returned root to a container later.
   */
  @NonNull
  public static FragmentAnylineDigitalRegistrationNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnylineDigitalRegistrationNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: with attachToRoot true the inflater would return parent
    // instead of the layout's root, and bind would then search the wrong view. parent is still
    // passed so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.fragment_anyline_digital_registration_number, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAnylineDigitalRegistrationNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so the break leaves it naming the view that was not found. For
    // example, if the confirm button is absent, the container and bottom text are found, id holds
    // the confirm id, and the description, edit text, skip and title are never searched.
    missingId: {
      id = R.id.fragment_anyline_digital_registration_buttons_container;
      LinearLayout fragmentAnylineDigitalRegistrationButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalRegistrationButtonsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_registration_number_bottom_text;
      OneTextView fragmentAnylineDigitalRegistrationNumberBottomText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalRegistrationNumberBottomText == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_registration_number_confirm;
      OneButton fragmentAnylineDigitalRegistrationNumberConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalRegistrationNumberConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_registration_number_description;
      OneTextView fragmentAnylineDigitalRegistrationNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalRegistrationNumberDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_registration_number_edit_text;
      RegistrationNumberEditText fragmentAnylineDigitalRegistrationNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalRegistrationNumberEditText == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_registration_number_skip;
      OneButton fragmentAnylineDigitalRegistrationNumberSkip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalRegistrationNumberSkip == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_registration_number_title;
      OneTextView fragmentAnylineDigitalRegistrationNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalRegistrationNumberTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException unless
      // rootView is a RelativeLayout, so bind needs the layout's root, not one of its children.
      return new FragmentAnylineDigitalRegistrationNumberBinding((RelativeLayout) rootView,
          fragmentAnylineDigitalRegistrationButtonsContainer,
          fragmentAnylineDigitalRegistrationNumberBottomText,
          fragmentAnylineDigitalRegistrationNumberConfirm,
          fragmentAnylineDigitalRegistrationNumberDescription,
          fragmentAnylineDigitalRegistrationNumberEditText, fragmentAnylineDigitalRegistrationNumberSkip,
          fragmentAnylineDigitalRegistrationNumberTitle);
    }
    // Resolves the numeric id to its full resource name, in package:type/entry form, so the
    // message names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
