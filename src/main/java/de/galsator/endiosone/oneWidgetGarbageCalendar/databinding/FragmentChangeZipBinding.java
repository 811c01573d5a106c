/*
 * Wraps the change-zip screen layout, exposing as non-null fields the zip input and its container,
 * a next button, a progress bar, the illustration, the error and heading texts, the app bar and
 * the coordinator. Both inflate overloads feed the inflated root into bind. bind resolves every
 * child in a fixed order and throws as soon as one is absent, so a constructed instance always has
 * all eleven public views set.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentChangeZipBinding implements ViewBinding {
  /**
   * Holds the same view as constraintLayout; the constructor receives the cast root twice.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView addressErrorText;

  @NonNull
  public final ImageView addressIllustration;

  @NonNull
  public final OneTextView addressSubtitle;

  @NonNull
  public final OneTextView addressTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final OneButton nextButton;

  @NonNull
  public final OneTextInputEditText zipEditText;

  @NonNull
  public final OneTextInputLayout zipLayout;

  @NonNull
  public final ProgressBar zipProgressBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present.
   */
  private FragmentChangeZipBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView addressErrorText, @NonNull ImageView addressIllustration,
      @NonNull OneTextView addressSubtitle, @NonNull OneTextView addressTitle,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull OneButton nextButton,
      @NonNull OneTextInputEditText zipEditText, @NonNull OneTextInputLayout zipLayout,
      @NonNull ProgressBar zipProgressBar) {
    this.rootView = rootView;
    this.addressErrorText = addressErrorText;
    this.addressIllustration = addressIllustration;
    this.addressSubtitle = addressSubtitle;
    this.addressTitle = addressTitle;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.nextButton = nextButton;
    this.zipEditText = zipEditText;
    this.zipLayout = zipLayout;
    this.zipProgressBar = zipProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, when given, only supplies layout params, and the
    // explicit addView below does the attach; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_change_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeZipBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found. With ten children checked in sequence, the first absent one in this order is reported
    // even if later ones are also missing.
    int id;
    missingId: {
      id = R.id.address_error_text;
      OneTextView addressErrorText = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorText == null) {
        break missingId;
      }

      id = R.id.address_illustration;
      ImageView addressIllustration = ViewBindings.findChildViewById(rootView, id);
      if (addressIllustration == null) {
        break missingId;
      }

      id = R.id.address_subtitle;
      OneTextView addressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSubtitle == null) {
        break missingId;
      }

      id = R.id.address_title;
      OneTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because the child search skips the root view. A
      // root of another type fails this cast with ClassCastException before any id is reported.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      OneButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.zipEditText;
      OneTextInputEditText zipEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipEditText == null) {
        break missingId;
      }

      id = R.id.zipLayout;
      OneTextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      id = R.id.zipProgressBar;
      ProgressBar zipProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (zipProgressBar == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned non-null views, so every field of the new
      // instance is set.
      return new FragmentChangeZipBinding((ConstraintLayout) rootView, addressErrorText,
          addressIllustration, addressSubtitle, addressTitle, appBarLayout, constraintLayout,
          coordinatorLayout, nextButton, zipEditText, zipLayout, zipProgressBar);
    }
    // Converts the numeric id back to its package:id/name form for the message; for example, a
    // missing zipProgressBar ends it with :id/zipProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
