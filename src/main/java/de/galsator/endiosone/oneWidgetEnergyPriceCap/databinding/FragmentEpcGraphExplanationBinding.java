/*
 * Binds the views of the fragment_epc_graph_explanation layout to typed fields. inflate loads the
 * layout and hands its root to bind, which looks up each required child by ID, wraps the title
 * child in its own OnboardingTitleBinding and builds the instance through the private constructor.
 * A missing child makes bind throw, so a partly filled binding is never returned. getRoot gives
 * back the same ConstraintLayout that bind received.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcGraphExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView fragmentCssEpcBisher;

  @NonNull
  public final ImageView fragmentCssEpcImage;

  @NonNull
  public final OneTextView fragmentCssEpcPrognose;

  /**
   * Holds a nested binding rather than a view. bind passes the child found under the title ID to
   * OnboardingTitleBinding.bind, and its inner views are reached through this object.
   */
  @NonNull
  public final OnboardingTitleBinding fragmentCssEpcTitle;

  @NonNull
  public final OneTextView fragmentCssMeterEpcGarantie;

  @NonNull
  public final OneButton fragmentGraphExplanationNextButton;

  private FragmentEpcGraphExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView fragmentCssEpcBisher, @NonNull ImageView fragmentCssEpcImage,
      @NonNull OneTextView fragmentCssEpcPrognose, @NonNull OnboardingTitleBinding fragmentCssEpcTitle,
      @NonNull OneTextView fragmentCssMeterEpcGarantie,
      @NonNull OneButton fragmentGraphExplanationNextButton) {
    this.rootView = rootView;
    this.fragmentCssEpcBisher = fragmentCssEpcBisher;
    this.fragmentCssEpcImage = fragmentCssEpcImage;
    this.fragmentCssEpcPrognose = fragmentCssEpcPrognose;
    this.fragmentCssEpcTitle = fragmentCssEpcTitle;
    this.fragmentCssMeterEpcGarantie = fragmentCssMeterEpcGarantie;
    this.fragmentGraphExplanationNextButton = fragmentGraphExplanationNextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcGraphExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcGraphExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and the parent only supplies layout
    // params. Attaching is done separately below, so that inflate returns the layout's own root
    // rather than the parent. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_epc_graph_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcGraphExplanationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the failed ID. Only a
    // run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.fragment_css_epc_bisher;
      OneTextView fragmentCssEpcBisher = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcBisher == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_image;
      ImageView fragmentCssEpcImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcImage == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_prognose;
      OneTextView fragmentCssEpcPrognose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcPrognose == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_title;
      View fragmentCssEpcTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTitle == null) {
        break missingId;
      }
      // The title view is wrapped right after it is found. Only the resulting binding, not the raw
      // view, is kept for the constructor.
      OnboardingTitleBinding binding_fragmentCssEpcTitle = OnboardingTitleBinding.bind(fragmentCssEpcTitle);

      id = R.id.fragment_css_meter_epc_garantie;
      OneTextView fragmentCssMeterEpcGarantie = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterEpcGarantie == null) {
        break missingId;
      }

      id = R.id.fragment_graph_explanation_next_button;
      OneButton fragmentGraphExplanationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGraphExplanationNextButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. It runs after all children
      // were found.
      return new FragmentEpcGraphExplanationBinding((ConstraintLayout) rootView, fragmentCssEpcBisher,
          fragmentCssEpcImage, fragmentCssEpcPrognose, binding_fragmentCssEpcTitle, fragmentCssMeterEpcGarantie,
          fragmentGraphExplanationNextButton);
    }
    // Turns the numeric ID into its resource name. For example, a failed image lookup reports the
    // name of R.id.fragment_css_epc_image instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
