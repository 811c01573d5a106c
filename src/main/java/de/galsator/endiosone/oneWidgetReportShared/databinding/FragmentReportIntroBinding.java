/*
 * Binds the fragment_report_intro layout to typed, final fields. inflate builds the tree and
 * passes its root to bind. bind finds the continue button, description, image and title by id and
 * passes them, with the ConstraintLayout root, to the private constructor. The root appears twice,
 * as the private rootView and as the public fragmentReportIntroLayout. The first child that cannot
 * be found stops bind with an exception.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetReportShared.R;

public final class FragmentReportIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as fragmentReportIntroLayout, because bind casts
   * rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton fragmentReportIntroBtnContinue;

  @NonNull
  public final OneTextView fragmentReportIntroDescription;

  @NonNull
  public final AppCompatImageView fragmentReportIntroImage;

  @NonNull
  public final ConstraintLayout fragmentReportIntroLayout;

  @NonNull
  public final OneTextView fragmentReportIntroTitle;

  private FragmentReportIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton fragmentReportIntroBtnContinue,
      @NonNull OneTextView fragmentReportIntroDescription,
      @NonNull AppCompatImageView fragmentReportIntroImage,
      @NonNull ConstraintLayout fragmentReportIntroLayout,
      @NonNull OneTextView fragmentReportIntroTitle) {
    this.rootView = rootView;
    this.fragmentReportIntroBtnContinue = fragmentReportIntroBtnContinue;
    this.fragmentReportIntroDescription = fragmentReportIntroDescription;
    this.fragmentReportIntroImage = fragmentReportIntroImage;
    this.fragmentReportIntroLayout = fragmentReportIntroLayout;
    this.fragmentReportIntroTitle = fragmentReportIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportIntroBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.fragment_report_intro_btn_continue;
      // Checks run in field order. If the description is missing, id is
      // fragment_report_intro_description at the break, and the image and title are never looked
      // up.
      OneButton fragmentReportIntroBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportIntroBtnContinue == null) {
        break missingId;
      }

      id = R.id.fragment_report_intro_description;
      OneTextView fragmentReportIntroDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportIntroDescription == null) {
        break missingId;
      }

      id = R.id.fragment_report_intro_image;
      AppCompatImageView fragmentReportIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportIntroImage == null) {
        break missingId;
      }

      // The root needs no lookup and does not change id, so it can never be the cause of the
      // break; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout fragmentReportIntroLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_report_intro_title;
      OneTextView fragmentReportIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportIntroTitle == null) {
        break missingId;
      }

      return new FragmentReportIntroBinding((ConstraintLayout) rootView,
          fragmentReportIntroBtnContinue, fragmentReportIntroDescription, fragmentReportIntroImage,
          fragmentReportIntroLayout, fragmentReportIntroTitle);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
