/*
 * Binds the item_personal_inputs layout, which is inflated straight into a container supplied by
 * the caller rather than under a root of its own. The only inflate overload adds the layout's
 * views to parent and then binds parent itself, so the binding's root is that container. bind
 * finds the two edit texts, the two input layouts and the title by id, and throws naming the first
 * one that is absent.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;

public final class ItemPersonalInputsBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container received the views, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OneTextInputEditText etContact;

  @NonNull
  public final OneTextInputEditText etName;

  @NonNull
  public final OneTextInputLayout tilContact;

  @NonNull
  public final OneTextInputLayout tilName;

  @NonNull
  public final OneTextView tvTitle;

  private ItemPersonalInputsBinding(@NonNull View rootView,
      @NonNull OneTextInputEditText etContact, @NonNull OneTextInputEditText etName,
      @NonNull OneTextInputLayout tilContact, @NonNull OneTextInputLayout tilName,
      @NonNull OneTextView tvTitle) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etName = etName;
    this.tilContact = tilContact;
    this.tilName = tilName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalInputsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required: without one there is no container to receive the views, so a null
    // parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent and returns parent, so its result is not kept and bind
    // searches parent's children instead.
    inflater.inflate(R.layout.item_personal_inputs, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemPersonalInputsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etContact;
      OneTextInputEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etName;
      OneTextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tilContact;
      OneTextInputLayout tilContact = ViewBindings.findChildViewById(rootView, id);
      if (tilContact == null) {
        break missingId;
      }

      id = R.id.tilName;
      OneTextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      OneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View subtype works as the root.
      return new ItemPersonalInputsBinding(rootView, etContact, etName, tilContact, tilName,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
