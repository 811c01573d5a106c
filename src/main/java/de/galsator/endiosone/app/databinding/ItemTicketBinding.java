/*
 * Holds the views of the item_ticket layout: a GradientBorderView root containing a
 * RoundedImageView background and three text views for creation time, empty state and tip. inflate
 * creates the tree and bind resolves each child by id. bind returns a binding only when all four
 * children exist and otherwise throws naming the missing one.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.RoundedImageView;
import de.galsator.endiosone.oneWidgetDipkoPool.ui.views.GradientBorderView;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final GradientBorderView rootView;

  @NonNull
  public final RoundedImageView ivBackground;

  @NonNull
  public final OneTextView tvCreateAt;

  @NonNull
  public final OneTextView tvEmpty;

  @NonNull
  public final OneTextView tvTip;

  private ItemTicketBinding(@NonNull GradientBorderView rootView,
      @NonNull RoundedImageView ivBackground, @NonNull OneTextView tvCreateAt,
      @NonNull OneTextView tvEmpty, @NonNull OneTextView tvTip) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvCreateAt = tvCreateAt;
    this.tvEmpty = tvEmpty;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public GradientBorderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and the root is attached separately. So the
    // method always returns the GradientBorderView, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run ivBackground, tvCreateAt, tvEmpty, tvTip. For example, with only tvTip absent,
    // the first three succeed, id ends as R.id.tvTip, and that name appears in the exception.
    missingId: {
      id = R.id.ivBackground;
      RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvCreateAt;
      OneTextView tvCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      OneTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTip;
      OneTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast requires a GradientBorderView; another root type throws ClassCastException
      // even when all children were found.
      return new ItemTicketBinding((GradientBorderView) rootView, ivBackground, tvCreateAt,
          tvEmpty, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
