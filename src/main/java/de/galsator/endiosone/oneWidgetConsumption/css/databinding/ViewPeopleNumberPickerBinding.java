/*
 * Holds typed references to the minus and plus buttons and the header and value text views of the
 * people number picker layout, so callers reach them without doing their own lookups. inflate adds
 * the layout's views to the given parent and then binds that parent, so the parent becomes the
 * root that getRoot returns. bind looks up each child by id in a fixed order. It either returns a
 * fully populated binding or throws, naming the first id it could not find.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class ViewPeopleNumberPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnMinus;

  @NonNull
  public final MaterialButton btnPlus;

  @NonNull
  public final OneTextView tvHeader;

  @NonNull
  public final OneTextView tvValue;

  private ViewPeopleNumberPickerBinding(@NonNull View rootView, @NonNull MaterialButton btnMinus,
      @NonNull MaterialButton btnPlus, @NonNull OneTextView tvHeader,
      @NonNull OneTextView tvValue) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.tvHeader = tvHeader;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPeopleNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check makes a null parent fail right
    // away with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why parent itself is
    // handed to bind as the root.
    inflater.inflate(R.layout.view_people_number_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPeopleNumberPickerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after an early break it still names the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.btnMinus;
      MaterialButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      MaterialButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      OneTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvValue;
      OneTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ViewPeopleNumberPickerBinding(rootView, btnMinus, btnPlus, tvHeader, tvValue);
    }
    // Reached only through break. For example, if btnPlus is absent, id still equals R.id.btnPlus
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
