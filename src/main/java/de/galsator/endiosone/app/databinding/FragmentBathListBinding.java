/*
 * Binds the views of the fragment_bath_list layout, a LinearLayout with a continue button, a
 * RecyclerView and a headline text. inflate builds the tree and passes it to bind, which finds
 * each child by id and hands them to the private constructor. A fragment using it would keep the
 * binding and reach the children through the final fields. bind either returns a binding with
 * every field set or throws.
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

public final class FragmentBathListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneButton btnContinue;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final OneTextView tvHeadline;

  /**
   * Called only from bind, after all three lookups returned non-null views.
   */
  private FragmentBathListBinding(@NonNull LinearLayout rootView, @NonNull OneButton btnContinue,
      @NonNull RecyclerView recycler, @NonNull OneTextView tvHeadline) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.recycler = recycler;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBathListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the LinearLayout root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBathListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the addView below
    // attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bath_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBathListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run btnContinue, recycler, tvHeadline, and the first one that is missing exits this
    // block.
    missingId: {
      id = R.id.btnContinue;
      OneButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      OneTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException unless
      // rootView is a LinearLayout.
      return new FragmentBathListBinding((LinearLayout) rootView, btnContinue, recycler,
          tvHeadline);
    }
    // Resolves the id that failed into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
