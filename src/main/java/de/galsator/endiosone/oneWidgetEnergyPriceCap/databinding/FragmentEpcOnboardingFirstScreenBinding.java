/*
 * Gives typed access to the views of the fragment_epc_onboarding_first_screen layout, so callers
 * need no findViewById calls or casts. Either inflate builds the layout and hands its root to
 * bind, or a caller passes an already inflated root to bind directly. bind looks up every required
 * child in a fixed order and then calls the private constructor, which stores the results in
 * public final fields. If any child is missing, bind throws instead of returning a partly filled
 * binding.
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

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcOnboardingFirstScreenBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind passes the same object as
   * epcContainerConstraintLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout epcContainerConstraintLayout;

  @NonNull
  public final OneTextView fragmentCssEpcBisher;

  @NonNull
  public final ImageView fragmentCssEpcImage;

  @NonNull
  public final OneTextView fragmentCssEpcPrognose;

  @NonNull
  public final OneTextView fragmentCssEpcTextBody2;

  @NonNull
  public final OneTextView fragmentCssEpcTitle;

  @NonNull
  public final OneTextView fragmentCssMeterEpcGarantie;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; as a result no
   * field is ever null.
   */
  private FragmentEpcOnboardingFirstScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout epcContainerConstraintLayout,
      @NonNull OneTextView fragmentCssEpcBisher, @NonNull ImageView fragmentCssEpcImage,
      @NonNull OneTextView fragmentCssEpcPrognose, @NonNull OneTextView fragmentCssEpcTextBody2,
      @NonNull OneTextView fragmentCssEpcTitle, @NonNull OneTextView fragmentCssMeterEpcGarantie) {
    this.rootView = rootView;
    this.epcContainerConstraintLayout = epcContainerConstraintLayout;
    this.fragmentCssEpcBisher = fragmentCssEpcBisher;
    this.fragmentCssEpcImage = fragmentCssEpcImage;
    this.fragmentCssEpcPrognose = fragmentCssEpcPrognose;
    this.fragmentCssEpcTextBody2 = fragmentCssEpcTextBody2;
    this.fragmentCssEpcTitle = fragmentCssEpcTitle;
    this.fragmentCssMeterEpcGarantie = fragmentCssMeterEpcGarantie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcOnboardingFirstScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcOnboardingFirstScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; attaching happens below only when attachToParent asks for it. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_epc_onboarding_first_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcOnboardingFirstScreenBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      // Not a lookup: the root itself stands for the container, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout epcContainerConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_css_epc_bisher;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view carries the id.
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

      id = R.id.fragment_css_epc_text_body_2;
      OneTextView fragmentCssEpcTextBody2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextBody2 == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_title;
      OneTextView fragmentCssEpcTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTitle == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_epc_garantie;
      OneTextView fragmentCssMeterEpcGarantie = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterEpcGarantie == null) {
        break missingId;
      }

      return new FragmentEpcOnboardingFirstScreenBinding((ConstraintLayout) rootView,
          epcContainerConstraintLayout, fragmentCssEpcBisher, fragmentCssEpcImage,
          fragmentCssEpcPrognose, fragmentCssEpcTextBody2, fragmentCssEpcTitle,
          fragmentCssMeterEpcGarantie);
    }
    // Reached only through a break. Example: if every view before the title exists but the title
    // is absent, id equals R.id.fragment_css_epc_title here, and the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
