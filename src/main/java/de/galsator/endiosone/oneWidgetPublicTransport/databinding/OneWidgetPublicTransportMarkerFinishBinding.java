/*
 * Holds typed references to the marker-finish layout, a FrameLayout root with two ImageViews, ivBg
 * and ivFlag. Both inflate overloads inflate the layout and hand the root to bind, which looks up
 * both children by id and only then builds an instance, so neither field is ever null.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportMarkerFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFlag;

  private OneWidgetPublicTransportMarkerFinishBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivFlag) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFlag = ivFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportMarkerFinishBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportMarkerFinishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked, then adds the root to parent itself; a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.one_widget_public_transport_marker_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportMarkerFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivBg is checked first, so if both ids are missing the exception names ivBg; getResourceName
    // below turns the numeric id into its resource name for the message.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root isn't a FrameLayout.
      return new OneWidgetPublicTransportMarkerFinishBinding((FrameLayout) rootView, ivBg, ivFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
