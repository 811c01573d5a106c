/*
 * Holds typed references to the views of the fragment_user_tickets layout: a LinearLayout root
 * with an order button, a RecyclerView and two text views. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up each child by id. bind either builds the binding
 * or throws, so every public field is non-null once an instance exists.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;

public final class FragmentUserTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneButton btnOrderTicket;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final OneTextView tvCreateAt;

  @NonNull
  public final OneTextView tvDescription;

  private FragmentUserTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull OneButton btnOrderTicket, @NonNull RecyclerView recycler,
      @NonNull OneTextView tvCreateAt, @NonNull OneTextView tvDescription) {
    this.rootView = rootView;
    this.btnOrderTicket = btnOrderTicket;
    this.recycler = recycler;
    this.tvCreateAt = tvCreateAt;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // parameters and the LinearLayout root, not the parent, comes back. Attaching is done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTicketsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if btnOrderTicket is found but recycler is not, id equals R.id.recycler, and
    // tvCreateAt and tvDescription are never searched.
    missingId: {
      id = R.id.btnOrderTicket;
      OneButton btnOrderTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderTicket == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCreateAt;
      OneTextView tvCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      OneTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException here even when all children were found.
      return new FragmentUserTicketsBinding((LinearLayout) rootView, btnOrderTicket, recycler,
          tvCreateAt, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
