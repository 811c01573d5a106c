/*
 * Binds the add-contract fragment layout, with a RelativeLayout root, to typed fields for its
 * button, form, headline, progress bar and scroll view. inflate creates the tree and passes it to
 * bind, which looks up each child by id in a fixed order and stops at the first one that is
 * missing. Only a complete set of views reaches the private constructor, so every public field is
 * non-null for the life of the binding. Callers read the views directly from these final fields.
 */
package de.galsator.endiosone.oneWidgetCssProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCssProfile.R;
import de.galsator.endiosone.oneWidgetCssProfile.ui.CssProfileForm;

public final class FragmentCssProfileAddContractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OneButton cssProfileAddContractButton;

  @NonNull
  public final CssProfileForm cssProfileAddContractForm;

  @NonNull
  public final OneTextView cssProfileAddContractHeadline;

  @NonNull
  public final ProgressBar cssProfileAddContractProgressBar;

  @NonNull
  public final ScrollView cssProfileAddContractScrollView;

  /**
   * Parameter order must match the argument order in bind. No two parameters share a type, so a
   * swap would fail to compile rather than mix views up silently.
   */
  private FragmentCssProfileAddContractBinding(@NonNull RelativeLayout rootView,
      @NonNull OneButton cssProfileAddContractButton,
      @NonNull CssProfileForm cssProfileAddContractForm,
      @NonNull OneTextView cssProfileAddContractHeadline,
      @NonNull ProgressBar cssProfileAddContractProgressBar,
      @NonNull ScrollView cssProfileAddContractScrollView) {
    this.rootView = rootView;
    this.cssProfileAddContractButton = cssProfileAddContractButton;
    this.cssProfileAddContractForm = cssProfileAddContractForm;
    this.cssProfileAddContractHeadline = cssProfileAddContractHeadline;
    this.cssProfileAddContractProgressBar = cssProfileAddContractProgressBar;
    this.cssProfileAddContractScrollView = cssProfileAddContractScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssProfileAddContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without layout parameters
    // from a parent and without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssProfileAddContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. A non-null parent only shapes the root's
    // layout parameters, and the addView call below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_css_profile_add_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssProfileAddContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the next id in id before looking it up, so a break always carries the id
    // that failed. For example, if the button exists but the form does not, id has just become
    // css_profile_add_contract_form; the headline, progress bar and scroll view are then never
    // looked up.
    missingId: {
      id = R.id.css_profile_add_contract_button;
      OneButton cssProfileAddContractButton = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileAddContractButton == null) {
        break missingId;
      }

      id = R.id.css_profile_add_contract_form;
      CssProfileForm cssProfileAddContractForm = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileAddContractForm == null) {
        break missingId;
      }

      id = R.id.css_profile_add_contract_headline;
      OneTextView cssProfileAddContractHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileAddContractHeadline == null) {
        break missingId;
      }

      id = R.id.css_profile_add_contract_progress_bar;
      ProgressBar cssProfileAddContractProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileAddContractProgressBar == null) {
        break missingId;
      }

      id = R.id.css_profile_add_contract_scrollView;
      ScrollView cssProfileAddContractScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileAddContractScrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all five
      // lookups have already succeeded.
      return new FragmentCssProfileAddContractBinding((RelativeLayout) rootView,
          cssProfileAddContractButton, cssProfileAddContractForm, cssProfileAddContractHeadline,
          cssProfileAddContractProgressBar, cssProfileAddContractScrollView);
    }
    // Only one id is ever reported, even when several views are missing, because the lookups stop
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
