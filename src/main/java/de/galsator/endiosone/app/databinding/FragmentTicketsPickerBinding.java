/*
 * Collects the ten child views of the fragment_tickets_picker layout under a ConstraintLayout
 * root: a proceed button, a background container, a recycler list and text views for headline,
 * titles, ticket count, sum and tax. bind finds each one by id in the order the fields are
 * declared and builds the holder only when all ten lookups succeed. The first null ends the search
 * and raises an exception naming that id. Callers therefore get an object whose fields are all
 * final and non-null.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;

@SuppressWarnings("unused")
public final class FragmentTicketsPickerBinding implements ViewBinding {
  /**
   * The root has no named field of its own; only getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton btnProceed;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final OneTextView tvHeadline;

  @NonNull
  public final OneTextView tvSumTitle;

  @NonNull
  public final OneTextView tvSumValue;

  @NonNull
  public final OneTextView tvTax;

  @NonNull
  public final OneTextView tvTicketsNumber;

  @NonNull
  public final OneTextView tvTitle1;

  @NonNull
  public final OneTextView tvTitle2;

  private FragmentTicketsPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton btnProceed, @NonNull ConstraintLayout clBackground,
      @NonNull RecyclerView recycler, @NonNull OneTextView tvHeadline,
      @NonNull OneTextView tvSumTitle, @NonNull OneTextView tvSumValue, @NonNull OneTextView tvTax,
      @NonNull OneTextView tvTicketsNumber, @NonNull OneTextView tvTitle1,
      @NonNull OneTextView tvTitle2) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.clBackground = clBackground;
    this.recycler = recycler;
    this.tvHeadline = tvHeadline;
    this.tvSumTitle = tvSumTitle;
    this.tvSumValue = tvSumValue;
    this.tvTax = tvTax;
    this.tvTicketsNumber = tvTicketsNumber;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, never by the inflater, so root is
    // always the layout's ConstraintLayout, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_tickets_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in sequence, and each writes id first. If tvTax is missing, for example, the
    // block exits with id equal to R.id.tvTax, and the tvTicketsNumber, tvTitle1 and tvTitle2
    // lookups never run.
    missingId: {
      id = R.id.btnProceed;
      OneButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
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

      id = R.id.tvSumTitle;
      OneTextView tvSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTitle == null) {
        break missingId;
      }

      id = R.id.tvSumValue;
      OneTextView tvSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumValue == null) {
        break missingId;
      }

      id = R.id.tvTax;
      OneTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTicketsNumber;
      OneTextView tvTicketsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      OneTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      OneTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root cast comes after every lookup; a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentTicketsPickerBinding((ConstraintLayout) rootView, btnProceed, clBackground,
          recycler, tvHeadline, tvSumTitle, tvSumValue, tvTax, tvTicketsNumber, tvTitle1, tvTitle2);
    }
    // Labels and local variables live in separate namespaces, so the String can reuse the name
    // missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
