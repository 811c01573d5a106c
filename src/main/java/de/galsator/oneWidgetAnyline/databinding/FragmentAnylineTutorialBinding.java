/*
 * Inflates the tutorial layout, which has a LinearLayout root, and exposes typed references to its
 * text views, its tip image and container, and its next button. Inflation always flows through
 * bind, which resolves six required children in a fixed order and throws on the first absent one,
 * so a built binding never holds a null reference. bind can equally wrap a view inflated
 * elsewhere, as long as its root is a LinearLayout holding all six ids.
 */
package de.galsator.oneWidgetAnyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnyline.R;

public final class FragmentAnylineTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentAnylineTutoriaalTipContainer;

  @NonNull
  public final OneButton fragmentAnylineTutorialNextButton;

  @NonNull
  public final OneTextView fragmentAnylineTutorialText;

  @NonNull
  public final AppCompatImageView fragmentAnylineTutorialTipImage;

  @NonNull
  public final OneTextView fragmentAnylineTutorialTipText;

  @NonNull
  public final OneTextView fragmentAnylineTutorialTitle;

  /**
   * This constructor is private and is only called from bind, after each of the six lookups has
   * returned a non-null view.
   */
  private FragmentAnylineTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentAnylineTutoriaalTipContainer,
      @NonNull OneButton fragmentAnylineTutorialNextButton, @NonNull OneTextView fragmentAnylineTutorialText,
      @NonNull AppCompatImageView fragmentAnylineTutorialTipImage,
      @NonNull OneTextView fragmentAnylineTutorialTipText, @NonNull OneTextView fragmentAnylineTutorialTitle) {
    this.rootView = rootView;
    this.fragmentAnylineTutoriaalTipContainer = fragmentAnylineTutoriaalTipContainer;
    this.fragmentAnylineTutorialNextButton = fragmentAnylineTutorialNextButton;
    this.fragmentAnylineTutorialText = fragmentAnylineTutorialText;
    this.fragmentAnylineTutorialTipImage = fragmentAnylineTutorialTipImage;
    this.fragmentAnylineTutorialTipText = fragmentAnylineTutorialTipText;
    this.fragmentAnylineTutorialTitle = fragmentAnylineTutorialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnylineTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnylineTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching, so bind gets the inflated
    // root; inflating with true would hand back the parent instead.
    View root = inflater.inflate(R.layout.fragment_anyline_tutorial, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnylineTutorialBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run as container, button, text, tip image, tip text, then title. The first null
    // breaks out with id naming that view. For example, if the tip image and the title are both
    // missing, the error names only the tip image.
    missingId: {
      id = R.id.fragment_anyline_tutoriaal_tip_container;
      LinearLayout fragmentAnylineTutoriaalTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineTutoriaalTipContainer == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_tutorial_next_button;
      OneButton fragmentAnylineTutorialNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineTutorialNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_tutorial_text;
      OneTextView fragmentAnylineTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineTutorialText == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_tutorial_tip_image;
      AppCompatImageView fragmentAnylineTutorialTipImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineTutorialTipImage == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_tutorial_tip_text;
      OneTextView fragmentAnylineTutorialTipText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineTutorialTipText == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_tutorial_title;
      OneTextView fragmentAnylineTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineTutorialTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as a
      // ClassCastException, not as the missing-view error.
      return new FragmentAnylineTutorialBinding((LinearLayout) rootView, fragmentAnylineTutoriaalTipContainer,
          fragmentAnylineTutorialNextButton, fragmentAnylineTutorialText, fragmentAnylineTutorialTipImage,
          fragmentAnylineTutorialTipText, fragmentAnylineTutorialTitle);
    }
    // This runs only after a break; getResourceName turns the stored id into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
