/*
 * Gives typed access to the select-meter layout. inflate builds the tree from
 * R.layout.fragment_anon_meter_select_meter and passes the root to bind. bind finds a ComposeView,
 * two text views and a RecyclerView by id, then passes them with the LinearLayout root to the
 * private constructor. A binding is returned only when all four are present; the first missing id
 * ends in a NullPointerException that names it.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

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
import de.galsator.oneWidgetAnonMeter.R;

public final class FragmentAnonMeterSelectMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds only the reference to the ComposeView; the binding sets no content on it.
   */
  @NonNull
  public final ComposeView fragmentAnonMeterSelectMeterContextSwitch;

  @NonNull
  public final OneTextView fragmentAnonMeterSelectMeterDescription;

  @NonNull
  public final RecyclerView fragmentAnonMeterSelectMeterRecyclerView;

  @NonNull
  public final OneTextView fragmentAnonMeterSelectMeterTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the final fields is ever
   * null.
   */
  private FragmentAnonMeterSelectMeterBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView fragmentAnonMeterSelectMeterContextSwitch,
      @NonNull OneTextView fragmentAnonMeterSelectMeterDescription,
      @NonNull RecyclerView fragmentAnonMeterSelectMeterRecyclerView,
      @NonNull OneTextView fragmentAnonMeterSelectMeterTitle) {
    this.rootView = rootView;
    this.fragmentAnonMeterSelectMeterContextSwitch = fragmentAnonMeterSelectMeterContextSwitch;
    this.fragmentAnonMeterSelectMeterDescription = fragmentAnonMeterSelectMeterDescription;
    this.fragmentAnonMeterSelectMeterRecyclerView = fragmentAnonMeterSelectMeterRecyclerView;
    this.fragmentAnonMeterSelectMeterTitle = fragmentAnonMeterSelectMeterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterSelectMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and attaching is done by the
   * explicit addView. That call requires a non-null parent when attachToParent is true and happens
   * before bind can fail.
   */
  @NonNull
  public static FragmentAnonMeterSelectMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anon_meter_select_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterSelectMeterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if the recycler view and the title are both
    // absent, the exception names the recycler view id.
    missingId: {
      id = R.id.fragment_anon_meter_select_meter_context_switch;
      ComposeView fragmentAnonMeterSelectMeterContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterSelectMeterContextSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_select_meter_description;
      OneTextView fragmentAnonMeterSelectMeterDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterSelectMeterDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_select_meter_recycler_view;
      RecyclerView fragmentAnonMeterSelectMeterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterSelectMeterRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_select_meter_title;
      OneTextView fragmentAnonMeterSelectMeterTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterSelectMeterTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a wrong root type shows
      // up as ClassCastException and only when every child exists.
      return new FragmentAnonMeterSelectMeterBinding((LinearLayout) rootView,
          fragmentAnonMeterSelectMeterContextSwitch, fragmentAnonMeterSelectMeterDescription,
          fragmentAnonMeterSelectMeterRecyclerView, fragmentAnonMeterSelectMeterTitle);
    }
    // After a break, id holds the failing lookup's id, which getResourceName turns into the name
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
