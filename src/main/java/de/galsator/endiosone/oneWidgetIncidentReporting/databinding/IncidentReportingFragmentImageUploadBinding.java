/*
 * Binds the views of the image upload layout to typed fields, so callers reach each child directly
 * instead of looking it up repeatedly. Both inflate overloads build the view tree from
 * R.layout.incident_reporting_fragment_image_upload and pass its root to bind. bind looks up all
 * twelve children by id in a fixed order and stops at the first one that is absent. It builds the
 * instance only when every lookup succeeds. Callers then use the public final fields and call
 * getRoot to get the ConstraintLayout to return or attach. bind can also be called directly on a
 * view tree inflated elsewhere.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is set once and
 * points at a view that bind found inside rootView's hierarchy.
 */
public final class IncidentReportingFragmentImageUploadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout barrier takes its position from the outer edge of the views it references,
   * so other views can be constrained against whichever of them extends furthest.
   */
  @NonNull
  public final Barrier imageUploadBarrier;

  @NonNull
  public final OneButton imageUploadCloseButton;

  @NonNull
  public final OneTextView imageUploadDescriptionTextView;

  @NonNull
  public final AppCompatImageView imageUploadIconImageView;

  @NonNull
  public final View imageUploadImageBackgroundView;

  @NonNull
  public final RecyclerView imageUploadImageRecyclerView;

  @NonNull
  public final View imageUploadItemDivider;

  @NonNull
  public final OneTextView imageUploadLabelTextView;

  @NonNull
  public final View imageUploadProgressBackgroundView;

  @NonNull
  public final ProgressBar imageUploadProgressBar;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the Group
   * references, so those views can be shown or hidden with one call.
   */
  @NonNull
  public final Group imageUploadProgressGroup;

  @NonNull
  public final OneTextView imageUploadTitleTextView;

  /**
   * Stores the references without checking them. This relies on bind, the only caller, to pass
   * only views it has already null-checked.
   */
  private IncidentReportingFragmentImageUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier imageUploadBarrier, @NonNull OneButton imageUploadCloseButton,
      @NonNull OneTextView imageUploadDescriptionTextView,
      @NonNull AppCompatImageView imageUploadIconImageView,
      @NonNull View imageUploadImageBackgroundView, @NonNull RecyclerView imageUploadImageRecyclerView,
      @NonNull View imageUploadItemDivider, @NonNull OneTextView imageUploadLabelTextView,
      @NonNull View imageUploadProgressBackgroundView, @NonNull ProgressBar imageUploadProgressBar,
      @NonNull Group imageUploadProgressGroup, @NonNull OneTextView imageUploadTitleTextView) {
    this.rootView = rootView;
    this.imageUploadBarrier = imageUploadBarrier;
    this.imageUploadCloseButton = imageUploadCloseButton;
    this.imageUploadDescriptionTextView = imageUploadDescriptionTextView;
    this.imageUploadIconImageView = imageUploadIconImageView;
    this.imageUploadImageBackgroundView = imageUploadImageBackgroundView;
    this.imageUploadImageRecyclerView = imageUploadImageRecyclerView;
    this.imageUploadItemDivider = imageUploadItemDivider;
    this.imageUploadLabelTextView = imageUploadLabelTextView;
    this.imageUploadProgressBackgroundView = imageUploadProgressBackgroundView;
    this.imageUploadProgressBar = imageUploadProgressBar;
    this.imageUploadProgressGroup = imageUploadProgressGroup;
    this.imageUploadTitleTextView = imageUploadTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The root is therefore detached, and its layout
   * attributes that need a parent are not turned into LayoutParams.
   */
  @NonNull
  public static IncidentReportingFragmentImageUploadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingFragmentImageUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than parent, which is
    // what bind needs. A non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.incident_reporting_fragment_image_upload, parent, false);
    // Attaching is done here by hand, so a true attachToParent requires a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields. No instance exists until all twelve are found, so
   * a partly filled binding is never returned.
   */
  @NonNull
  public static IncidentReportingFragmentImageUploadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if the layout has no image_upload_close_button, the barrier lookup succeeds, id
    // becomes R.id.image_upload_close_button, the null check breaks out, and the return is
    // skipped.
    missingId: {
      id = R.id.image_upload_barrier;
      Barrier imageUploadBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadBarrier == null) {
        break missingId;
      }

      id = R.id.image_upload_close_button;
      OneButton imageUploadCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadCloseButton == null) {
        break missingId;
      }

      id = R.id.image_upload_description_text_view;
      OneTextView imageUploadDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.image_upload_icon_image_view;
      AppCompatImageView imageUploadIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadIconImageView == null) {
        break missingId;
      }

      id = R.id.image_upload_image_background_view;
      View imageUploadImageBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadImageBackgroundView == null) {
        break missingId;
      }

      id = R.id.image_upload_image_recycler_view;
      RecyclerView imageUploadImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_upload_item_divider;
      View imageUploadItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadItemDivider == null) {
        break missingId;
      }

      id = R.id.image_upload_label_text_view;
      OneTextView imageUploadLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadLabelTextView == null) {
        break missingId;
      }

      id = R.id.image_upload_progress_background_view;
      View imageUploadProgressBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadProgressBackgroundView == null) {
        break missingId;
      }

      id = R.id.image_upload_progress_bar;
      ProgressBar imageUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadProgressBar == null) {
        break missingId;
      }

      id = R.id.image_upload_progress_group;
      Group imageUploadProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadProgressGroup == null) {
        break missingId;
      }

      id = R.id.image_upload_title_text_view;
      OneTextView imageUploadTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadTitleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type raises
      // ClassCastException even though every child was found.
      return new IncidentReportingFragmentImageUploadBinding((ConstraintLayout) rootView,
          imageUploadBarrier, imageUploadCloseButton, imageUploadDescriptionTextView,
          imageUploadIconImageView, imageUploadImageBackgroundView, imageUploadImageRecyclerView,
          imageUploadItemDivider, imageUploadLabelTextView, imageUploadProgressBackgroundView,
          imageUploadProgressBar, imageUploadProgressGroup, imageUploadTitleTextView);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
