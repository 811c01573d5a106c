/*
 * Binds the views of the fragment_css_meter_tutorial layout, whose root is a NestedScrollView, to
 * typed final fields so callers never look ids up themselves. Both inflate overloads end in bind.
 * bind checks eleven child ids in a fixed order and builds an instance only once every one is
 * found. Because the constructor is private, bind is the only way to get an instance, so every
 * field of a returned binding points at a live view of the same inflated tree. A missing view
 * surfaces as a NullPointerException naming the first absent id.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterTutorialBinding implements ViewBinding {
  /**
   * Holds the inflated root. Its type is fixed by the cast in bind, so a layout whose root is some
   * other view fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ComposeView hosts Compose content inside this classic view hierarchy and renders nothing
   * until content is set on it.
   */
  @NonNull
  public final ComposeView fragmentCssMeterTutorialContextSwitch;

  @NonNull
  public final OneButton fragmentCssMeterTutorialNextButton;

  /**
   * A ConstraintLayout Barrier draws nothing. Its position follows the outermost edge of the views
   * it references, so other views can be constrained against it.
   */
  @NonNull
  public final Barrier fragmentCssMeterTutorialNextButtonBarrier;

  @NonNull
  public final OneTextView fragmentCssMeterTutorialText;

  @NonNull
  public final View fragmentCssMeterTutorialTipBackgroundView;

  @NonNull
  public final Barrier fragmentCssMeterTutorialTipBarrierTop;

  /**
   * Visibility set on a ConstraintLayout Group is applied to every view it references, so those
   * views can be shown or hidden with one call.
   */
  @NonNull
  public final Group fragmentCssMeterTutorialTipGroup;

  @NonNull
  public final AppCompatImageView fragmentCssMeterTutorialTipImage;

  @NonNull
  public final OneTextView fragmentCssMeterTutorialTipText;

  @NonNull
  public final OneTextView fragmentCssMeterTutorialTipTitle;

  @NonNull
  public final OneTextView fragmentCssMeterTutorialTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private FragmentCssMeterTutorialBinding(@NonNull NestedScrollView rootView,
      @NonNull ComposeView fragmentCssMeterTutorialContextSwitch,
      @NonNull OneButton fragmentCssMeterTutorialNextButton,
      @NonNull Barrier fragmentCssMeterTutorialNextButtonBarrier,
      @NonNull OneTextView fragmentCssMeterTutorialText,
      @NonNull View fragmentCssMeterTutorialTipBackgroundView,
      @NonNull Barrier fragmentCssMeterTutorialTipBarrierTop,
      @NonNull Group fragmentCssMeterTutorialTipGroup,
      @NonNull AppCompatImageView fragmentCssMeterTutorialTipImage,
      @NonNull OneTextView fragmentCssMeterTutorialTipText,
      @NonNull OneTextView fragmentCssMeterTutorialTipTitle,
      @NonNull OneTextView fragmentCssMeterTutorialTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterTutorialContextSwitch = fragmentCssMeterTutorialContextSwitch;
    this.fragmentCssMeterTutorialNextButton = fragmentCssMeterTutorialNextButton;
    this.fragmentCssMeterTutorialNextButtonBarrier = fragmentCssMeterTutorialNextButtonBarrier;
    this.fragmentCssMeterTutorialText = fragmentCssMeterTutorialText;
    this.fragmentCssMeterTutorialTipBackgroundView = fragmentCssMeterTutorialTipBackgroundView;
    this.fragmentCssMeterTutorialTipBarrierTop = fragmentCssMeterTutorialTipBarrierTop;
    this.fragmentCssMeterTutorialTipGroup = fragmentCssMeterTutorialTipGroup;
    this.fragmentCssMeterTutorialTipImage = fragmentCssMeterTutorialTipImage;
    this.fragmentCssMeterTutorialTipText = fragmentCssMeterTutorialTipText;
    this.fragmentCssMeterTutorialTipTitle = fragmentCssMeterTutorialTipTitle;
    this.fragmentCssMeterTutorialTitle = fragmentCssMeterTutorialTitle;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast to use
   * scroll-specific methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_width and layout_height are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, because with attachToRoot true LayoutInflater returns the parent
    // instead of the new root, and bind needs the root. Passing parent anyway still lets layout
    // params be built for it.
    View root = inflater.inflate(R.layout.fragment_css_meter_tutorial, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step assigns id before the lookup, so after a break the variable holds exactly the id
    // that failed. For example, if both next_button and title are absent, next_button is checked
    // first and is the one named.
    missingId: {
      id = R.id.fragment_css_meter_tutorial_context_switch;
      // Returns null rather than throwing when the id is absent under rootView. A view with this
      // id but another class fails the implicit cast with a ClassCastException instead.
      ComposeView fragmentCssMeterTutorialContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterTutorialContextSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_tutorial_next_button;
      OneButton fragmentCssMeterTutorialNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterTutorialNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_tutorial_next_button_barrier;
      Barrier fragmentCssMeterTutorialNextButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterTutorialNextButtonBarrier == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_tutorial_text;
      OneTextView fragmentCssMeterTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterTutorialText == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_tutorial_tip_background_view;
      View fragmentCssMeterTutorialTipBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterTutorialTipBackgroundView == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_tutorial_tip_barrier_top;
      Barrier fragmentCssMeterTutorialTipBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterTutorialTipBarrierTop == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_tutorial_tip_group;
      Group fragmentCssMeterTutorialTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterTutorialTipGroup == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_tutorial_tip_image;
      AppCompatImageView fragmentCssMeterTutorialTipImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterTutorialTipImage == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_tutorial_tip_text;
      OneTextView fragmentCssMeterTutorialTipText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterTutorialTipText == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_tutorial_tip_title;
      OneTextView fragmentCssMeterTutorialTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterTutorialTipTitle == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_tutorial_title;
      OneTextView fragmentCssMeterTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterTutorialTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new FragmentCssMeterTutorialBinding((NestedScrollView) rootView,
          fragmentCssMeterTutorialContextSwitch, fragmentCssMeterTutorialNextButton,
          fragmentCssMeterTutorialNextButtonBarrier, fragmentCssMeterTutorialText,
          fragmentCssMeterTutorialTipBackgroundView, fragmentCssMeterTutorialTipBarrierTop,
          fragmentCssMeterTutorialTipGroup, fragmentCssMeterTutorialTipImage,
          fragmentCssMeterTutorialTipText, fragmentCssMeterTutorialTipTitle,
          fragmentCssMeterTutorialTitle);
    }
    // getResourceName turns the int id into its full package:id/entry form, so the message shows a
    // readable layout entry name rather than a number. It throws Resources.NotFoundException if
    // the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
