/*
 * Gives typed access to fragment_sample_settings, a ScrollView form with several OneTextView
 * titles, a name field made of a OneTextInputLayout and a OneTextInputEditText, a RadioGroup, a
 * OneSeekBar with its title and description texts, a OneSwitch and a save OneButton. The inflate
 * overloads create the layout and delegate to bind. bind resolves all eleven ids under the root in
 * alphabetical order and returns a binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first absent id. Every public field on a returned binding is
 * therefore non-null and fixed for its lifetime.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneSeekBar;
import de.galsator.endiosone.foundation.views.OneSwitch;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetWindAndSurf.R;

/**
 * Класс для работы с вью [fragment_sample_settings].
 */
public final class FragmentSampleSettingsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OneTextView fragmentSampleSettingsGenderTitle;

  /**
   * The edit text and its input layout are separate fields, each found by its own id under the
   * root; bind does not check that one is nested in the other.
   */
  @NonNull
  public final OneTextInputEditText fragmentSampleSettingsNameInputEditText;

  @NonNull
  public final OneTextInputLayout fragmentSampleSettingsNameInputLayout;

  @NonNull
  public final OneTextView fragmentSampleSettingsNameTitle;

  /**
   * Only the group is bound; its individual radio buttons are not fields of this class.
   */
  @NonNull
  public final RadioGroup fragmentSampleSettingsRadioGroup;

  @NonNull
  public final OneButton fragmentSampleSettingsSaveButton;

  @NonNull
  public final OneSeekBar fragmentSampleSettingsTasteSeekbar;

  @NonNull
  public final OneTextView fragmentSampleSettingsTasteSeekbarDescription;

  @NonNull
  public final OneTextView fragmentSampleSettingsTasteSeekbarTitle;

  @NonNull
  public final OneSwitch fragmentSampleSettingsTasteSwitch;

  @NonNull
  public final OneTextView fragmentSampleSettingsTasteTitle;

  /**
   * Five parameters are OneTextViews, so reordering arguments at the call in bind would compile
   * yet assign the wrong views; this order must match that call.
   */
  private FragmentSampleSettingsBinding(@NonNull ScrollView rootView,
      @NonNull OneTextView fragmentSampleSettingsGenderTitle,
      @NonNull OneTextInputEditText fragmentSampleSettingsNameInputEditText,
      @NonNull OneTextInputLayout fragmentSampleSettingsNameInputLayout,
      @NonNull OneTextView fragmentSampleSettingsNameTitle,
      @NonNull RadioGroup fragmentSampleSettingsRadioGroup,
      @NonNull OneButton fragmentSampleSettingsSaveButton,
      @NonNull OneSeekBar fragmentSampleSettingsTasteSeekbar,
      @NonNull OneTextView fragmentSampleSettingsTasteSeekbarDescription,
      @NonNull OneTextView fragmentSampleSettingsTasteSeekbarTitle,
      @NonNull OneSwitch fragmentSampleSettingsTasteSwitch,
      @NonNull OneTextView fragmentSampleSettingsTasteTitle) {
    this.rootView = rootView;
    this.fragmentSampleSettingsGenderTitle = fragmentSampleSettingsGenderTitle;
    this.fragmentSampleSettingsNameInputEditText = fragmentSampleSettingsNameInputEditText;
    this.fragmentSampleSettingsNameInputLayout = fragmentSampleSettingsNameInputLayout;
    this.fragmentSampleSettingsNameTitle = fragmentSampleSettingsNameTitle;
    this.fragmentSampleSettingsRadioGroup = fragmentSampleSettingsRadioGroup;
    this.fragmentSampleSettingsSaveButton = fragmentSampleSettingsSaveButton;
    this.fragmentSampleSettingsTasteSeekbar = fragmentSampleSettingsTasteSeekbar;
    this.fragmentSampleSettingsTasteSeekbarDescription = fragmentSampleSettingsTasteSeekbarDescription;
    this.fragmentSampleSettingsTasteSeekbarTitle = fragmentSampleSettingsTasteSeekbarTitle;
    this.fragmentSampleSettingsTasteSwitch = fragmentSampleSettingsTasteSwitch;
    this.fragmentSampleSettingsTasteTitle = fragmentSampleSettingsTasteTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSampleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params here, and the addView below is the one place the root
    // is attached, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sample_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampleSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      // Every id carries the fragment_sample_settings_ prefix, and the fields are their camelCase
      // forms; checks run alphabetically, so the gender title is tested first and the taste title
      // last.
      id = R.id.fragment_sample_settings_gender_title;
      OneTextView fragmentSampleSettingsGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSampleSettingsGenderTitle == null) {
        break missingId;
      }

      id = R.id.fragment_sample_settings_name_input_edit_text;
      OneTextInputEditText fragmentSampleSettingsNameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSampleSettingsNameInputEditText == null) {
        break missingId;
      }

      id = R.id.fragment_sample_settings_name_input_layout;
      OneTextInputLayout fragmentSampleSettingsNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSampleSettingsNameInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_sample_settings_name_title;
      OneTextView fragmentSampleSettingsNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSampleSettingsNameTitle == null) {
        break missingId;
      }

      id = R.id.fragment_sample_settings_radio_group;
      RadioGroup fragmentSampleSettingsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSampleSettingsRadioGroup == null) {
        break missingId;
      }

      id = R.id.fragment_sample_settings_save_button;
      // The save button is looked up like any other view; no click handling is set up in this
      // class.
      OneButton fragmentSampleSettingsSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSampleSettingsSaveButton == null) {
        break missingId;
      }

      id = R.id.fragment_sample_settings_taste_seekbar;
      // The seek bar and its two texts are three independent lookups; a missing description is
      // reported even if the seek bar itself exists.
      OneSeekBar fragmentSampleSettingsTasteSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSampleSettingsTasteSeekbar == null) {
        break missingId;
      }

      id = R.id.fragment_sample_settings_taste_seekbar_description;
      OneTextView fragmentSampleSettingsTasteSeekbarDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSampleSettingsTasteSeekbarDescription == null) {
        break missingId;
      }

      id = R.id.fragment_sample_settings_taste_seekbar_title;
      OneTextView fragmentSampleSettingsTasteSeekbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSampleSettingsTasteSeekbarTitle == null) {
        break missingId;
      }

      id = R.id.fragment_sample_settings_taste_switch;
      // The switch is a separate required view; nothing here ties its state to the seek bar.
      OneSwitch fragmentSampleSettingsTasteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSampleSettingsTasteSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_sample_settings_taste_title;
      OneTextView fragmentSampleSettingsTasteTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSampleSettingsTasteTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentSampleSettingsBinding((ScrollView) rootView,
          fragmentSampleSettingsGenderTitle, fragmentSampleSettingsNameInputEditText,
          fragmentSampleSettingsNameInputLayout, fragmentSampleSettingsNameTitle,
          fragmentSampleSettingsRadioGroup, fragmentSampleSettingsSaveButton,
          fragmentSampleSettingsTasteSeekbar, fragmentSampleSettingsTasteSeekbarDescription,
          fragmentSampleSettingsTasteSeekbarTitle, fragmentSampleSettingsTasteSwitch,
          fragmentSampleSettingsTasteTitle);
    }
    // For example, with both the switch and the save button missing, id still holds
    // R.id.fragment_sample_settings_save_button, because that check comes first and exits the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
