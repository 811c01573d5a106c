/*
 * Binds the lottery question layout, whose root is a LinearLayout, to typed fields for its answer
 * inputs, texts, images, guidelines and background views. The inflate overloads inflate
 * R.layout.fragment_lottery_question and hand the result to bind. bind looks up each required ID
 * in turn and throws with the resource name of the first one missing. The container field is not
 * looked up at all: it is the root view itself, so it and getRoot return the same object.
 */
package de.galsator.endiosone.oneWidgetLottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetLottery.R;

public final class FragmentLotteryQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The free-text answer field, its input layout and the radio group are all required by bind,
   * whichever of them the caller actually uses.
   */
  @NonNull
  public final OneTextInputEditText fragmentLotteryQuestionAnswer;

  @NonNull
  public final OneButton fragmentLotteryQuestionAnswerButton;

  @NonNull
  public final OneTextInputLayout fragmentLotteryQuestionAnswerLayout;

  @NonNull
  public final RadioGroup fragmentLotteryQuestionAnswerRadioGroup;

  @NonNull
  public final AppCompatImageView fragmentLotteryQuestionClose;

  /**
   * Same object as rootView, so changes made through either reference affect the one view.
   */
  @NonNull
  public final LinearLayout fragmentLotteryQuestionContainer;

  @NonNull
  public final OneTextView fragmentLotteryQuestionDescription;

  @NonNull
  public final AppCompatImageView fragmentLotteryQuestionImage;

  @NonNull
  public final OneTextView fragmentLotteryQuestionSubTitle;

  @NonNull
  public final OneTextView fragmentLotteryQuestionText;

  @NonNull
  public final OneTextView fragmentLotteryQuestionTitle;

  /**
   * Guidelines are looked up like any other view and must be present, even though they only serve
   * to position other views.
   */
  @NonNull
  public final Guideline guidelineGradientBottom;

  @NonNull
  public final Guideline guidelineGradientTop;

  /**
   * Typed as plain View, so only View methods are available on the background views without a
   * cast.
   */
  @NonNull
  public final View lotteryQuestionDescriptionBackgroundView;

  @NonNull
  public final View lotteryQuestionTitleBackgroundView;

  /**
   * Private; only bind calls it, after every looked-up view proved non-null.
   */
  private FragmentLotteryQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextInputEditText fragmentLotteryQuestionAnswer,
      @NonNull OneButton fragmentLotteryQuestionAnswerButton,
      @NonNull OneTextInputLayout fragmentLotteryQuestionAnswerLayout,
      @NonNull RadioGroup fragmentLotteryQuestionAnswerRadioGroup,
      @NonNull AppCompatImageView fragmentLotteryQuestionClose,
      @NonNull LinearLayout fragmentLotteryQuestionContainer,
      @NonNull OneTextView fragmentLotteryQuestionDescription,
      @NonNull AppCompatImageView fragmentLotteryQuestionImage,
      @NonNull OneTextView fragmentLotteryQuestionSubTitle, @NonNull OneTextView fragmentLotteryQuestionText,
      @NonNull OneTextView fragmentLotteryQuestionTitle, @NonNull Guideline guidelineGradientBottom,
      @NonNull Guideline guidelineGradientTop, @NonNull View lotteryQuestionDescriptionBackgroundView,
      @NonNull View lotteryQuestionTitleBackgroundView) {
    this.rootView = rootView;
    this.fragmentLotteryQuestionAnswer = fragmentLotteryQuestionAnswer;
    this.fragmentLotteryQuestionAnswerButton = fragmentLotteryQuestionAnswerButton;
    this.fragmentLotteryQuestionAnswerLayout = fragmentLotteryQuestionAnswerLayout;
    this.fragmentLotteryQuestionAnswerRadioGroup = fragmentLotteryQuestionAnswerRadioGroup;
    this.fragmentLotteryQuestionClose = fragmentLotteryQuestionClose;
    this.fragmentLotteryQuestionContainer = fragmentLotteryQuestionContainer;
    this.fragmentLotteryQuestionDescription = fragmentLotteryQuestionDescription;
    this.fragmentLotteryQuestionImage = fragmentLotteryQuestionImage;
    this.fragmentLotteryQuestionSubTitle = fragmentLotteryQuestionSubTitle;
    this.fragmentLotteryQuestionText = fragmentLotteryQuestionText;
    this.fragmentLotteryQuestionTitle = fragmentLotteryQuestionTitle;
    this.guidelineGradientBottom = guidelineGradientBottom;
    this.guidelineGradientTop = guidelineGradientTop;
    this.lotteryQuestionDescriptionBackgroundView = lotteryQuestionDescriptionBackgroundView;
    this.lotteryQuestionTitleBackgroundView = lotteryQuestionTitleBackgroundView;
  }

  /**
   * Returns the same LinearLayout that fragmentLotteryQuestionContainer holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout parameters are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the root rather than the parent and
    // bind receives the right view. A given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_lottery_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this layout; it is cast twice, once for the
   * container and once for the root field.
   */
  @NonNull
  public static FragmentLotteryQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.fragment_lottery_question_answer;
      OneTextInputEditText fragmentLotteryQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_question_answer_button;
      OneButton fragmentLotteryQuestionAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryQuestionAnswerButton == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_question_answer_layout;
      OneTextInputLayout fragmentLotteryQuestionAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryQuestionAnswerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_question_answer_radio_group;
      RadioGroup fragmentLotteryQuestionAnswerRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryQuestionAnswerRadioGroup == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_question_close;
      AppCompatImageView fragmentLotteryQuestionClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryQuestionClose == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of looked up, because the child
      // search would not match the root's own ID. A root of another type throws a
      // ClassCastException here, before the remaining lookups run.
      LinearLayout fragmentLotteryQuestionContainer = (LinearLayout) rootView;

      id = R.id.fragment_lottery_question_description;
      OneTextView fragmentLotteryQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryQuestionDescription == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_question_image;
      AppCompatImageView fragmentLotteryQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryQuestionImage == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_question_sub_title;
      OneTextView fragmentLotteryQuestionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryQuestionSubTitle == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_question_text;
      OneTextView fragmentLotteryQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryQuestionText == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_question_title;
      OneTextView fragmentLotteryQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryQuestionTitle == null) {
        break missingId;
      }

      // Guidelines and background views come last in lookup order, so they are reported missing
      // only after all question views were found.
      id = R.id.guideline_gradient_bottom;
      Guideline guidelineGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGradientBottom == null) {
        break missingId;
      }

      id = R.id.guideline_gradient_top;
      Guideline guidelineGradientTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGradientTop == null) {
        break missingId;
      }

      id = R.id.lottery_question_description_background_view;
      View lotteryQuestionDescriptionBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryQuestionDescriptionBackgroundView == null) {
        break missingId;
      }

      id = R.id.lottery_question_title_background_view;
      View lotteryQuestionTitleBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryQuestionTitleBackgroundView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is passed both as rootView and as the
      // container argument.
      return new FragmentLotteryQuestionBinding((LinearLayout) rootView,
          fragmentLotteryQuestionAnswer, fragmentLotteryQuestionAnswerButton,
          fragmentLotteryQuestionAnswerLayout, fragmentLotteryQuestionAnswerRadioGroup,
          fragmentLotteryQuestionClose, fragmentLotteryQuestionContainer,
          fragmentLotteryQuestionDescription, fragmentLotteryQuestionImage,
          fragmentLotteryQuestionSubTitle, fragmentLotteryQuestionText, fragmentLotteryQuestionTitle,
          guidelineGradientBottom, guidelineGradientTop, lotteryQuestionDescriptionBackgroundView,
          lotteryQuestionTitleBackgroundView);
    }
    // Converts the ID held at the break into its resource name for the message; the thrown
    // exception means callers never get a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
