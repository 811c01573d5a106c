/*
 * Binds the redeem screen layout, whose root is a LinearLayout, to three required children: one
 * description text and two images. inflate loads the layout and passes the root to bind. bind
 * looks up each child by ID and either returns a binding with every field set or throws an
 * exception naming the first ID it could not find.
 */
package de.galsator.endiosone.oneWidgetSimplyX.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSimplyX.R;

public final class OneWidgetSimplyXFragmentRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView simplyXRedeemDescription;

  @NonNull
  public final ImageView simplyXRedeemImage;

  @NonNull
  public final ImageView simplyXRedeemNfcIcon;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private OneWidgetSimplyXFragmentRedeemBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView simplyXRedeemDescription, @NonNull ImageView simplyXRedeemImage,
      @NonNull ImageView simplyXRedeemNfcIcon) {
    this.rootView = rootView;
    this.simplyXRedeemDescription = simplyXRedeemDescription;
    this.simplyXRedeemImage = simplyXRedeemImage;
    this.simplyXRedeemNfcIcon = simplyXRedeemNfcIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSimplyXFragmentRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSimplyXFragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_simply_x_fragment_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSimplyXFragmentRedeemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // A break leaves id set to the failing lookup's ID. For example, with the description present
    // but the main image absent, the message names simply_x_redeem_image and the icon lookup never
    // runs.
    missingId: {
      id = R.id.simply_x_redeem_description;
      OneTextView simplyXRedeemDescription = ViewBindings.findChildViewById(rootView, id);
      if (simplyXRedeemDescription == null) {
        break missingId;
      }

      id = R.id.simply_x_redeem_image;
      ImageView simplyXRedeemImage = ViewBindings.findChildViewById(rootView, id);
      if (simplyXRedeemImage == null) {
        break missingId;
      }

      id = R.id.simply_x_redeem_nfc_icon;
      ImageView simplyXRedeemNfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (simplyXRedeemNfcIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new OneWidgetSimplyXFragmentRedeemBinding((LinearLayout) rootView,
          simplyXRedeemDescription, simplyXRedeemImage, simplyXRedeemNfcIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
