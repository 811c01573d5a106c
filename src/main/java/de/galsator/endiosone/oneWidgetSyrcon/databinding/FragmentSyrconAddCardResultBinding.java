/*
 * Holds typed references to the views of the fragment_syrcon_add_card_result layout: a FrameLayout
 * root, a OneInfoView and a ProgressBar. Both inflate overloads end in bind, and bind can also be
 * called on a view inflated elsewhere. bind resolves each required child in a fixed order and
 * builds the instance only when every lookup succeeds, so a binding never carries a null view.
 */
package de.galsator.endiosone.oneWidgetSyrcon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetSyrcon.R;

public final class FragmentSyrconAddCardResultBinding implements ViewBinding {
  /**
   * This is the view passed to bind. bind casts it to FrameLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OneInfoView syrconAddCardResultContent;

  @NonNull
  public final ProgressBar syrconAddCardResultProgress;

  private FragmentSyrconAddCardResultBinding(@NonNull FrameLayout rootView,
      @NonNull OneInfoView syrconAddCardResultContent,
      @NonNull ProgressBar syrconAddCardResultProgress) {
    this.rootView = rootView;
    this.syrconAddCardResultContent = syrconAddCardResultContent;
    this.syrconAddCardResultProgress = syrconAddCardResultProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyrconAddCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyrconAddCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for it
    // without adding the view. Attaching is then done by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_syrcon_add_card_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyrconAddCardResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.syrcon_add_card_result_content;
      OneInfoView syrconAddCardResultContent = ViewBindings.findChildViewById(rootView, id);
      if (syrconAddCardResultContent == null) {
        break missingId;
      }

      id = R.id.syrcon_add_card_result_progress;
      ProgressBar syrconAddCardResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (syrconAddCardResultProgress == null) {
        break missingId;
      }

      return new FragmentSyrconAddCardResultBinding((FrameLayout) rootView, syrconAddCardResultContent,
          syrconAddCardResultProgress);
    }
    // id still holds the last id tried. If the content view is found but the progress bar is not,
    // the message ends with the full package:id/entry name of syrcon_add_card_result_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
