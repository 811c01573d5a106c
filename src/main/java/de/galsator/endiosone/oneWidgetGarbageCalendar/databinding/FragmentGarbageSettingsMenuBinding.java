/*
 * Binds the fragment_garbage_settings_menu layout, a ConstraintLayout root holding three
 * OneItemInfoRowView rows, a headline, a text, an illustration and their container. inflate
 * creates the tree and defers to bind. bind finds each child by id in declaration order and builds
 * an instance only when all seven are present; otherwise it throws with the name of the first
 * missing id.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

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
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

/**
 * A ViewBinding implementation for the "R.layout.fragment_garbage_settings_menu" layout file.
 */
public final class FragmentGarbageSettingsMenuBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the cast in bind guarantees it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneItemInfoRowView addressButton;

  @NonNull
  public final OneItemInfoRowView garbageButton;

  @NonNull
  public final OneItemInfoRowView notificationButton;

  @NonNull
  public final OneTextView settingsHeadline;

  @NonNull
  public final ImageView settingsIllustration;

  @NonNull
  public final LinearLayout settingsMenuParent;

  @NonNull
  public final OneTextView settingsText;

  private FragmentGarbageSettingsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneItemInfoRowView addressButton, @NonNull OneItemInfoRowView garbageButton,
      @NonNull OneItemInfoRowView notificationButton, @NonNull OneTextView settingsHeadline,
      @NonNull ImageView settingsIllustration, @NonNull LinearLayout settingsMenuParent,
      @NonNull OneTextView settingsText) {
    this.rootView = rootView;
    this.addressButton = addressButton;
    this.garbageButton = garbageButton;
    this.notificationButton = notificationButton;
    this.settingsHeadline = settingsHeadline;
    this.settingsIllustration = settingsIllustration;
    this.settingsMenuParent = settingsMenuParent;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarbageSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching, so the returned
    // root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarbageSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater call so the returned view is always the layout root; a
    // true attachToParent then adds it with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_garbage_settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarbageSettingsMenuBinding bind(@NonNull View rootView) {
    // Every lookup first stores its id in id, so a break out of the labeled block leaves the exact
    // failing id for the error message below. The order of lookups therefore decides which id is
    // named when several are missing.
    int id;
    missingId: {
      id = R.id.addressButton;
      OneItemInfoRowView addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.garbageButton;
      OneItemInfoRowView garbageButton = ViewBindings.findChildViewById(rootView, id);
      if (garbageButton == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      OneItemInfoRowView notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.settingsHeadline;
      OneTextView settingsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeadline == null) {
        break missingId;
      }

      id = R.id.settingsIllustration;
      ImageView settingsIllustration = ViewBindings.findChildViewById(rootView, id);
      if (settingsIllustration == null) {
        break missingId;
      }

      id = R.id.settingsMenuParent;
      LinearLayout settingsMenuParent = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuParent == null) {
        break missingId;
      }

      id = R.id.settingsText;
      OneTextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      // Only reached after all seven null checks pass; the root cast fails with ClassCastException
      // for a root of another type.
      return new FragmentGarbageSettingsMenuBinding((ConstraintLayout) rootView, addressButton,
          garbageButton, notificationButton, settingsHeadline, settingsIllustration,
          settingsMenuParent, settingsText);
    }
    // Converts the stored id to its resource name and throws a NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
