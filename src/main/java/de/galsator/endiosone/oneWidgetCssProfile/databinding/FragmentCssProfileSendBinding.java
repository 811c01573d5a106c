/*
 * Binds the send screen layout, a LinearLayout root with an image, a title and a subtitle text
 * view. inflate() loads the layout detached, attaches it to parent on request and passes it to
 * bind(). bind() looks up the three children by id in the order image, subtitle, title before
 * building the holder, so all three fields are non-null on any instance.
 */
package de.galsator.endiosone.oneWidgetCssProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCssProfile.R;

public final class FragmentCssProfileSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentSendImage;

  @NonNull
  public final OneTextView fragmentSendSubtitle;

  @NonNull
  public final OneTextView fragmentSendTitle;

  private FragmentCssProfileSendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentSendImage, @NonNull OneTextView fragmentSendSubtitle,
      @NonNull OneTextView fragmentSendTitle) {
    this.rootView = rootView;
    this.fragmentSendImage = fragmentSendImage;
    this.fragmentSendSubtitle = fragmentSendSubtitle;
    this.fragmentSendTitle = fragmentSendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssProfileSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssProfileSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_css_profile_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssProfileSendBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still set to the failing view's id.
    // For example, if the subtitle is absent, the image found just before is discarded and the
    // title is never looked up.
    missingId: {
      id = R.id.fragment_send_image;
      ImageView fragmentSendImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendImage == null) {
        break missingId;
      }

      id = R.id.fragment_send_subtitle;
      OneTextView fragmentSendSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_send_title;
      OneTextView fragmentSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all three lookups succeed.
      return new FragmentCssProfileSendBinding((LinearLayout) rootView, fragmentSendImage,
          fragmentSendSubtitle, fragmentSendTitle);
    }
    // The numeric id is turned into its resource name, so the exception identifies the absent view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
