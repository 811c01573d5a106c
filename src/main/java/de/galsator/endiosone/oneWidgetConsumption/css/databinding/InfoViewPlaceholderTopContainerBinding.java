/*
 * Binds a small header container layout: a LinearLayout root with a nested LinearLayout and two
 * OneTextView fields for a header and additional text. Inflate produces the view tree and passes
 * it to bind, which resolves the three children by id in a fixed order. The constructor is
 * private, so bind is the only way to get an instance, and it returns one only when every child is
 * present; otherwise it throws a NullPointerException carrying the missing view's resource name.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class InfoViewPlaceholderTopContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final OneTextView tvAdditionalText;

  @NonNull
  public final OneTextView tvHeader;

  private InfoViewPlaceholderTopContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull OneTextView tvAdditionalText,
      @NonNull OneTextView tvHeader) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvAdditionalText = tvAdditionalText;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoViewPlaceholderTopContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoViewPlaceholderTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below via addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.info_view_placeholder_top_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoViewPlaceholderTopContainerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Order matters for diagnostics: llContainer, then tvAdditionalText, then tvHeader, so a
    // layout lacking only tvHeader reports tvHeader after the first two succeed.
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvAdditionalText;
      OneTextView tvAdditionalText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalText == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      OneTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new InfoViewPlaceholderTopContainerBinding((LinearLayout) rootView, llContainer,
          tvAdditionalText, tvHeader);
    }
    // id still holds the failing lookup's value because the break leaves the block before any
    // later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
