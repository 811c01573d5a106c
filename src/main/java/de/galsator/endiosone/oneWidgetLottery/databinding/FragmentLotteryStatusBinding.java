/*
 * Wraps the fragment_lottery_status layout, whose root is a FrameLayout holding one ProgressBar,
 * so callers get both as typed fields instead of looking them up by id. The inflate overloads
 * create the view tree and hand it to bind. bind finds the progress bar and throws a
 * NullPointerException naming the resource when it is absent; otherwise it builds the immutable
 * holder.
 */
package de.galsator.endiosone.oneWidgetLottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetLottery.R;

public final class FragmentLotteryStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fragmentLotteryStatusProgressBar;

  private FragmentLotteryStatusBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar fragmentLotteryStatusProgressBar) {
    this.rootView = rootView;
    this.fragmentLotteryStatusProgressBar = fragmentLotteryStatusProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters without
    // attaching. Attaching happens only through addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_lottery_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_lottery_status_progress_bar;
      ProgressBar fragmentLotteryStatusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryStatusProgressBar == null) {
        break missingId;
      }

      return new FragmentLotteryStatusBinding((FrameLayout) rootView,
          fragmentLotteryStatusProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
