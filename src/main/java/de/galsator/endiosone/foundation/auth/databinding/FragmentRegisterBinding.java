/*
 * Binds the registration layout, whose ScrollView root holds top and bottom form containers, a
 * register button, a privacy-policy button and info row, a progress bar and title and subtitle
 * text views. inflate produces the tree and hands it to bind. bind finds each child by ID in the
 * order the fields are declared and builds the binding only once all are present.
 * fragmentRegisterScrollView and getRoot return the same root object.
 */
package de.galsator.endiosone.foundation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.auth.R;
import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bottomFormContainer;

  @NonNull
  public final OneButton fragmentRegisterButtonRegister;

  @NonNull
  public final OneButton fragmentRegisterPrivacyPolicyButton;

  @NonNull
  public final OneItemInfoRowView fragmentRegisterPrivacyPolicyInfoRow;

  @NonNull
  public final ProgressBar fragmentRegisterProgressBar;

  /**
   * Same instance as rootView; set by casting the root in bind, not by a child lookup.
   */
  @NonNull
  public final ScrollView fragmentRegisterScrollView;

  @NonNull
  public final OneTextView fragmentRegisterSubtitle;

  @NonNull
  public final OneTextView fragmentRegisterTitle;

  @NonNull
  public final LinearLayout topFormContainer;

  private FragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bottomFormContainer,
      @NonNull OneButton fragmentRegisterButtonRegister,
      @NonNull OneButton fragmentRegisterPrivacyPolicyButton,
      @NonNull OneItemInfoRowView fragmentRegisterPrivacyPolicyInfoRow,
      @NonNull ProgressBar fragmentRegisterProgressBar,
      @NonNull ScrollView fragmentRegisterScrollView, @NonNull OneTextView fragmentRegisterSubtitle,
      @NonNull OneTextView fragmentRegisterTitle, @NonNull LinearLayout topFormContainer) {
    this.rootView = rootView;
    this.bottomFormContainer = bottomFormContainer;
    this.fragmentRegisterButtonRegister = fragmentRegisterButtonRegister;
    this.fragmentRegisterPrivacyPolicyButton = fragmentRegisterPrivacyPolicyButton;
    this.fragmentRegisterPrivacyPolicyInfoRow = fragmentRegisterPrivacyPolicyInfoRow;
    this.fragmentRegisterProgressBar = fragmentRegisterProgressBar;
    this.fragmentRegisterScrollView = fragmentRegisterScrollView;
    this.fragmentRegisterSubtitle = fragmentRegisterSubtitle;
    this.fragmentRegisterTitle = fragmentRegisterTitle;
    this.topFormContainer = topFormContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation; addView attaches the root
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout missing a required view fails here, inside
    // inflate, before any caller sees a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id first, so a break leaves it pointing at the failed ID; with
    // bottomFormContainer present and the register button absent, the message names
    // fragment_register_button_register.
    missingId: {
      id = R.id.bottomFormContainer;
      LinearLayout bottomFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFormContainer == null) {
        break missingId;
      }

      id = R.id.fragment_register_button_register;
      OneButton fragmentRegisterButtonRegister = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterButtonRegister == null) {
        break missingId;
      }

      id = R.id.fragment_register_privacy_policy_button;
      OneButton fragmentRegisterPrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.fragment_register_privacy_policy_info_row;
      // A view of another class under this ID surfaces as ClassCastException from the generic
      // lookup, not as the missing-view message.
      OneItemInfoRowView fragmentRegisterPrivacyPolicyInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterPrivacyPolicyInfoRow == null) {
        break missingId;
      }

      id = R.id.fragment_register_progress_bar;
      ProgressBar fragmentRegisterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterProgressBar == null) {
        break missingId;
      }

      // The root is the scroll view itself and findChildViewById inspects only descendants, so it
      // is cast here; a root that is not a ScrollView fails with ClassCastException at this point,
      // after the first five lookups.
      ScrollView fragmentRegisterScrollView = (ScrollView) rootView;

      id = R.id.fragment_register_subtitle;
      OneTextView fragmentRegisterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_register_title;
      OneTextView fragmentRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterTitle == null) {
        break missingId;
      }

      // topFormContainer is checked last, so a layout missing only this container passes every
      // earlier lookup before it fails.
      id = R.id.topFormContainer;
      LinearLayout topFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (topFormContainer == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, stored in two
      // fields.
      return new FragmentRegisterBinding((ScrollView) rootView, bottomFormContainer,
          fragmentRegisterButtonRegister, fragmentRegisterPrivacyPolicyButton,
          fragmentRegisterPrivacyPolicyInfoRow, fragmentRegisterProgressBar,
          fragmentRegisterScrollView, fragmentRegisterSubtitle, fragmentRegisterTitle,
          topFormContainer);
    }
    // getResourceName gives the package:type/entry form, so the message carries the full resource
    // name rather than the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
