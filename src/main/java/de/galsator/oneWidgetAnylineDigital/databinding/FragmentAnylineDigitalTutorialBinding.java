/*
 * Holds typed references to the tutorial screen's views: a title, a text, a tip container with an
 * image and a text, and a next button, under a LinearLayout root. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the six views in a fixed order and throws on
 * the first absent one, so every field of a returned instance is non-null. The instance holds no
 * mutable state.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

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
import de.galsator.oneWidgetAnylineDigital.R;

/**
 * The private constructor is reached only from bind, after every lookup has returned a view.
 */
public final class FragmentAnylineDigitalTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name is used as it stands; it has to match the id in the layout, which bind searches under
   * the same spelling.
   */
  @NonNull
  public final LinearLayout fragmentAnylineDigitalTutoriaalTipContainer;

  @NonNull
  public final OneButton fragmentAnylineDigitalTutorialNextButton;

  @NonNull
  public final OneTextView fragmentAnylineDigitalTutorialText;

  /**
   * The lookup assigns to AppCompatImageView, so the layout must declare an AppCompatImageView
   * under this id, or one of its subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView fragmentAnylineDigitalTutorialTipImage;

  @NonNull
  public final OneTextView fragmentAnylineDigitalTutorialTipText;

  @NonNull
  public final OneTextView fragmentAnylineDigitalTutorialTitle;

  private FragmentAnylineDigitalTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentAnylineDigitalTutoriaalTipContainer,
      @NonNull OneButton fragmentAnylineDigitalTutorialNextButton,
      @NonNull OneTextView fragmentAnylineDigitalTutorialText,
      @NonNull AppCompatImageView fragmentAnylineDigitalTutorialTipImage,
      @NonNull OneTextView fragmentAnylineDigitalTutorialTipText,
      @NonNull OneTextView fragmentAnylineDigitalTutorialTitle) {
    this.rootView = rootView;
    this.fragmentAnylineDigitalTutoriaalTipContainer = fragmentAnylineDigitalTutoriaalTipContainer;
    this.fragmentAnylineDigitalTutorialNextButton = fragmentAnylineDigitalTutorialNextButton;
    this.fragmentAnylineDigitalTutorialText = fragmentAnylineDigitalTutorialText;
    this.fragmentAnylineDigitalTutorialTipImage = fragmentAnylineDigitalTutorialTipImage;
    this.fragmentAnylineDigitalTutorialTipText = fragmentAnylineDigitalTutorialTipText;
    this.fragmentAnylineDigitalTutorialTitle = fragmentAnylineDigitalTutorialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnylineDigitalTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnylineDigitalTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's root rather than parent,
    // which is the view bind has to search.
    View root = inflater.inflate(R.layout.fragment_anyline_digital_tutorial, parent, false);
    // parent must be non-null when attachToParent is true; addView is called on it unchecked, and
    // bind then runs on the already attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnylineDigitalTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The tip container is checked first, so if both it and the title are absent, only the
    // container's id is reported. If only the tip image is absent, id holds its id at the break,
    // and the tip text and title are not searched.
    missingId: {
      id = R.id.fragment_anyline_digital_tutoriaal_tip_container;
      LinearLayout fragmentAnylineDigitalTutoriaalTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalTutoriaalTipContainer == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_tutorial_next_button;
      OneButton fragmentAnylineDigitalTutorialNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalTutorialNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_tutorial_text;
      OneTextView fragmentAnylineDigitalTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalTutorialText == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_tutorial_tip_image;
      AppCompatImageView fragmentAnylineDigitalTutorialTipImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalTutorialTipImage == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_tutorial_tip_text;
      OneTextView fragmentAnylineDigitalTutorialTipText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalTutorialTipText == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_tutorial_title;
      OneTextView fragmentAnylineDigitalTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalTutorialTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, unlike the RelativeLayout roots of the
      // other screens; any other root type throws ClassCastException here.
      return new FragmentAnylineDigitalTutorialBinding((LinearLayout) rootView,
          fragmentAnylineDigitalTutoriaalTipContainer, fragmentAnylineDigitalTutorialNextButton,
          fragmentAnylineDigitalTutorialText, fragmentAnylineDigitalTutorialTipImage,
          fragmentAnylineDigitalTutorialTipText, fragmentAnylineDigitalTutorialTitle);
    }
    // The id kept from the break becomes a full package:type/entry resource name, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
