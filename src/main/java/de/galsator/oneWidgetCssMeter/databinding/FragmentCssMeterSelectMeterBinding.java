/*
 * Gives typed references to the views of the meter selection layout: a ComposeView, a description
 * and a title text, and a RecyclerView, with a LinearLayout root. inflate builds the tree from
 * fragment_css_meter_select_meter and passes it to bind. bind resolves the four children in order
 * and throws for the first missing one instead of returning a partial binding.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterSelectMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView embedding Compose content in this View-based layout; the binding holds the
   * reference and sets no content.
   */
  @NonNull
  public final ComposeView fragmentCssMeterSelectMeterContextSwitch;

  @NonNull
  public final OneTextView fragmentCssMeterSelectMeterDescription;

  @NonNull
  public final RecyclerView fragmentCssMeterSelectMeterRecyclerView;

  @NonNull
  public final OneTextView fragmentCssMeterSelectMeterTitle;

  /**
   * Private, so every instance comes from bind, and all four children are known to be non-null.
   */
  private FragmentCssMeterSelectMeterBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView fragmentCssMeterSelectMeterContextSwitch,
      @NonNull OneTextView fragmentCssMeterSelectMeterDescription,
      @NonNull RecyclerView fragmentCssMeterSelectMeterRecyclerView,
      @NonNull OneTextView fragmentCssMeterSelectMeterTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterSelectMeterContextSwitch = fragmentCssMeterSelectMeterContextSwitch;
    this.fragmentCssMeterSelectMeterDescription = fragmentCssMeterSelectMeterDescription;
    this.fragmentCssMeterSelectMeterRecyclerView = fragmentCssMeterSelectMeterRecyclerView;
    this.fragmentCssMeterSelectMeterTitle = fragmentCssMeterSelectMeterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterSelectMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null; either way parent only lends layout params
   * during inflation, and the view is added afterwards.
   */
  @NonNull
  public static FragmentCssMeterSelectMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_css_meter_select_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires a LinearLayout root; it runs after the lookups, so a missing child is
   * reported before a wrong root type.
   */
  @NonNull
  public static FragmentCssMeterSelectMeterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups go context switch, description, recycler view, title; each sets id first so the
    // error path knows which one failed.
    missingId: {
      id = R.id.fragment_css_meter_select_meter_context_switch;
      ComposeView fragmentCssMeterSelectMeterContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterSelectMeterContextSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_select_meter_description;
      OneTextView fragmentCssMeterSelectMeterDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterSelectMeterDescription == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_select_meter_recycler_view;
      RecyclerView fragmentCssMeterSelectMeterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterSelectMeterRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_select_meter_title;
      OneTextView fragmentCssMeterSelectMeterTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterSelectMeterTitle == null) {
        break missingId;
      }

      return new FragmentCssMeterSelectMeterBinding((LinearLayout) rootView,
          fragmentCssMeterSelectMeterContextSwitch, fragmentCssMeterSelectMeterDescription,
          fragmentCssMeterSelectMeterRecyclerView, fragmentCssMeterSelectMeterTitle);
    }
    // With the context switch and description found but no recycler view, id is
    // fragment_css_meter_select_meter_recycler_view, and the thrown NullPointerException names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
