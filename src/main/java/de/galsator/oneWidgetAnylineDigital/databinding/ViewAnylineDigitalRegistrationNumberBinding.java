/*
 * Binds the registration number layout: a LinearLayout holding three AppCompatEditText fields,
 * first, second and third. inflate() builds the tree from
 * R.layout.view_anyline_digital_registration_number and passes it to bind(), which looks each
 * field up beneath the root and only constructs the object once all three are found. Callers that
 * already hold the inflated view call bind() directly. Either way, the three public fields are
 * never null on a returned object.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.oneWidgetAnylineDigital.R;

public final class ViewAnylineDigitalRegistrationNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText viewAnylineDigitalRegistrationNumberFirst;

  @NonNull
  public final AppCompatEditText viewAnylineDigitalRegistrationNumberSecond;

  @NonNull
  public final AppCompatEditText viewAnylineDigitalRegistrationNumberThird;

  /**
   * Private so only bind() creates instances, after all three lookups succeed.
   */
  private ViewAnylineDigitalRegistrationNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText viewAnylineDigitalRegistrationNumberFirst,
      @NonNull AppCompatEditText viewAnylineDigitalRegistrationNumberSecond,
      @NonNull AppCompatEditText viewAnylineDigitalRegistrationNumberThird) {
    this.rootView = rootView;
    this.viewAnylineDigitalRegistrationNumberFirst = viewAnylineDigitalRegistrationNumberFirst;
    this.viewAnylineDigitalRegistrationNumberSecond = viewAnylineDigitalRegistrationNumberSecond;
    this.viewAnylineDigitalRegistrationNumberThird = viewAnylineDigitalRegistrationNumberThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnylineDigitalRegistrationNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnylineDigitalRegistrationNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the LinearLayout itself; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_anyline_digital_registration_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnylineDigitalRegistrationNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is updated before each lookup; if the second field is missing, id still holds the
      // second field's ID when the break reaches the error path, and the third is never searched.
      id = R.id.view_anyline_digital_registration_number_first;
      AppCompatEditText viewAnylineDigitalRegistrationNumberFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalRegistrationNumberFirst == null) {
        break missingId;
      }

      id = R.id.view_anyline_digital_registration_number_second;
      AppCompatEditText viewAnylineDigitalRegistrationNumberSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalRegistrationNumberSecond == null) {
        break missingId;
      }

      id = R.id.view_anyline_digital_registration_number_third;
      AppCompatEditText viewAnylineDigitalRegistrationNumberThird = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineDigitalRegistrationNumberThird == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewAnylineDigitalRegistrationNumberBinding((LinearLayout) rootView,
          viewAnylineDigitalRegistrationNumberFirst, viewAnylineDigitalRegistrationNumberSecond,
          viewAnylineDigitalRegistrationNumberThird);
    }
    // getResourceName gives the full resource name, so the message identifies the missing field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
