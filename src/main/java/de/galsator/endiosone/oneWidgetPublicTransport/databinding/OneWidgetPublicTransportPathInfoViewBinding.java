/*
 * Holds typed references to the path-info layout, whose LinearLayout root contains the title and
 * text views. Inflating and binding both end in bind, which requires tvText and tvTitle under the
 * root and throws NullPointerException naming the first missing one. windowInfoMainLayout and
 * getRoot return the same root object.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportPathInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView tvText;

  @NonNull
  public final OneTextView tvTitle;

  @NonNull
  public final LinearLayout windowInfoMainLayout;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded.
   */
  private OneWidgetPublicTransportPathInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView tvText, @NonNull OneTextView tvTitle,
      @NonNull LinearLayout windowInfoMainLayout) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.windowInfoMainLayout = windowInfoMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportPathInfoViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportPathInfoViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; when attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_public_transport_path_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportPathInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, tvText before tvTitle, and id keeps the last one tried so the
    // message can name it.
    missingId: {
      id = R.id.tvText;
      OneTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      OneTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Not a lookup: this field is the root cast to LinearLayout, the same object rootView holds.
      LinearLayout windowInfoMainLayout = (LinearLayout) rootView;

      return new OneWidgetPublicTransportPathInfoViewBinding((LinearLayout) rootView, tvText,
          tvTitle, windowInfoMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
