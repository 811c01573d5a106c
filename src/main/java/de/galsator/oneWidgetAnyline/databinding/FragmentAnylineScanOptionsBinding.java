/*
 * Binds the fragment_anyline_scan_options layout, a RelativeLayout root, to five views: a barcode
 * button, a meter id button, a buttons container, an image and a question text. inflate creates
 * the tree and optionally adds it to a parent before calling bind. bind resolves each child by id
 * in a fixed order and builds the binding only when all five are present; otherwise it throws with
 * the resource name of the first one it could not find. Fields are final and public, so callers
 * reach the views directly.
 */
package de.galsator.oneWidgetAnyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnyline.R;

/**
 * The type Fragment anyline scan options binding.
 */
public final class FragmentAnylineScanOptionsBinding implements ViewBinding {
  /**
   * The RelativeLayout root that getRoot returns; the five child fields are views found beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Fragment anyline scan options barcode.
   */
  @NonNull
  public final OneButton fragmentAnylineScanOptionsBarcode;

  /**
   * The Fragment anyline scan options buttons container.
   */
  @NonNull
  public final LinearLayout fragmentAnylineScanOptionsButtonsContainer;

  /**
   * The Fragment anyline scan options image.
   */
  @NonNull
  public final AppCompatImageView fragmentAnylineScanOptionsImage;

  /**
   * The Fragment anyline scan options meter id.
   */
  @NonNull
  public final OneButton fragmentAnylineScanOptionsMeterId;

  /**
   * The Fragment anyline scan options question.
   */
  @NonNull
  public final OneTextView fragmentAnylineScanOptionsQuestion;

  /**
   * Only bind reaches this, after every lookup returned non-null, so all fields are set and never
   * change.
   */
  private FragmentAnylineScanOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull OneButton fragmentAnylineScanOptionsBarcode,
      @NonNull LinearLayout fragmentAnylineScanOptionsButtonsContainer,
      @NonNull AppCompatImageView fragmentAnylineScanOptionsImage,
      @NonNull OneButton fragmentAnylineScanOptionsMeterId,
      @NonNull OneTextView fragmentAnylineScanOptionsQuestion) {
    this.rootView = rootView;
    this.fragmentAnylineScanOptionsBarcode = fragmentAnylineScanOptionsBarcode;
    this.fragmentAnylineScanOptionsButtonsContainer = fragmentAnylineScanOptionsButtonsContainer;
    this.fragmentAnylineScanOptionsImage = fragmentAnylineScanOptionsImage;
    this.fragmentAnylineScanOptionsMeterId = fragmentAnylineScanOptionsMeterId;
    this.fragmentAnylineScanOptionsQuestion = fragmentAnylineScanOptionsQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment anyline scan options binding.
   *
   * @param inflater the inflater
   * @return the fragment anyline scan options binding
   */
  @NonNull
  public static FragmentAnylineScanOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment anyline scan options binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment anyline scan options binding
   */
  @NonNull
  public static FragmentAnylineScanOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root instead of parent,
    // which bind needs. The manual addView below then attaches it, and that requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_anyline_scan_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment anyline scan options binding.
   *
   * @param rootView the root view
   * @return the fragment anyline scan options binding
   */
  @NonNull
  public static FragmentAnylineScanOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // If the buttons container were absent, the barcode lookup would succeed and id would then be
    // set to fragment_anyline_scan_options_buttons_container. That lookup would return null, the
    // break would fire, and that name would be reported.
    missingId: {
      id = R.id.fragment_anyline_scan_options_barcode;
      OneButton fragmentAnylineScanOptionsBarcode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineScanOptionsBarcode == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_scan_options_buttons_container;
      // Each lookup starts again from rootView rather than from a view found earlier.
      LinearLayout fragmentAnylineScanOptionsButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineScanOptionsButtonsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_scan_options_image;
      // The generic result is cast to AppCompatImageView on assignment, so a view of another type
      // under this id throws ClassCastException instead of reaching the null check.
      AppCompatImageView fragmentAnylineScanOptionsImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineScanOptionsImage == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_scan_options_meter_id;
      OneButton fragmentAnylineScanOptionsMeterId = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineScanOptionsMeterId == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_scan_options_question;
      OneTextView fragmentAnylineScanOptionsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineScanOptionsQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentAnylineScanOptionsBinding((RelativeLayout) rootView,
          fragmentAnylineScanOptionsBarcode, fragmentAnylineScanOptionsButtonsContainer,
          fragmentAnylineScanOptionsImage, fragmentAnylineScanOptionsMeterId,
          fragmentAnylineScanOptionsQuestion);
    }
    // getResourceName converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
