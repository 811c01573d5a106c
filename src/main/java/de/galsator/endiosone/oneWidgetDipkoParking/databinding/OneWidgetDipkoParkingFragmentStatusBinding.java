/*
 * Gives typed access to the status fragment layout: a button, a description text, an image and a
 * title text under a ConstraintLayout root. inflate creates the tree from
 * R.layout.one_widget_dipko_parking_fragment_status, optionally adds it to a parent, then calls
 * bind. bind looks up the four children in order and throws on the first one missing, so an
 * instance always has all four fields non-null.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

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
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton oneWidgetDipkoParkingFragmentStatusButton;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentStatusDescription;

  @NonNull
  public final ImageView oneWidgetDipkoParkingFragmentStatusImage;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentStatusTitle;

  /**
   * Private, so bind is the only caller and no instance can hold an unchecked view.
   */
  private OneWidgetDipkoParkingFragmentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton oneWidgetDipkoParkingFragmentStatusButton,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentStatusDescription,
      @NonNull ImageView oneWidgetDipkoParkingFragmentStatusImage,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentStatusTitle) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingFragmentStatusButton = oneWidgetDipkoParkingFragmentStatusButton;
    this.oneWidgetDipkoParkingFragmentStatusDescription = oneWidgetDipkoParkingFragmentStatusDescription;
    this.oneWidgetDipkoParkingFragmentStatusImage = oneWidgetDipkoParkingFragmentStatusImage;
    this.oneWidgetDipkoParkingFragmentStatusTitle = oneWidgetDipkoParkingFragmentStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false flag: the root is inflated without container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is returned rather than the parent. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentStatusBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is button, description, image, title. If the image and title are both absent, the
    // break at the image means the exception names the image's id.
    missingId: {
      id = R.id.one_widget_dipko_parking_fragment_status_button;
      OneButton oneWidgetDipkoParkingFragmentStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentStatusButton == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_status_description;
      OneTextView oneWidgetDipkoParkingFragmentStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentStatusDescription == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_status_image;
      ImageView oneWidgetDipkoParkingFragmentStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentStatusImage == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_status_title;
      OneTextView oneWidgetDipkoParkingFragmentStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentStatusTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new OneWidgetDipkoParkingFragmentStatusBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingFragmentStatusButton, oneWidgetDipkoParkingFragmentStatusDescription,
          oneWidgetDipkoParkingFragmentStatusImage, oneWidgetDipkoParkingFragmentStatusTitle);
    }
    // id is the id of the view whose lookup failed. getResourceName gives its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
