/*
 * Binds the fragment_anon_meter_menu layout: a LinearLayout root with one RecyclerView and one
 * OneTextView below it. inflate builds the tree and hands it to bind, which finds both children by
 * id. bind throws, naming the first absent view, before any binding exists.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnonMeter.R;

public final class FragmentAnonMeterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentAnonMeterMenuRecyclerView;

  @NonNull
  public final OneTextView viewAnonMeterMenuListTitle;

  private FragmentAnonMeterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentAnonMeterMenuRecyclerView,
      @NonNull OneTextView viewAnonMeterMenuListTitle) {
    // Set only from bind, after both lookups returned non-null views.
    this.rootView = rootView;
    this.fragmentAnonMeterMenuRecyclerView = fragmentAnonMeterMenuRecyclerView;
    this.viewAnonMeterMenuListTitle = viewAnonMeterMenuListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonMeterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_anon_meter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // The RecyclerView is checked before the title, so if both are missing the error names
    // fragment_anon_meter_menu_recycler_view.
    missingId: {
      id = R.id.fragment_anon_meter_menu_recycler_view;
      RecyclerView fragmentAnonMeterMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_menu_list_title;
      OneTextView viewAnonMeterMenuListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterMenuListTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAnonMeterMenuBinding((LinearLayout) rootView,
          fragmentAnonMeterMenuRecyclerView, viewAnonMeterMenuListTitle);
    }
    // Reached only through a break; the id's resource name makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
