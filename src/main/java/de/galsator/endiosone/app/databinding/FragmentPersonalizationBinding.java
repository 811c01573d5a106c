/*
 * Gives typed access to the fragment_personalization layout: a ScrollView root holding a content
 * container, a headline, a description and an included billing layout. bind finds each child by id
 * in a fixed order and stops at the first one missing, so no partial binding ever exists. The
 * included layout gets its own nested binding before the remaining lookups run.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneTextView;

@SuppressWarnings("unused")
public final class FragmentPersonalizationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ItemBottomBillingInfoViewBinding bottomView;

  /**
   * Same instance as rootView; the ScrollView root itself carries this id.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final OneTextView tvDescription;

  @NonNull
  public final OneTextView tvHeadline;

  private FragmentPersonalizationBinding(@NonNull ScrollView rootView,
      @NonNull ItemBottomBillingInfoViewBinding bottomView, @NonNull ScrollView container,
      @NonNull LinearLayout llContainer, @NonNull OneTextView tvDescription,
      @NonNull OneTextView tvHeadline) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.llContainer = llContainer;
    this.tvDescription = tvDescription;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root comes back unattached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomView;
      // The include is found by the id on its root view and then passed to
      // ItemBottomBillingInfoViewBinding.bind to build the nested binding before the other
      // lookups.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      ItemBottomBillingInfoViewBinding binding_bottomView = ItemBottomBillingInfoViewBinding.bind(bottomView);

      // Needs neither a lookup nor an id assignment, because a cast cannot yield a missing view; a
      // non-ScrollView root throws ClassCastException instead.
      ScrollView container = (ScrollView) rootView;

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      OneTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      OneTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      return new FragmentPersonalizationBinding((ScrollView) rootView, binding_bottomView, container,
          llContainer, tvDescription, tvHeadline);
    }
    // id still holds the last value assigned. For example, it is R.id.tvDescription if that lookup
    // returned null, so the message names exactly the view that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
