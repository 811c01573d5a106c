/*
 * Binds a small layout that has a LinearLayout root and one required subtitle text view. inflate
 * builds the layout and passes its root to bind, which looks up the subtitle and throws if it is
 * absent, so a returned instance always has both references set.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnylineDigital.R;

public final class ViewAnylineDigitalAdditionInfoDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView fragmentAnylineDigitalAdditionalInfoSubtitle;

  private ViewAnylineDigitalAdditionInfoDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView fragmentAnylineDigitalAdditionalInfoSubtitle) {
    this.rootView = rootView;
    this.fragmentAnylineDigitalAdditionalInfoSubtitle = fragmentAnylineDigitalAdditionalInfoSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnylineDigitalAdditionInfoDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnylineDigitalAdditionInfoDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's root and not parent; attaching is done
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_anyline_digital_addition_info_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnylineDigitalAdditionInfoDescriptionBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: the check below throws directly.
    int id = R.id.fragment_anyline_digital_additional_info_subtitle;
    OneTextView fragmentAnylineDigitalAdditionalInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
    if (fragmentAnylineDigitalAdditionalInfoSubtitle == null) {
      // The message carries the id's full package:type/entry resource name, so the exception names
      // the subtitle view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException unless rootView is a LinearLayout, so bind needs the
    // layout's root.
    return new ViewAnylineDigitalAdditionInfoDescriptionBinding((LinearLayout) rootView,
        fragmentAnylineDigitalAdditionalInfoSubtitle);
  }
}
