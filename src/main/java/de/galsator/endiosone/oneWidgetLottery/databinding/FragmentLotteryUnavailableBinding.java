/*
 * Binds the fragment_lottery_unavailable layout to final typed fields: a ScrollView root holding a
 * container, a headline, a description, an image and a time layout with start and end texts.
 * Either inflate overload produces the view tree and passes it to bind. bind resolves all seven
 * children by id in a fixed order before the constructor runs, so a constructed binding always has
 * every field set. The binding holds no state beyond these references.
 */
package de.galsator.endiosone.oneWidgetLottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetLottery.R;

public final class FragmentLotteryUnavailableBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout fragmentLotteryNotStartedContainer;

  @NonNull
  public final OneTextView fragmentLotteryUnavailableDescription;

  @NonNull
  public final OneTextView fragmentLotteryUnavailableHeadline;

  @NonNull
  public final AppCompatImageView fragmentLotteryUnavailableImage;

  @NonNull
  public final OneTextView fragmentLotteryUnavailableTimeEnd;

  @NonNull
  public final LinearLayout fragmentLotteryUnavailableTimeLayout;

  @NonNull
  public final OneTextView fragmentLotteryUnavailableTimeStart;

  private FragmentLotteryUnavailableBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout fragmentLotteryNotStartedContainer,
      @NonNull OneTextView fragmentLotteryUnavailableDescription,
      @NonNull OneTextView fragmentLotteryUnavailableHeadline,
      @NonNull AppCompatImageView fragmentLotteryUnavailableImage,
      @NonNull OneTextView fragmentLotteryUnavailableTimeEnd,
      @NonNull LinearLayout fragmentLotteryUnavailableTimeLayout,
      @NonNull OneTextView fragmentLotteryUnavailableTimeStart) {
    this.rootView = rootView;
    this.fragmentLotteryNotStartedContainer = fragmentLotteryNotStartedContainer;
    this.fragmentLotteryUnavailableDescription = fragmentLotteryUnavailableDescription;
    this.fragmentLotteryUnavailableHeadline = fragmentLotteryUnavailableHeadline;
    this.fragmentLotteryUnavailableImage = fragmentLotteryUnavailableImage;
    this.fragmentLotteryUnavailableTimeEnd = fragmentLotteryUnavailableTimeEnd;
    this.fragmentLotteryUnavailableTimeLayout = fragmentLotteryUnavailableTimeLayout;
    this.fragmentLotteryUnavailableTimeStart = fragmentLotteryUnavailableTimeStart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. Attaching is done by addView
    // afterwards, so the returned view is always the inflated layout root, which bind needs to
    // cast to ScrollView; passing true would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.fragment_lottery_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryUnavailableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names exactly the first view that was not found. For example, if the headline is absent, the
    // container and description checks pass, the checks stop at the headline, and the exception
    // reports fragment_lottery_unavailable_headline.
    missingId: {
      id = R.id.fragment_lottery_not_started_container;
      LinearLayout fragmentLotteryNotStartedContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryNotStartedContainer == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_unavailable_description;
      OneTextView fragmentLotteryUnavailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryUnavailableDescription == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_unavailable_headline;
      OneTextView fragmentLotteryUnavailableHeadline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryUnavailableHeadline == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_unavailable_image;
      AppCompatImageView fragmentLotteryUnavailableImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryUnavailableImage == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_unavailable_time_end;
      OneTextView fragmentLotteryUnavailableTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryUnavailableTimeEnd == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_unavailable_time_layout;
      LinearLayout fragmentLotteryUnavailableTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryUnavailableTimeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_unavailable_time_start;
      OneTextView fragmentLotteryUnavailableTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryUnavailableTimeStart == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The ScrollView cast throws
      // ClassCastException if bind is given a root of another type.
      return new FragmentLotteryUnavailableBinding((ScrollView) rootView,
          fragmentLotteryNotStartedContainer, fragmentLotteryUnavailableDescription,
          fragmentLotteryUnavailableHeadline, fragmentLotteryUnavailableImage,
          fragmentLotteryUnavailableTimeEnd, fragmentLotteryUnavailableTimeLayout,
          fragmentLotteryUnavailableTimeStart);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error message
    // points at the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
