/*
 * Binds the group list item layout: a ConstraintLayout root with an ImageView and three
 * OneTextViews, for the group label, a contracts total and contract labels. Callers obtain an
 * instance from inflate, which creates the view tree and calls bind, or from bind on an existing
 * tree. bind resolves each child by ID in order and reaches the private constructor only when all
 * four are found. After that, callers can fill the views through the public fields without null
 * checks.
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

/**
 * A view binding class for the layout file css_bank_data_view_group_list_item.xml.
 * It provides type-safe access to views declared in the XML layout file.
 */
public final class CssBankDataViewGroupListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentMedia;

  @NonNull
  public final OneTextView contractsLabelsTextView;

  @NonNull
  public final OneTextView contractsTotalTextView;

  @NonNull
  public final OneTextView groupLabelTextView;

  private CssBankDataViewGroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentMedia, @NonNull OneTextView contractsLabelsTextView,
      @NonNull OneTextView contractsTotalTextView, @NonNull OneTextView groupLabelTextView) {
    this.rootView = rootView;
    this.contentMedia = contentMedia;
    this.contractsLabelsTextView = contractsLabelsTextView;
    this.contractsTotalTextView = contractsTotalTextView;
    this.groupLabelTextView = groupLabelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssBankDataViewGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssBankDataViewGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root, and parent contributes
    // only layout parameters. Attaching is left to the branch below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.css_bank_data_view_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssBankDataViewGroupListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Lookup order is contentMedia, contractsLabelsTextView, contractsTotalTextView,
    // groupLabelTextView. The first absent view breaks out with id on its ID. For example, if only
    // the two total and label texts are missing, contractsLabelsTextView is reported.
    missingId: {
      id = R.id.contentMedia;
      ImageView contentMedia = ViewBindings.findChildViewById(rootView, id);
      if (contentMedia == null) {
        break missingId;
      }

      id = R.id.contractsLabelsTextView;
      OneTextView contractsLabelsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractsLabelsTextView == null) {
        break missingId;
      }

      id = R.id.contractsTotalTextView;
      OneTextView contractsTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractsTotalTextView == null) {
        break missingId;
      }

      id = R.id.groupLabelTextView;
      OneTextView groupLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupLabelTextView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // once all four lookups have succeeded.
      return new CssBankDataViewGroupListItemBinding((ConstraintLayout) rootView, contentMedia,
          contractsLabelsTextView, contractsTotalTextView, groupLabelTextView);
    }
    // getResourceName resolves id to its full resource name so the exception message identifies
    // the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
