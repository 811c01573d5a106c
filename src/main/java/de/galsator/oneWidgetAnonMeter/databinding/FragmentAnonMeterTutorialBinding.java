/*
 * Binds the fragment_anon_meter_tutorial layout to typed view references. inflate builds the view
 * tree from the layout resource, optionally adds it to a parent, and hands the root to bind. bind
 * looks up eleven children by id and passes them, with the root, to the private constructor. The
 * object then holds only these final references, so every lookup happens once, at bind time, and
 * later code reads the fields directly. A layout missing any listed id fails inside bind with a
 * NullPointerException naming that id, rather than later when the view is first used.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnonMeter.R;

public final class FragmentAnonMeterTutorialBinding implements ViewBinding {
  /**
   * The root of the inflated layout, typed as NestedScrollView; unlike the children it is private
   * and reachable only through getRoot.
   */
  private final NestedScrollView rootView;

  /**
   * A ComposeView draws nothing until Compose content is set on it, so the caller must supply that
   * content after binding.
   */
  public final ComposeView fragmentAnonMeterTutorialContextSwitch;

  public final OneButton fragmentAnonMeterTutorialNextButton;

  /**
   * A ConstraintLayout Barrier has no content of its own; it takes its position from the views it
   * references, and other views are constrained to it.
   */
  public final Barrier fragmentAnonMeterTutorialNextButtonBarrier;

  public final OneTextView fragmentAnonMeterTutorialText;

  public final View fragmentAnonMeterTutorialTipBackgroundView;

  public final Barrier fragmentAnonMeterTutorialTipBarrierTop;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so showing or
   * hiding it switches those views together without touching each field.
   */
  public final Group fragmentAnonMeterTutorialTipGroup;

  public final AppCompatImageView fragmentAnonMeterTutorialTipImage;

  public final OneTextView fragmentAnonMeterTutorialTipText;

  public final OneTextView fragmentAnonMeterTutorialTipTitle;

  public final OneTextView fragmentAnonMeterTutorialTitle;

  /**
   * Private, so instances only come from bind, which ensures every argument was found in the tree
   * before any field is set.
   */
  private FragmentAnonMeterTutorialBinding(NestedScrollView rootView,
      ComposeView fragmentAnonMeterTutorialContextSwitch, OneButton fragmentAnonMeterTutorialNextButton,
      Barrier fragmentAnonMeterTutorialNextButtonBarrier, OneTextView fragmentAnonMeterTutorialText,
      View fragmentAnonMeterTutorialTipBackgroundView, Barrier fragmentAnonMeterTutorialTipBarrierTop,
      Group fragmentAnonMeterTutorialTipGroup, AppCompatImageView fragmentAnonMeterTutorialTipImage,
      OneTextView fragmentAnonMeterTutorialTipText, OneTextView fragmentAnonMeterTutorialTipTitle,
      OneTextView fragmentAnonMeterTutorialTitle) {
    this.rootView = rootView;
    this.fragmentAnonMeterTutorialContextSwitch = fragmentAnonMeterTutorialContextSwitch;
    this.fragmentAnonMeterTutorialNextButton = fragmentAnonMeterTutorialNextButton;
    this.fragmentAnonMeterTutorialNextButtonBarrier = fragmentAnonMeterTutorialNextButtonBarrier;
    this.fragmentAnonMeterTutorialText = fragmentAnonMeterTutorialText;
    this.fragmentAnonMeterTutorialTipBackgroundView = fragmentAnonMeterTutorialTipBackgroundView;
    this.fragmentAnonMeterTutorialTipBarrierTop = fragmentAnonMeterTutorialTipBarrierTop;
    this.fragmentAnonMeterTutorialTipGroup = fragmentAnonMeterTutorialTipGroup;
    this.fragmentAnonMeterTutorialTipImage = fragmentAnonMeterTutorialTipImage;
    this.fragmentAnonMeterTutorialTipText = fragmentAnonMeterTutorialTipText;
    this.fragmentAnonMeterTutorialTipTitle = fragmentAnonMeterTutorialTipTitle;
    this.fragmentAnonMeterTutorialTitle = fragmentAnonMeterTutorialTitle;
  }

  /**
   * Returns the same root view that was passed to bind; the covariant NestedScrollView return type
   * spares callers a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no parent from which to build layout params for
   * the root's layout_ attributes, and the root is left unattached for the caller to place.
   */
  public static FragmentAnonMeterTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAnonMeterTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is always passed so that the inflater returns the layout root itself rather than the
    // parent; a non-null parent still supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_anon_meter_tutorial, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind throws if any required child is missing, so this method never returns a partly filled
    // binding.
    return bind(root);
  }

  public static FragmentAnonMeterTutorialBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing:
      // context_switch is checked first and title last.
      id = R.id.fragment_anon_meter_tutorial_context_switch;
      // The generic result of findChildViewById is cast to ComposeView at this assignment, so a
      // view of another type under this id fails with ClassCastException instead of taking the
      // missing-view path.
      ComposeView fragmentAnonMeterTutorialContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterTutorialContextSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_tutorial_next_button;
      OneButton fragmentAnonMeterTutorialNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterTutorialNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_tutorial_next_button_barrier;
      Barrier fragmentAnonMeterTutorialNextButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterTutorialNextButtonBarrier == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_tutorial_text;
      OneTextView fragmentAnonMeterTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterTutorialText == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_tutorial_tip_background_view;
      View fragmentAnonMeterTutorialTipBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterTutorialTipBackgroundView == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_tutorial_tip_barrier_top;
      Barrier fragmentAnonMeterTutorialTipBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterTutorialTipBarrierTop == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_tutorial_tip_group;
      Group fragmentAnonMeterTutorialTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterTutorialTipGroup == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_tutorial_tip_image;
      AppCompatImageView fragmentAnonMeterTutorialTipImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterTutorialTipImage == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_tutorial_tip_text;
      OneTextView fragmentAnonMeterTutorialTipText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterTutorialTipText == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_tutorial_tip_title;
      OneTextView fragmentAnonMeterTutorialTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterTutorialTipTitle == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_tutorial_title;
      OneTextView fragmentAnonMeterTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterTutorialTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a layout whose root is not a
      // NestedScrollView fails with ClassCastException even though all children exist.
      return new FragmentAnonMeterTutorialBinding((NestedScrollView) rootView,
          fragmentAnonMeterTutorialContextSwitch, fragmentAnonMeterTutorialNextButton,
          fragmentAnonMeterTutorialNextButtonBarrier, fragmentAnonMeterTutorialText,
          fragmentAnonMeterTutorialTipBackgroundView, fragmentAnonMeterTutorialTipBarrierTop,
          fragmentAnonMeterTutorialTipGroup, fragmentAnonMeterTutorialTipImage,
          fragmentAnonMeterTutorialTipText, fragmentAnonMeterTutorialTipTitle,
          fragmentAnonMeterTutorialTitle);
    }
    // After a break, id still holds the last id assigned, which is the one not found;
    // getResourceName turns it into package:id/name form, so a layout without the group yields a
    // message ending in id/fragment_anon_meter_tutorial_tip_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
