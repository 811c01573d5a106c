/*
 * Gives typed access to the two info rows, rowViewNo and rowViewYes, of the water heating layout.
 * inflate attaches the layout's views to the parent and binds that parent as the root. bind
 * resolves both rows by id, rowViewNo first, and throws if either is absent.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class ViewWaterHeatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OneItemInfoRowView rowViewNo;

  @NonNull
  public final OneItemInfoRowView rowViewYes;

  private ViewWaterHeatingBinding(@NonNull View rootView, @NonNull OneItemInfoRowView rowViewNo,
      @NonNull OneItemInfoRowView rowViewYes) {
    this.rootView = rootView;
    this.rowViewNo = rowViewNo;
    this.rowViewYes = rowViewYes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaterHeatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null at runtime, so this check rejects a null parent
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are added directly to parent, so the returned binding's root is the caller's own
    // container.
    inflater.inflate(R.layout.view_water_heating, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWaterHeatingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor. id then still holds the lookup that failed,
    // which the message below reports.
    missingId: {
      id = R.id.rowViewNo;
      OneItemInfoRowView rowViewNo = ViewBindings.findChildViewById(rootView, id);
      if (rowViewNo == null) {
        break missingId;
      }

      id = R.id.rowViewYes;
      OneItemInfoRowView rowViewYes = ViewBindings.findChildViewById(rootView, id);
      if (rowViewYes == null) {
        break missingId;
      }

      return new ViewWaterHeatingBinding(rootView, rowViewNo, rowViewYes);
    }
    // For example, if only rowViewYes is missing, id equals R.id.rowViewYes and that resource's
    // name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
