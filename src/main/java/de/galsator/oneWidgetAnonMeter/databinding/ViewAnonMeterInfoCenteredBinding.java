/*
 * Binds the view_anon_meter_info_centered layout, whose root is a ScrollView, to typed fields.
 * inflate builds the tree and passes the root to bind, which checks six required children and
 * builds the binding through the private constructor. The root is stored twice: as the private
 * rootView returned by getRoot and as the public scrollViewParent, both the same object.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnonMeter.R;

public final class ViewAnonMeterInfoCenteredBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * The same object as the root, exposed publicly; it is taken from rootView itself rather than
   * looked up by id, so it is never reported missing.
   */
  public final ScrollView scrollViewParent;

  @NonNull
  public final OneButton viewAnonMeterInfoCenteredButton;

  @NonNull
  public final OneButton viewAnonMeterInfoCenteredButtonExit;

  @NonNull
  public final OneTextView viewAnonMeterInfoCenteredDescription;

  @NonNull
  public final ImageView viewAnonMeterInfoCenteredImage;

  @NonNull
  public final ProgressBar viewAnonMeterInfoCenteredProgressBar;

  @NonNull
  public final OneTextView viewAnonMeterInfoCenteredTitle;

  private ViewAnonMeterInfoCenteredBinding(@NonNull ScrollView rootView,
      ScrollView scrollViewParent, @NonNull OneButton viewAnonMeterInfoCenteredButton,
      @NonNull OneButton viewAnonMeterInfoCenteredButtonExit,
      @NonNull OneTextView viewAnonMeterInfoCenteredDescription,
      @NonNull ImageView viewAnonMeterInfoCenteredImage,
      @NonNull ProgressBar viewAnonMeterInfoCenteredProgressBar,
      @NonNull OneTextView viewAnonMeterInfoCenteredTitle) {
    this.rootView = rootView;
    this.scrollViewParent = scrollViewParent;
    this.viewAnonMeterInfoCenteredButton = viewAnonMeterInfoCenteredButton;
    this.viewAnonMeterInfoCenteredButtonExit = viewAnonMeterInfoCenteredButtonExit;
    this.viewAnonMeterInfoCenteredDescription = viewAnonMeterInfoCenteredDescription;
    this.viewAnonMeterInfoCenteredImage = viewAnonMeterInfoCenteredImage;
    this.viewAnonMeterInfoCenteredProgressBar = viewAnonMeterInfoCenteredProgressBar;
    this.viewAnonMeterInfoCenteredTitle = viewAnonMeterInfoCenteredTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnonMeterInfoCenteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnonMeterInfoCenteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root; the parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.view_anon_meter_info_centered, parent, false);
    if (attachToParent) {
      // A null parent is allowed only with attachToParent false; with true, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnonMeterInfoCenteredBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a ScrollView fails with
      // ClassCastException before a missing child could be reported.
      ScrollView scrollViewParent = (ScrollView) rootView;

      id = R.id.view_anon_meter_info_centered_button;
      OneButton viewAnonMeterInfoCenteredButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterInfoCenteredButton == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_info_centered_button_exit;
      OneButton viewAnonMeterInfoCenteredButtonExit = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterInfoCenteredButtonExit == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_info_centered_description;
      OneTextView viewAnonMeterInfoCenteredDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterInfoCenteredDescription == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_info_centered_image;
      // A view with this id that is not an ImageView fails with ClassCastException at this
      // assignment instead of taking the missing-view path.
      ImageView viewAnonMeterInfoCenteredImage = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterInfoCenteredImage == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_info_centered_progress_bar;
      ProgressBar viewAnonMeterInfoCenteredProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterInfoCenteredProgressBar == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_info_centered_title;
      OneTextView viewAnonMeterInfoCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterInfoCenteredTitle == null) {
        break missingId;
      }

      // This cast repeats the one already done for scrollViewParent, so it cannot fail here; both
      // arguments are the same view.
      return new ViewAnonMeterInfoCenteredBinding((ScrollView) rootView, scrollViewParent,
          viewAnonMeterInfoCenteredButton, viewAnonMeterInfoCenteredButtonExit,
          viewAnonMeterInfoCenteredDescription, viewAnonMeterInfoCenteredImage,
          viewAnonMeterInfoCenteredProgressBar, viewAnonMeterInfoCenteredTitle);
    }
    // id holds the last id tried, which is the missing one, so a layout without the exit button
    // yields a message ending in id/view_anon_meter_info_centered_button_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
