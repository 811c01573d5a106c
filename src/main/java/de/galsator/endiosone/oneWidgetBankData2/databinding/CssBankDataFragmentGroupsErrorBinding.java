/*
 * Wraps an inflated css_bank_data_fragment_groups_error layout, a ConstraintLayout root holding an
 * ImageView and a OneTextView, and exposes both children as final fields. Callers either inflate,
 * which builds the view tree and then delegates to bind, or call bind on a tree they already hold.
 * Both routes end in the private constructor, so every instance has all references non-null.
 */
package de.galsator.endiosone.oneWidgetBankData2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetBankData2.R;

public final class CssBankDataFragmentGroupsErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentCssBankDataNoGroupImage;

  @NonNull
  public final OneTextView titleTextView;

  private CssBankDataFragmentGroupsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentCssBankDataNoGroupImage, @NonNull OneTextView titleTextView) {
    this.rootView = rootView;
    this.fragmentCssBankDataNoGroupImage = fragmentCssBankDataNoGroupImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssBankDataFragmentGroupsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssBankDataFragmentGroupsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent. Parent only supplies layout parameters here, and attaching is done by hand below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.css_bank_data_fragment_groups_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssBankDataFragmentGroupsErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found, so
    // the exception below names that view. If both views are missing, the image ID is reported
    // because it is checked first.
    missingId: {
      id = R.id.fragment_css_bank_data_no_group_image;
      ImageView fragmentCssBankDataNoGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssBankDataNoGroupImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      OneTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type makes bind
      // throw ClassCastException even after both lookups succeed.
      return new CssBankDataFragmentGroupsErrorBinding((ConstraintLayout) rootView,
          fragmentCssBankDataNoGroupImage, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
