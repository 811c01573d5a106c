/*
 * Wraps the fragment_css_meter_confirm layout: a ConstraintLayout root holding a progress bar, a
 * recycler view, a send button and two text views. inflate creates the tree without attaching it,
 * adds it to a parent if asked, then hands it to bind. bind resolves the five children in a fixed
 * order and builds the binding only if all of them exist. The private constructor sets the public
 * final fields once, so a binding keeps the same views for its lifetime.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentCssMeterConfirmProgressBar;

  @NonNull
  public final RecyclerView fragmentCssMeterConfirmRecyclerView;

  @NonNull
  public final OneButton fragmentCssMeterConfirmSendButton;

  @NonNull
  public final OneTextView fragmentCssMeterConfirmText;

  @NonNull
  public final OneTextView fragmentCssMeterConfirmTitle;

  private FragmentCssMeterConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentCssMeterConfirmProgressBar,
      @NonNull RecyclerView fragmentCssMeterConfirmRecyclerView,
      @NonNull OneButton fragmentCssMeterConfirmSendButton,
      @NonNull OneTextView fragmentCssMeterConfirmText,
      @NonNull OneTextView fragmentCssMeterConfirmTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterConfirmProgressBar = fragmentCssMeterConfirmProgressBar;
    this.fragmentCssMeterConfirmRecyclerView = fragmentCssMeterConfirmRecyclerView;
    this.fragmentCssMeterConfirmSendButton = fragmentCssMeterConfirmSendButton;
    this.fragmentCssMeterConfirmText = fragmentCssMeterConfirmText;
    this.fragmentCssMeterConfirmTitle = fragmentCssMeterConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive layout params without adding the view. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_css_meter_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterConfirmBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    // Lookups run in the order written and stop at the first miss, so id names only that view. For
    // example, if both the text and the title are absent, the message reports the text view's ID,
    // not the title's.
    missingId: {
      id = R.id.fragment_css_meter_confirm_progress_bar;
      // findChildViewById searches below rootView, so a root that carries this ID would not
      // satisfy the lookup.
      ProgressBar fragmentCssMeterConfirmProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterConfirmProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_confirm_recycler_view;
      RecyclerView fragmentCssMeterConfirmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterConfirmRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_confirm_send_button;
      OneButton fragmentCssMeterConfirmSendButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterConfirmSendButton == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_confirm_text;
      OneTextView fragmentCssMeterConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterConfirmText == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_confirm_title;
      OneTextView fragmentCssMeterConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterConfirmTitle == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The cast assumes the layout's root is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentCssMeterConfirmBinding((ConstraintLayout) rootView,
          fragmentCssMeterConfirmProgressBar, fragmentCssMeterConfirmRecyclerView,
          fragmentCssMeterConfirmSendButton, fragmentCssMeterConfirmText,
          fragmentCssMeterConfirmTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // can itself throw Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
