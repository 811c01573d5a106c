/*
 * Binds the profile overview screen: a ConstraintLayout root holding buttons to add a contract,
 * delete the profile and submit, plus a headline, a description, a CssProfileForm, a ComposeView,
 * a LinearLayout container and a loading progress bar. inflate() loads the layout detached, adds
 * it to the parent only on request and delegates to bind(). bind() resolves each of the nine child
 * views by id in a fixed order and builds the binding only when every lookup succeeds. The first
 * absent view aborts with an exception naming its resource id, so every field is non-null once an
 * instance exists.
 */
package de.galsator.endiosone.oneWidgetCssProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCssProfile.R;
import de.galsator.endiosone.oneWidgetCssProfile.ui.CssProfileForm;

public final class FragmentCssProfileOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton cssProfileFragmentProfileAddContractButton;

  @NonNull
  public final ComposeView cssProfileFragmentProfileClientContext;

  @NonNull
  public final OneButton cssProfileFragmentProfileDeleteProfileButton;

  @NonNull
  public final OneTextView cssProfileFragmentProfileDescription;

  @NonNull
  public final CssProfileForm cssProfileFragmentProfileForm;

  @NonNull
  public final OneTextView cssProfileFragmentProfileHeadline;

  @NonNull
  public final LinearLayout cssProfileFragmentProfileLayoutContainer;

  @NonNull
  public final ContentLoadingProgressBar cssProfileFragmentProfileProgressBar;

  @NonNull
  public final OneButton cssProfileFragmentProfileSubmitButton;

  private FragmentCssProfileOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton cssProfileFragmentProfileAddContractButton,
      @NonNull ComposeView cssProfileFragmentProfileClientContext,
      @NonNull OneButton cssProfileFragmentProfileDeleteProfileButton,
      @NonNull OneTextView cssProfileFragmentProfileDescription,
      @NonNull CssProfileForm cssProfileFragmentProfileForm,
      @NonNull OneTextView cssProfileFragmentProfileHeadline,
      @NonNull LinearLayout cssProfileFragmentProfileLayoutContainer,
      @NonNull ContentLoadingProgressBar cssProfileFragmentProfileProgressBar,
      @NonNull OneButton cssProfileFragmentProfileSubmitButton) {
    this.rootView = rootView;
    this.cssProfileFragmentProfileAddContractButton = cssProfileFragmentProfileAddContractButton;
    this.cssProfileFragmentProfileClientContext = cssProfileFragmentProfileClientContext;
    this.cssProfileFragmentProfileDeleteProfileButton = cssProfileFragmentProfileDeleteProfileButton;
    this.cssProfileFragmentProfileDescription = cssProfileFragmentProfileDescription;
    this.cssProfileFragmentProfileForm = cssProfileFragmentProfileForm;
    this.cssProfileFragmentProfileHeadline = cssProfileFragmentProfileHeadline;
    this.cssProfileFragmentProfileLayoutContainer = cssProfileFragmentProfileLayoutContainer;
    this.cssProfileFragmentProfileProgressBar = cssProfileFragmentProfileProgressBar;
    this.cssProfileFragmentProfileSubmitButton = cssProfileFragmentProfileSubmitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssProfileOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent only supplies
    // layout parameters. The explicit addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_css_profile_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssProfileOverviewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed and the code after the block can report it.
    int id;
    // Each break leaves this block and skips the return, so control reaches the throw below only
    // when a lookup returned null. Views found before the failing one are simply dropped.
    missingId: {
      id = R.id.css_profile_fragment_profile_add_contract_button;
      // findChildViewById returns null when no view under rootView carries the id. The result is
      // assigned to the declared view type, so a view of another class under this id fails with
      // ClassCastException.
      OneButton cssProfileFragmentProfileAddContractButton = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileFragmentProfileAddContractButton == null) {
        break missingId;
      }

      id = R.id.css_profile_fragment_profile_client_context;
      ComposeView cssProfileFragmentProfileClientContext = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileFragmentProfileClientContext == null) {
        break missingId;
      }

      id = R.id.css_profile_fragment_profile_delete_profile_button;
      OneButton cssProfileFragmentProfileDeleteProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileFragmentProfileDeleteProfileButton == null) {
        break missingId;
      }

      id = R.id.css_profile_fragment_profile_description;
      OneTextView cssProfileFragmentProfileDescription = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileFragmentProfileDescription == null) {
        break missingId;
      }

      id = R.id.css_profile_fragment_profile_form;
      CssProfileForm cssProfileFragmentProfileForm = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileFragmentProfileForm == null) {
        break missingId;
      }

      id = R.id.css_profile_fragment_profile_headline;
      OneTextView cssProfileFragmentProfileHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileFragmentProfileHeadline == null) {
        break missingId;
      }

      id = R.id.css_profile_fragment_profile_layout_container;
      LinearLayout cssProfileFragmentProfileLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileFragmentProfileLayoutContainer == null) {
        break missingId;
      }

      id = R.id.css_profile_fragment_profile_progress_bar;
      ContentLoadingProgressBar cssProfileFragmentProfileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileFragmentProfileProgressBar == null) {
        break missingId;
      }

      id = R.id.css_profile_fragment_profile_submit_button;
      OneButton cssProfileFragmentProfileSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (cssProfileFragmentProfileSubmitButton == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A missing child is therefore
      // reported before any ClassCastException from a root that is not a ConstraintLayout.
      return new FragmentCssProfileOverviewBinding((ConstraintLayout) rootView,
          cssProfileFragmentProfileAddContractButton, cssProfileFragmentProfileClientContext,
          cssProfileFragmentProfileDeleteProfileButton, cssProfileFragmentProfileDescription,
          cssProfileFragmentProfileForm, cssProfileFragmentProfileHeadline,
          cssProfileFragmentProfileLayoutContainer, cssProfileFragmentProfileProgressBar,
          cssProfileFragmentProfileSubmitButton);
    }
    // getResourceName turns the numeric id into its full package, type and entry name. For
    // example, breaking at the progress bar lookup yields a message ending in
    // id/css_profile_fragment_profile_progress_bar. Only the first missing view is ever reported,
    // even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
