/*
 * Binds the header box layout, whose root is itself a OneTextView, so there is no child lookup.
 * bind checks for null, casts the root and stores the same view as both rootView and
 * oneDetailViewTextBoxHeader. inflate creates the view tree and passes it to bind.
 */
package de.galsator.endiosone.foundation.views.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.info.R;

public final class OneViewHeaderBoxBinding implements ViewBinding {
  @NonNull
  private final OneTextView rootView;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final OneTextView oneDetailViewTextBoxHeader;

  private OneViewHeaderBoxBinding(@NonNull OneTextView rootView,
      @NonNull OneTextView oneDetailViewTextBoxHeader) {
    this.rootView = rootView;
    this.oneDetailViewTextBoxHeader = oneDetailViewTextBoxHeader;
  }

  @Override
  @NonNull
  public OneTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewHeaderBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneViewHeaderBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.one_view_header_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneViewHeaderBoxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header and the root are one view, and a root of any other type fails here with
    // ClassCastException.
    OneTextView oneDetailViewTextBoxHeader = (OneTextView) rootView;

    return new OneViewHeaderBoxBinding((OneTextView) rootView, oneDetailViewTextBoxHeader);
  }
}
