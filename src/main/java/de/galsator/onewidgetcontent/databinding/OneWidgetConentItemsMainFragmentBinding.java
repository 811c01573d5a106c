/*
 * Binds the items main fragment layout, a FrameLayout root with one FrameLayout container child,
 * and exposes both as typed fields. inflate builds the view and hands it to bind, which requires
 * the container to exist before it creates the binding.
 */
package de.galsator.onewidgetcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.onewidgetcontent.R;

public final class OneWidgetConentItemsMainFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout oneContentItemsMainContainer;

  private OneWidgetConentItemsMainFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout oneContentItemsMainContainer) {
    this.rootView = rootView;
    this.oneContentItemsMainContainer = oneContentItemsMainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetConentItemsMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetConentItemsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call, because the parent only supplies layout
    // params. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_conent_items_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetConentItemsMainFragmentBinding bind(@NonNull View rootView) {
    // Only one view is required, so a single check replaces the labeled block used by the other
    // bindings. A missing container throws with its resource name.
    int id = R.id.one_content_items_main_container;
    FrameLayout oneContentItemsMainContainer = ViewBindings.findChildViewById(rootView, id);
    if (oneContentItemsMainContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OneWidgetConentItemsMainFragmentBinding((FrameLayout) rootView,
        oneContentItemsMainContainer);
  }
}
