/*
 * Binds one info row laid out in a ConstraintLayout. The row holds an icon, header and sub-header
 * text, a divider view, and five FrameLayout placeholders for top, bottom, left, right and
 * content. inflate builds the tree, and bind finds every child by id in the order the fields are
 * declared, so a binding exists only when all nine are present. A missing child stops the lookup
 * and raises a NullPointerException whose message carries that child's resource name. Unlike the
 * info layout, no field here points to the root.
 */
package de.galsator.endiosone.foundation.views.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.RoundImageView;
import de.galsator.endiosone.foundation.views.info.R;

public final class OneViewItemInfoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divider is typed as a plain View, so a view of any class with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View oneViewItemInfoRowDivider;

  @NonNull
  public final OneTextView oneViewItemInfoRowHeader;

  /**
   * findChildViewById is generic, so a view with this id that is not a RoundImageView fails with
   * ClassCastException at this assignment rather than through the missing-id path.
   */
  @NonNull
  public final RoundImageView oneViewItemInfoRowIcon;

  @NonNull
  public final FrameLayout oneViewItemInfoRowPlaceholderBottom;

  @NonNull
  public final FrameLayout oneViewItemInfoRowPlaceholderContent;

  @NonNull
  public final FrameLayout oneViewItemInfoRowPlaceholderLeft;

  @NonNull
  public final FrameLayout oneViewItemInfoRowPlaceholderRight;

  @NonNull
  public final FrameLayout oneViewItemInfoRowPlaceholderTop;

  @NonNull
  public final OneTextView oneViewItemInfoRowSubHeader;

  /**
   * The constructor is private and bind is its only caller, so every argument has already been
   * checked for null.
   */
  private OneViewItemInfoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View oneViewItemInfoRowDivider, @NonNull OneTextView oneViewItemInfoRowHeader,
      @NonNull RoundImageView oneViewItemInfoRowIcon,
      @NonNull FrameLayout oneViewItemInfoRowPlaceholderBottom,
      @NonNull FrameLayout oneViewItemInfoRowPlaceholderContent,
      @NonNull FrameLayout oneViewItemInfoRowPlaceholderLeft,
      @NonNull FrameLayout oneViewItemInfoRowPlaceholderRight,
      @NonNull FrameLayout oneViewItemInfoRowPlaceholderTop,
      @NonNull OneTextView oneViewItemInfoRowSubHeader) {
    this.rootView = rootView;
    this.oneViewItemInfoRowDivider = oneViewItemInfoRowDivider;
    this.oneViewItemInfoRowHeader = oneViewItemInfoRowHeader;
    this.oneViewItemInfoRowIcon = oneViewItemInfoRowIcon;
    this.oneViewItemInfoRowPlaceholderBottom = oneViewItemInfoRowPlaceholderBottom;
    this.oneViewItemInfoRowPlaceholderContent = oneViewItemInfoRowPlaceholderContent;
    this.oneViewItemInfoRowPlaceholderLeft = oneViewItemInfoRowPlaceholderLeft;
    this.oneViewItemInfoRowPlaceholderRight = oneViewItemInfoRowPlaceholderRight;
    this.oneViewItemInfoRowPlaceholderTop = oneViewItemInfoRowPlaceholderTop;
    this.oneViewItemInfoRowSubHeader = oneViewItemInfoRowSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewItemInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneViewItemInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens in the explicit addView below.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.one_view_item_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneViewItemInfoRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.one_view_item_info_row_divider;
      // Each lookup sets id first, so a break leaves the failing id behind for the error message.
      View oneViewItemInfoRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (oneViewItemInfoRowDivider == null) {
        break missingId;
      }

      id = R.id.one_view_item_info_row_header;
      OneTextView oneViewItemInfoRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (oneViewItemInfoRowHeader == null) {
        break missingId;
      }

      id = R.id.one_view_item_info_row_icon;
      RoundImageView oneViewItemInfoRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneViewItemInfoRowIcon == null) {
        break missingId;
      }

      id = R.id.one_view_item_info_row_placeholder_bottom;
      FrameLayout oneViewItemInfoRowPlaceholderBottom = ViewBindings.findChildViewById(rootView, id);
      if (oneViewItemInfoRowPlaceholderBottom == null) {
        break missingId;
      }

      id = R.id.one_view_item_info_row_placeholder_content;
      FrameLayout oneViewItemInfoRowPlaceholderContent = ViewBindings.findChildViewById(rootView, id);
      if (oneViewItemInfoRowPlaceholderContent == null) {
        break missingId;
      }

      id = R.id.one_view_item_info_row_placeholder_left;
      FrameLayout oneViewItemInfoRowPlaceholderLeft = ViewBindings.findChildViewById(rootView, id);
      if (oneViewItemInfoRowPlaceholderLeft == null) {
        break missingId;
      }

      id = R.id.one_view_item_info_row_placeholder_right;
      FrameLayout oneViewItemInfoRowPlaceholderRight = ViewBindings.findChildViewById(rootView, id);
      if (oneViewItemInfoRowPlaceholderRight == null) {
        break missingId;
      }

      id = R.id.one_view_item_info_row_placeholder_top;
      FrameLayout oneViewItemInfoRowPlaceholderTop = ViewBindings.findChildViewById(rootView, id);
      if (oneViewItemInfoRowPlaceholderTop == null) {
        break missingId;
      }

      // This id is spelled subHeader, in camel case, unlike the other row ids. The layout must use
      // exactly that name, or this lookup fails.
      id = R.id.one_view_item_info_row_subHeader;
      OneTextView oneViewItemInfoRowSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (oneViewItemInfoRowSubHeader == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new OneViewItemInfoRowBinding((ConstraintLayout) rootView, oneViewItemInfoRowDivider,
          oneViewItemInfoRowHeader, oneViewItemInfoRowIcon, oneViewItemInfoRowPlaceholderBottom,
          oneViewItemInfoRowPlaceholderContent, oneViewItemInfoRowPlaceholderLeft,
          oneViewItemInfoRowPlaceholderRight, oneViewItemInfoRowPlaceholderTop,
          oneViewItemInfoRowSubHeader);
    }
    // This is reached only by a break. For example, if the layout lacked the divider, id would
    // still be one_view_item_info_row_divider from the very first check, and no later child would
    // have been looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
