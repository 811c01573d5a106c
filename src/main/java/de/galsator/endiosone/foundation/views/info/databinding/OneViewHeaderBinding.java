/*
 * Binds the header layout, which is a LinearLayout root holding a header and a sub-header text
 * view; both are looked up by id and kept as final fields. inflate builds the view tree and hands
 * it to bind. bind either returns a binding whose fields are all non-null or throws an exception
 * naming the first child it could not find. The root is exposed twice, once through getRoot and
 * once as oneViewHeaderLayout.
 */
package de.galsator.endiosone.foundation.views.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.info.R;

public final class OneViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView oneViewHeaderHeader;

  /**
   * This is the same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final LinearLayout oneViewHeaderLayout;

  @NonNull
  public final OneTextView oneViewHeaderSubHeader;

  private OneViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView oneViewHeaderHeader, @NonNull LinearLayout oneViewHeaderLayout,
      @NonNull OneTextView oneViewHeaderSubHeader) {
    this.rootView = rootView;
    this.oneViewHeaderHeader = oneViewHeaderHeader;
    this.oneViewHeaderLayout = oneViewHeaderLayout;
    this.oneViewHeaderSubHeader = oneViewHeaderSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root, and attaching happens in the
    // explicit addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.one_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneViewHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.one_view_header_header;
      // findChildViewById searches the root's descendants for this id, and null means the layout
      // has no such child.
      OneTextView oneViewHeaderHeader = ViewBindings.findChildViewById(rootView, id);
      if (oneViewHeaderHeader == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is the layout, so a root of the wrong type fails
      // with ClassCastException instead of going through the missing-id path.
      LinearLayout oneViewHeaderLayout = (LinearLayout) rootView;

      id = R.id.one_view_header_sub_header;
      OneTextView oneViewHeaderSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (oneViewHeaderSubHeader == null) {
        break missingId;
      }

      return new OneViewHeaderBinding((LinearLayout) rootView, oneViewHeaderHeader,
          oneViewHeaderLayout, oneViewHeaderSubHeader);
    }
    // Control reaches this line only through a break, so id still holds the child that was not
    // found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
