/*
 * Holds the two required children of the fragment_purchase_status layout, an info view and a
 * toolbar, under a LinearLayout root. Inflation produces the root, and bind looks up both children
 * by id. The holder is built only when both exist; otherwise bind throws with the missing id's
 * resource name.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.foundation.views.info.OneInfoView;

@SuppressWarnings("unused")
public final class FragmentPurchaseStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneInfoView purchaseStatusView;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentPurchaseStatusBinding(@NonNull LinearLayout rootView,
      @NonNull OneInfoView purchaseStatusView, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.purchaseStatusView = purchaseStatusView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // purchaseStatusView is checked before toolbar, so when both are missing the exception names
      // purchaseStatusView.
      id = R.id.purchaseStatusView;
      OneInfoView purchaseStatusView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseStatusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new FragmentPurchaseStatusBinding((LinearLayout) rootView, purchaseStatusView, toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/toolbar for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
