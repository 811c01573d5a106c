/*
 * Wraps the view_lottery_answer_item layout, whose only view is its AnswerRadioButton root, so the
 * binding exposes nothing but getRoot, and bind merely checks for null and casts.
 */
package de.galsator.endiosone.oneWidgetLottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetLottery.R;
import de.galsator.oneWidgetLottery.ui.views.AnswerRadioButton;

public final class ViewLotteryAnswerItemBinding implements ViewBinding {
  @NonNull
  private final AnswerRadioButton rootView;

  private ViewLotteryAnswerItemBinding(@NonNull AnswerRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnswerRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because false is passed; with attachToParent true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_lottery_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryAnswerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not an AnswerRadioButton.
    return new ViewLotteryAnswerItemBinding((AnswerRadioButton) rootView);
  }
}
