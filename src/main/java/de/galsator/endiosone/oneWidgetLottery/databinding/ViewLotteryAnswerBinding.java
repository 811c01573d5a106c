/*
 * Wraps the view_lottery_answer layout, whose root is itself a OneItemInfoRowView, so bind needs
 * no id lookup and cannot fail on a missing view, only on a null or wrongly typed root.
 */
package de.galsator.endiosone.oneWidgetLottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetLottery.R;

public final class ViewLotteryAnswerBinding implements ViewBinding {
  @NonNull
  private final OneItemInfoRowView rootView;

  /**
   * Refers to the same object as the root; both fields are set from the single rootView argument.
   */
  @NonNull
  public final OneItemInfoRowView viewLotteryInfoRow;

  private ViewLotteryAnswerBinding(@NonNull OneItemInfoRowView rootView,
      @NonNull OneItemInfoRowView viewLotteryInfoRow) {
    this.rootView = rootView;
    this.viewLotteryInfoRow = viewLotteryInfoRow;
  }

  @Override
  @NonNull
  public OneItemInfoRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lottery_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryAnswerBinding bind(@NonNull View rootView) {
    // The explicit null check throws NullPointerException with the message rootView before the
    // cast. A cast of null would pass silently and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneItemInfoRowView viewLotteryInfoRow = (OneItemInfoRowView) rootView;

    return new ViewLotteryAnswerBinding((OneItemInfoRowView) rootView, viewLotteryInfoRow);
  }
}
