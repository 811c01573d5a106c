/*
 * Binds the fragment_no_address layout: a button, a headline, a subline and an icon under a
 * ConstraintLayout root. bind looks up the four children by id and constructs the binding only
 * when all exist, throwing with the missing id's name otherwise. inflate produces the tree and
 * hands its root to bind.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

/**
 * A ViewBinding implementation for the "R.layout.fragment_no_address" layout file.
 */
public final class FragmentNoAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton addAddressButton;

  /**
   * Holds the same object as rootView, since bind assigns the root itself to this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final OneTextView headlineView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final OneTextView sublineView;

  private FragmentNoAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton addAddressButton, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull OneTextView headlineView, @NonNull ImageView iconView,
      @NonNull OneTextView sublineView) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.coordinatorLayout = coordinatorLayout;
    this.headlineView = headlineView;
    this.iconView = iconView;
    this.sublineView = sublineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, when requested, uses
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_no_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoAddressBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the throw after the labeled block can name whichever id was
    // not found.
    int id;
    missingId: {
      id = R.id.addAddressButton;
      OneButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup and no null check, and id is left
      // at R.id.addAddressButton until the next lookup sets it.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.headlineView;
      OneTextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.sublineView;
      OneTextView sublineView = ViewBindings.findChildViewById(rootView, id);
      if (sublineView == null) {
        break missingId;
      }

      return new FragmentNoAddressBinding((ConstraintLayout) rootView, addAddressButton,
          coordinatorLayout, headlineView, iconView, sublineView);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
