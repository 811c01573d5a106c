/*
 * Wraps the item_menu_optioins_list layout, exposing a LinearLayout root, an inner LinearLayout,
 * three OneItemInfoRowView options and a header OneTextView as typed fields. Both inflate
 * overloads end in bind, which resolves each view once by id and builds an instance only when all
 * five are found; otherwise it throws naming the first id it could not find.
 */
package de.galsator.endiosone.oneWidgetInvoices2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetInvoices2.R;

public final class ItemMenuOptioinsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.llMenuOptionsGroup, unlike rootView, which is the root passed to bind.
   */
  @NonNull
  public final LinearLayout llMenuOptionsGroup;

  /**
   * The three options are separate fields rather than a list, so bind requires each of their ids
   * and one missing row fails the whole bind.
   */
  @NonNull
  public final OneItemInfoRowView option1;

  @NonNull
  public final OneItemInfoRowView option2;

  @NonNull
  public final OneItemInfoRowView option3;

  @NonNull
  public final OneTextView tvHeader;

  private ItemMenuOptioinsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMenuOptionsGroup, @NonNull OneItemInfoRowView option1,
      @NonNull OneItemInfoRowView option2, @NonNull OneItemInfoRowView option3,
      @NonNull OneTextView tvHeader) {
    this.rootView = rootView;
    this.llMenuOptionsGroup = llMenuOptionsGroup;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuOptioinsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuOptioinsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; addView does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_optioins_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuOptioinsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from llMenuOptionsGroup to tvHeader, each setting id first; if option2 and
    // tvHeader are both absent, the break happens at option2 and the message names that id.
    missingId: {
      id = R.id.llMenuOptionsGroup;
      LinearLayout llMenuOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (llMenuOptionsGroup == null) {
        break missingId;
      }

      id = R.id.option1;
      OneItemInfoRowView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      OneItemInfoRowView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      OneItemInfoRowView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      OneTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all lookups have passed.
      return new ItemMenuOptioinsListBinding((LinearLayout) rootView, llMenuOptionsGroup, option1,
          option2, option3, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
