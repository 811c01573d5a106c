/*
 * Binds the info layout, a LinearLayout root that contains the following children: a header view,
 * an image with its description, a body text, a main button, a layout for extra buttons, and
 * FrameLayout placeholders at top and bottom. inflate creates the tree, and bind looks up each
 * required child by id in a fixed order. bind returns only once every child is found; the first
 * missing child aborts with a NullPointerException naming its resource. The root is stored twice,
 * as rootView and as oneViewInfoContainer, and all fields are final and set once in the
 * constructor.
 */
package de.galsator.endiosone.foundation.views.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.info.OneHeaderView;
import de.galsator.endiosone.foundation.views.info.R;

public final class OneViewInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout oneViewInfoAdditionalButtonsLayout;

  @NonNull
  public final OneTextView oneViewInfoBody;

  @NonNull
  public final OneButton oneViewInfoButton;

  /**
   * This is the same object as rootView, not a separate child, because bind assigns the cast root
   * here.
   */
  @NonNull
  public final LinearLayout oneViewInfoContainer;

  @NonNull
  public final OneHeaderView oneViewInfoHeader;

  @NonNull
  public final AppCompatImageView oneViewInfoImage;

  @NonNull
  public final OneTextView oneViewInfoImageDescription;

  @NonNull
  public final LinearLayout oneViewInfoLayout;

  @NonNull
  public final FrameLayout oneViewInfoPlaceholderBottom;

  @NonNull
  public final FrameLayout oneViewInfoPlaceholderTop;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private OneViewInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout oneViewInfoAdditionalButtonsLayout,
      @NonNull OneTextView oneViewInfoBody, @NonNull OneButton oneViewInfoButton,
      @NonNull LinearLayout oneViewInfoContainer, @NonNull OneHeaderView oneViewInfoHeader,
      @NonNull AppCompatImageView oneViewInfoImage,
      @NonNull OneTextView oneViewInfoImageDescription, @NonNull LinearLayout oneViewInfoLayout,
      @NonNull FrameLayout oneViewInfoPlaceholderBottom,
      @NonNull FrameLayout oneViewInfoPlaceholderTop) {
    this.rootView = rootView;
    this.oneViewInfoAdditionalButtonsLayout = oneViewInfoAdditionalButtonsLayout;
    this.oneViewInfoBody = oneViewInfoBody;
    this.oneViewInfoButton = oneViewInfoButton;
    this.oneViewInfoContainer = oneViewInfoContainer;
    this.oneViewInfoHeader = oneViewInfoHeader;
    this.oneViewInfoImage = oneViewInfoImage;
    this.oneViewInfoImageDescription = oneViewInfoImageDescription;
    this.oneViewInfoLayout = oneViewInfoLayout;
    this.oneViewInfoPlaceholderBottom = oneViewInfoPlaceholderBottom;
    this.oneViewInfoPlaceholderTop = oneViewInfoPlaceholderTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by the explicit addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.one_view_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneViewInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.one_view_info_additional_buttons_layout;
      // The lookup order decides which id the error reports when several children are missing: the
      // first one checked wins, and checking starts with the additional buttons layout.
      LinearLayout oneViewInfoAdditionalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneViewInfoAdditionalButtonsLayout == null) {
        break missingId;
      }

      id = R.id.one_view_info_body;
      OneTextView oneViewInfoBody = ViewBindings.findChildViewById(rootView, id);
      if (oneViewInfoBody == null) {
        break missingId;
      }

      id = R.id.one_view_info_button;
      OneButton oneViewInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (oneViewInfoButton == null) {
        break missingId;
      }

      // This value is taken from the root itself rather than found by id, so there is no break
      // check. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout oneViewInfoContainer = (LinearLayout) rootView;

      id = R.id.one_view_info_header;
      OneHeaderView oneViewInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (oneViewInfoHeader == null) {
        break missingId;
      }

      id = R.id.one_view_info_image;
      AppCompatImageView oneViewInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (oneViewInfoImage == null) {
        break missingId;
      }

      id = R.id.one_view_info_image_description;
      OneTextView oneViewInfoImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (oneViewInfoImageDescription == null) {
        break missingId;
      }

      id = R.id.one_view_info_layout;
      // oneViewInfoLayout is a separate child found by id, unlike oneViewInfoContainer, which is
      // the root.
      LinearLayout oneViewInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneViewInfoLayout == null) {
        break missingId;
      }

      id = R.id.one_view_info_placeholder_bottom;
      FrameLayout oneViewInfoPlaceholderBottom = ViewBindings.findChildViewById(rootView, id);
      if (oneViewInfoPlaceholderBottom == null) {
        break missingId;
      }

      id = R.id.one_view_info_placeholder_top;
      FrameLayout oneViewInfoPlaceholderTop = ViewBindings.findChildViewById(rootView, id);
      if (oneViewInfoPlaceholderTop == null) {
        break missingId;
      }

      return new OneViewInfoBinding((LinearLayout) rootView, oneViewInfoAdditionalButtonsLayout,
          oneViewInfoBody, oneViewInfoButton, oneViewInfoContainer, oneViewInfoHeader,
          oneViewInfoImage, oneViewInfoImageDescription, oneViewInfoLayout,
          oneViewInfoPlaceholderBottom, oneViewInfoPlaceholderTop);
    }
    // Control gets here only through a break, with id still set to the child that was not found.
    // For example, if the body text is absent, id is one_view_info_body and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
