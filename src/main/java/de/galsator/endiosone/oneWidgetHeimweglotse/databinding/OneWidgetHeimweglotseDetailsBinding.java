/*
 * Binds the details layout: a ScrollView root holding a LinearLayout container, title and
 * description text views, an image and a start-scan button. inflate loads the layout detached,
 * adds it to the given parent when asked, and always ends in bind. bind looks up the five child
 * views in a fixed order. It either returns a binding that holds all of them or throws, naming the
 * first id it could not find.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetHeimweglotse.R;

public final class OneWidgetHeimweglotseDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OneTextView scannerDescription;

  @NonNull
  public final ImageView scannerImage;

  @NonNull
  public final OneTextView scannerTitle;

  @NonNull
  public final OneButton startScanButton;

  private OneWidgetHeimweglotseDetailsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container, @NonNull OneTextView scannerDescription,
      @NonNull ImageView scannerImage, @NonNull OneTextView scannerTitle,
      @NonNull OneButton startScanButton) {
    this.rootView = rootView;
    this.container = container;
    this.scannerDescription = scannerDescription;
    this.scannerImage = scannerImage;
    this.scannerTitle = scannerTitle;
    this.startScanButton = startScanButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetHeimweglotseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetHeimweglotseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the root is added is decided by
    // attachToParent.
    View root = inflater.inflate(R.layout.one_widget_heimweglotse_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetHeimweglotseDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that failed.
    // For example, if container and scannerDescription are found but scannerImage is not, the
    // message names scannerImage.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scannerDescription;
      OneTextView scannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (scannerDescription == null) {
        break missingId;
      }

      id = R.id.scannerImage;
      ImageView scannerImage = ViewBindings.findChildViewById(rootView, id);
      if (scannerImage == null) {
        break missingId;
      }

      id = R.id.scannerTitle;
      OneTextView scannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (scannerTitle == null) {
        break missingId;
      }

      id = R.id.startScanButton;
      OneButton startScanButton = ViewBindings.findChildViewById(rootView, id);
      if (startScanButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ScrollView; the child fields are final
      // and public, so callers reach the views directly.
      return new OneWidgetHeimweglotseDetailsBinding((ScrollView) rootView, container,
          scannerDescription, scannerImage, scannerTitle, startScanButton);
    }
    // The resource name is read from the root's resources only on failure, turning the numeric id
    // into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
