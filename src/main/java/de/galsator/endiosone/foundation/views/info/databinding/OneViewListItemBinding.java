/*
 * Wraps the one_view_list_item layout, whose root is itself a OneItemInfoRowView, so getRoot() and
 * oneViewListItemInfoRow return the same row. Both inflate overloads end in bind, which only
 * checks that the view is non-null and casts it.
 */
package de.galsator.endiosone.foundation.views.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.R;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;

public final class OneViewListItemBinding implements ViewBinding {
  @NonNull
  private final OneItemInfoRowView rootView;

  @NonNull
  public final OneItemInfoRowView oneViewListItemInfoRow;

  private OneViewListItemBinding(@NonNull OneItemInfoRowView rootView,
      @NonNull OneItemInfoRowView oneViewListItemInfoRow) {
    this.rootView = rootView;
    this.oneViewListItemInfoRow = oneViewListItemInfoRow;
  }

  @Override
  @NonNull
  public OneItemInfoRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate flag stays false because inflating with attach true returns the parent, while
    // bind needs the inflated row; the parent is still passed so the row gets layout params from
    // it.
    View root = inflater.inflate(R.layout.one_view_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneViewListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a OneItemInfoRowView.
    OneItemInfoRowView oneViewListItemInfoRow = (OneItemInfoRowView) rootView;

    return new OneViewListItemBinding((OneItemInfoRowView) rootView, oneViewListItemInfoRow);
  }
}
