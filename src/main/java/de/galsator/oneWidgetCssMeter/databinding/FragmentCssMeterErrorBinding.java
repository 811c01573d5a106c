/*
 * Binds the fragment_css_meter_error layout, whose LinearLayout root contains a ComposeView and a
 * CenteredInfoView. inflate builds the tree detached from any parent, attaches it itself when
 * asked, and passes it to bind. bind requires both children and throws a NullPointerException
 * naming the first one it cannot find.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.oneWidgetCssMeter.R;
import de.galsator.oneWidgetCssMeter.ui.views.CenteredInfoView;

public final class FragmentCssMeterErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView fragmentCssMeterErrorContextSwitch;

  @NonNull
  public final CenteredInfoView fragmentCssMeterErrorInfoView;

  private FragmentCssMeterErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView fragmentCssMeterErrorContextSwitch,
      @NonNull CenteredInfoView fragmentCssMeterErrorInfoView) {
    this.rootView = rootView;
    this.fragmentCssMeterErrorContextSwitch = fragmentCssMeterErrorContextSwitch;
    this.fragmentCssMeterErrorInfoView = fragmentCssMeterErrorInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means bind always receives the
    // inflated root, whether or not it ends up in parent. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_css_meter_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterErrorBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    missingId: {
      // The ComposeView is checked before the info view, so if both are missing only the
      // ComposeView's ID appears in the error.
      id = R.id.fragment_css_meter_error_context_switch;
      ComposeView fragmentCssMeterErrorContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterErrorContextSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_error_info_view;
      CenteredInfoView fragmentCssMeterErrorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterErrorInfoView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type fails here with ClassCastException
      // rather than with the missing-view error.
      return new FragmentCssMeterErrorBinding((LinearLayout) rootView,
          fragmentCssMeterErrorContextSwitch, fragmentCssMeterErrorInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
