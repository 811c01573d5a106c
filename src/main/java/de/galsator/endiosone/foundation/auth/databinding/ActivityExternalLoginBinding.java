/*
 * Gives typed access to the progress bar and web view of the external login layout. inflate
 * creates the tree without attaching it, optionally adds it to the parent, then calls bind, which
 * resolves the children in field order and stores them in final fields.
 */
package de.galsator.endiosone.foundation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.auth.R;

public final class ActivityExternalLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar activityExternalLoginProgressBar;

  @NonNull
  public final WebView activityExternalLoginWebView;

  private ActivityExternalLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar activityExternalLoginProgressBar,
      @NonNull WebView activityExternalLoginWebView) {
    this.rootView = rootView;
    this.activityExternalLoginProgressBar = activityExternalLoginProgressBar;
    this.activityExternalLoginWebView = activityExternalLoginWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent, so the root gets no layout params from a container
   * and is never attached.
   */
  @NonNull
  public static ActivityExternalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_external_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out leaves it naming the view
    // that failed; if the progress bar is absent, the web view is never looked up.
    missingId: {
      id = R.id.activity_external_login_progress_bar;
      ProgressBar activityExternalLoginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityExternalLoginProgressBar == null) {
        break missingId;
      }

      id = R.id.activity_external_login_web_view;
      WebView activityExternalLoginWebView = ViewBindings.findChildViewById(rootView, id);
      if (activityExternalLoginWebView == null) {
        break missingId;
      }

      return new ActivityExternalLoginBinding((ConstraintLayout) rootView,
          activityExternalLoginProgressBar, activityExternalLoginWebView);
    }
    // getResourceName gives the package:type/entry form, so the message ends with
    // id/activity_external_login_web_view when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
