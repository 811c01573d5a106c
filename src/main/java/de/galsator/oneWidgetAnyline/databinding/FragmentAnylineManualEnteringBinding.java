/*
 * Binds the fragment_anyline_manual_entering layout to typed fields: a RelativeLayout root with a
 * next button, a text input layout, its edit text and a title. inflate builds the tree, optionally
 * adds it to a parent, and hands it to bind. bind looks each child up by id in a fixed order and
 * constructs the binding only once all four are found; otherwise it throws with the first missing
 * id. Because the constructor is private, every instance a caller sees has all five views
 * non-null.
 */
package de.galsator.oneWidgetAnyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnyline.R;

/**
 * The type Fragment anyline manual entering binding.
 */
public final class FragmentAnylineManualEnteringBinding implements ViewBinding {
  /**
   * The RelativeLayout root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Fragment anyline manual entering next.
   */
  @NonNull
  public final OneButton fragmentAnylineManualEnteringNext;

  /**
   * The Fragment anyline manual entering number.
   */
  @NonNull
  public final OneTextInputLayout fragmentAnylineManualEnteringNumber;

  /**
   * The Fragment anyline manual entering number edit text.
   */
  @NonNull
  public final OneTextInputEditText fragmentAnylineManualEnteringNumberEditText;

  /**
   * The Fragment anyline manual entering title.
   */
  @NonNull
  public final OneTextView fragmentAnylineManualEnteringTitle;

  /**
   * Assigns fields only; all null checks have already happened in bind.
   */
  private FragmentAnylineManualEnteringBinding(@NonNull RelativeLayout rootView,
      @NonNull OneButton fragmentAnylineManualEnteringNext,
      @NonNull OneTextInputLayout fragmentAnylineManualEnteringNumber,
      @NonNull OneTextInputEditText fragmentAnylineManualEnteringNumberEditText,
      @NonNull OneTextView fragmentAnylineManualEnteringTitle) {
    this.rootView = rootView;
    this.fragmentAnylineManualEnteringNext = fragmentAnylineManualEnteringNext;
    this.fragmentAnylineManualEnteringNumber = fragmentAnylineManualEnteringNumber;
    this.fragmentAnylineManualEnteringNumberEditText = fragmentAnylineManualEnteringNumberEditText;
    this.fragmentAnylineManualEnteringTitle = fragmentAnylineManualEnteringTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment anyline manual entering binding.
   *
   * @param inflater the inflater
   * @return the fragment anyline manual entering binding
   */
  @NonNull
  public static FragmentAnylineManualEnteringBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment anyline manual entering binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment anyline manual entering binding
   */
  @NonNull
  public static FragmentAnylineManualEnteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params and return the
    // root itself. When attachToParent is true the root is added by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_anyline_manual_entering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment anyline manual entering binding.
   *
   * @param rootView the root view
   * @return the fragment anyline manual entering binding
   */
  @NonNull
  public static FragmentAnylineManualEnteringBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each lookup overwrites id before it runs, so when one returns null the break leaves id
    // naming that view. For example, if only the edit text were absent, the error would name
    // fragment_anyline_manual_entering_number_edit_text.
    missingId: {
      id = R.id.fragment_anyline_manual_entering_next;
      OneButton fragmentAnylineManualEnteringNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineManualEnteringNext == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_manual_entering_number;
      OneTextInputLayout fragmentAnylineManualEnteringNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineManualEnteringNumber == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_manual_entering_number_edit_text;
      // The edit text is looked up under rootView like the others, not under the input layout
      // found just before.
      OneTextInputEditText fragmentAnylineManualEnteringNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineManualEnteringNumberEditText == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_manual_entering_title;
      OneTextView fragmentAnylineManualEnteringTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineManualEnteringTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is some view type other than
      // RelativeLayout.
      return new FragmentAnylineManualEnteringBinding((RelativeLayout) rootView,
          fragmentAnylineManualEnteringNext, fragmentAnylineManualEnteringNumber,
          fragmentAnylineManualEnteringNumberEditText, fragmentAnylineManualEnteringTitle);
    }
    // getResourceName turns the id into its full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
