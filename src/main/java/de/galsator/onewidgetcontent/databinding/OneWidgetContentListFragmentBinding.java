/*
 * Binds the content list fragment layout: a ConstraintLayout root with an error message
 * OneTextView, a ProgressBar and a RecyclerView. inflate produces the view and delegates to bind,
 * which resolves the three children in a fixed order and builds the binding only when all exist.
 * The first child not found stops the search and is reported by resource name in a
 * NullPointerException, so callers never receive a partially filled binding.
 */
package de.galsator.onewidgetcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.onewidgetcontent.R;

public final class OneWidgetContentListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView contentListErrorMessageTextView;

  @NonNull
  public final ProgressBar contentListProgressBar;

  @NonNull
  public final RecyclerView contentListRecyclerView;

  private OneWidgetContentListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView contentListErrorMessageTextView,
      @NonNull ProgressBar contentListProgressBar,
      @NonNull RecyclerView contentListRecyclerView) {
    this.rootView = rootView;
    this.contentListErrorMessageTextView = contentListErrorMessageTextView;
    this.contentListProgressBar = contentListProgressBar;
    this.contentListRecyclerView = contentListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetContentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetContentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_content_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetContentListFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.content_list_error_message_text_view;
      OneTextView contentListErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentListErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.content_list_progress_bar;
      ProgressBar contentListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentListProgressBar == null) {
        break missingId;
      }

      // Example: if the error text and progress bar exist but the recycler view does not, the
      // block exits here with id equal to R.id.content_list_recycler_view, and that name appears
      // in the exception.
      id = R.id.content_list_recycler_view;
      RecyclerView contentListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentListRecyclerView == null) {
        break missingId;
      }

      // Casting rootView requires a ConstraintLayout root.
      return new OneWidgetContentListFragmentBinding((ConstraintLayout) rootView,
          contentListErrorMessageTextView, contentListProgressBar, contentListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
