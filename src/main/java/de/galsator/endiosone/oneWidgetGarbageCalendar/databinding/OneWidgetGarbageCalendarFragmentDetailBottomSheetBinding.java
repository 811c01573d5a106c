/*
 * Binds the detail bottom-sheet layout, whose LinearLayout root holds one required child, the
 * show-all button. inflate builds the tree and delegates to bind, which checks that the button
 * exists before constructing the binding. As a result, showAllButton is never null on a returned
 * instance.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

public final class OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneButton showAllButton;

  private OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull OneButton showAllButton) {
    this.rootView = rootView;
    this.showAllButton = showAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_garbage_calendar_fragment_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block routes a missing button to the shared error
    // path below, where id equals R.id.showAllButton.
    missingId: {
      id = R.id.showAllButton;
      OneButton showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other type throws
      // ClassCastException.
      return new OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding((LinearLayout) rootView,
          showAllButton);
    }
    // The resource name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
