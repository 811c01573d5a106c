/*
 * Binds the view_lottery_not_started_time layout, a LinearLayout with a start and an end text, to
 * typed fields. inflate creates the tree, and bind looks up the end text first, then the start
 * text, returning a binding only when both exist.
 */
package de.galsator.endiosone.oneWidgetLottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetLottery.R;

public final class ViewLotteryNotStartedTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * End is declared and looked up before start, so when both are missing the error names
   * view_lottery_not_started_time_end.
   */
  @NonNull
  public final OneTextView viewLotteryNotStartedTimeEnd;

  @NonNull
  public final OneTextView viewLotteryNotStartedTimeStart;

  private ViewLotteryNotStartedTimeBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView viewLotteryNotStartedTimeEnd,
      @NonNull OneTextView viewLotteryNotStartedTimeStart) {
    this.rootView = rootView;
    this.viewLotteryNotStartedTimeEnd = viewLotteryNotStartedTimeEnd;
    this.viewLotteryNotStartedTimeStart = viewLotteryNotStartedTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryNotStartedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryNotStartedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflater returns the inflated
    // LinearLayout; a true value then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_lottery_not_started_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryNotStartedTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_lottery_not_started_time_end;
      OneTextView viewLotteryNotStartedTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewLotteryNotStartedTimeEnd == null) {
        break missingId;
      }

      id = R.id.view_lottery_not_started_time_start;
      OneTextView viewLotteryNotStartedTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (viewLotteryNotStartedTimeStart == null) {
        break missingId;
      }

      return new ViewLotteryNotStartedTimeBinding((LinearLayout) rootView,
          viewLotteryNotStartedTimeEnd, viewLotteryNotStartedTimeStart);
    }
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // filled binding; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
