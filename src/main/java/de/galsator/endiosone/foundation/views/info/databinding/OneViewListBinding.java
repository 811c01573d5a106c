/*
 * Binds the list layout, whose root LinearLayout is also its only exposed child,
 * oneViewListLayout. bind checks for null and casts the same view for both fields, with no id
 * lookups. inflate builds the tree from the list layout and hands it to bind.
 */
package de.galsator.endiosone.foundation.views.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.R;

public final class OneViewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout oneViewListLayout;

  private OneViewListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout oneViewListLayout) {
    this.rootView = rootView;
    this.oneViewListLayout = oneViewListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With a true attachToParent it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.one_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneViewListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, and a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout oneViewListLayout = (LinearLayout) rootView;

    return new OneViewListBinding((LinearLayout) rootView, oneViewListLayout);
  }
}
