/*
 * Binds the item_report_edit_category layout to typed, final fields. inflate creates the view
 * tree, and bind finds the RadioGroup and the title below the ScrollView root. When both are
 * found, bind passes them to the private constructor; if either is missing, it throws with that
 * view's resource name.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetReportShared.R;

public final class ItemReportEditCategoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup itemReportEditCategoryRadiogroup;

  @NonNull
  public final OneTextView itemReportEditCategoryTitle;

  private ItemReportEditCategoryBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup itemReportEditCategoryRadiogroup,
      @NonNull OneTextView itemReportEditCategoryTitle) {
    this.rootView = rootView;
    this.itemReportEditCategoryRadiogroup = itemReportEditCategoryRadiogroup;
    this.itemReportEditCategoryTitle = itemReportEditCategoryTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root that contains the radio group and the title.
    return rootView;
  }

  @NonNull
  public static ItemReportEditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; it is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_report_edit_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportEditCategoryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.item_report_edit_category_radiogroup;
      // The radio group is checked first, so if both views are missing, the message names the
      // radio group id.
      RadioGroup itemReportEditCategoryRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditCategoryRadiogroup == null) {
        break missingId;
      }

      id = R.id.item_report_edit_category_title;
      OneTextView itemReportEditCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReportEditCategoryTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException at this cast.
      return new ItemReportEditCategoryBinding((ScrollView) rootView,
          itemReportEditCategoryRadiogroup, itemReportEditCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
