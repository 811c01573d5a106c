/*
 * Binds the housing situation layout's two ImageViews, two OneRadioButtons and a RadioGroup to
 * final fields. inflate adds the layout's views into a required parent and binds against it. bind
 * looks up each of the five ids in order and throws naming the first one absent, so a returned
 * instance has every field set.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneRadioButton;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class ViewHousingSituationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivApartments;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final OneRadioButton rbApartment;

  @NonNull
  public final OneRadioButton rbHouse;

  /**
   * The binding stores no selection state; anything checked must be read from these views
   * directly.
   */
  @NonNull
  public final RadioGroup rgHouseSituation;

  private ViewHousingSituationBinding(@NonNull View rootView, @NonNull ImageView ivApartments,
      @NonNull ImageView ivHouse, @NonNull OneRadioButton rbApartment,
      @NonNull OneRadioButton rbHouse, @NonNull RadioGroup rgHouseSituation) {
    this.rootView = rootView;
    this.ivApartments = ivApartments;
    this.ivHouse = ivHouse;
    this.rbApartment = rbApartment;
    this.rbHouse = rbHouse;
    this.rgHouseSituation = rgHouseSituation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws NullPointerException "parent". Otherwise the inflated views are attached
   * to parent, and parent becomes the binding's root.
   */
  @NonNull
  public static ViewHousingSituationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_housing_situation, parent);
    return bind(parent);
  }

  /**
   * Example: if both images and rbApartment exist but rbHouse does not, id holds R.id.rbHouse at
   * the break. rgHouseSituation is never looked up, and the exception names rbHouse.
   */
  @NonNull
  public static ViewHousingSituationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivApartments;
      ImageView ivApartments = ViewBindings.findChildViewById(rootView, id);
      if (ivApartments == null) {
        break missingId;
      }

      id = R.id.ivHouse;
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.rbApartment;
      OneRadioButton rbApartment = ViewBindings.findChildViewById(rootView, id);
      if (rbApartment == null) {
        break missingId;
      }

      id = R.id.rbHouse;
      OneRadioButton rbHouse = ViewBindings.findChildViewById(rootView, id);
      if (rbHouse == null) {
        break missingId;
      }

      id = R.id.rgHouseSituation;
      RadioGroup rgHouseSituation = ViewBindings.findChildViewById(rootView, id);
      if (rgHouseSituation == null) {
        break missingId;
      }

      // Argument order matters because ivApartments and ivHouse, and rbApartment and rbHouse,
      // share types and would still compile if swapped.
      return new ViewHousingSituationBinding(rootView, ivApartments, ivHouse, rbApartment, rbHouse,
          rgHouseSituation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
