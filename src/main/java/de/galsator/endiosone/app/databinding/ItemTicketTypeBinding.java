/*
 * Wraps the item_ticket_type layout, whose root is a OneItemInfoRowView and which exposes no child
 * views, so callers work through getRoot alone. inflate creates the view and bind only checks and
 * casts it.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;

public final class ItemTicketTypeBinding implements ViewBinding {
  @NonNull
  private final OneItemInfoRowView rootView;

  private ItemTicketTypeBinding(@NonNull OneItemInfoRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OneItemInfoRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketTypeBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message "rootView" before the cast
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a OneItemInfoRowView; no child ids are
    // looked up.
    return new ItemTicketTypeBinding((OneItemInfoRowView) rootView);
  }
}
