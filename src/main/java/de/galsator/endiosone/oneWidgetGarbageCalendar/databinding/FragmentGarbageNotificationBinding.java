/*
 * Connects the views of the fragment_garbage_notification layout to typed fields. inflate builds
 * the view tree and passes its root to bind. bind looks up each required child by id, in a fixed
 * order, and hands them all to the private constructor. If any lookup comes back empty, bind stops
 * at that point and throws, naming the missing id. So any instance that is returned has every
 * field set, and since the fields are final they stay tied to that one view tree.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

/**
 * A ViewBinding implementation for the "R.layout.fragment_garbage_notification" layout file.
 */
public final class FragmentGarbageNotificationBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts the view it receives to that
   * class; it is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout availabilityBackground;

  @NonNull
  public final OneItemInfoRowView dateButtonView;

  @NonNull
  public final OneItemInfoRowView hourButtonView;

  @NonNull
  public final LinearLayout infoParent;

  @NonNull
  public final OneTextView noteSubtitle;

  @NonNull
  public final OneTextView noteTitle;

  @NonNull
  public final LinearLayout notificationSettingsParent;

  @NonNull
  public final OneTextView notificationsSubtitle;

  @NonNull
  public final OneTextView notificationsTitle;

  @NonNull
  public final OneItemInfoRowView pushRadioButtonView;

  @NonNull
  public final OneButton saveNotificationsSettingsButton;

  /**
   * Private so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentGarbageNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout availabilityBackground, @NonNull OneItemInfoRowView dateButtonView,
      @NonNull OneItemInfoRowView hourButtonView, @NonNull LinearLayout infoParent,
      @NonNull OneTextView noteSubtitle, @NonNull OneTextView noteTitle,
      @NonNull LinearLayout notificationSettingsParent, @NonNull OneTextView notificationsSubtitle,
      @NonNull OneTextView notificationsTitle, @NonNull OneItemInfoRowView pushRadioButtonView,
      @NonNull OneButton saveNotificationsSettingsButton) {
    this.rootView = rootView;
    this.availabilityBackground = availabilityBackground;
    this.dateButtonView = dateButtonView;
    this.hourButtonView = hourButtonView;
    this.infoParent = infoParent;
    this.noteSubtitle = noteSubtitle;
    this.noteTitle = noteTitle;
    this.notificationSettingsParent = notificationSettingsParent;
    this.notificationsSubtitle = notificationsSubtitle;
    this.notificationsTitle = notificationsTitle;
    this.pushRadioButtonView = pushRadioButtonView;
    this.saveNotificationsSettingsButton = saveNotificationsSettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout params from the XML are not applied through a
   * parent and nothing is attached; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentGarbageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarbageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so parent only supplies layout params and the call returns the
    // layout's own root rather than the parent. Attaching is done by the explicit addView, so when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_garbage_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarbageNotificationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed. For example, if dateButtonView is absent, availabilityBackground is
    // found, id is then set to R.id.dateButtonView, the null check breaks out, and that id is the
    // one reported.
    int id;
    missingId: {
      id = R.id.availabilityBackground;
      LinearLayout availabilityBackground = ViewBindings.findChildViewById(rootView, id);
      if (availabilityBackground == null) {
        break missingId;
      }

      id = R.id.dateButtonView;
      OneItemInfoRowView dateButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dateButtonView == null) {
        break missingId;
      }

      id = R.id.hourButtonView;
      OneItemInfoRowView hourButtonView = ViewBindings.findChildViewById(rootView, id);
      if (hourButtonView == null) {
        break missingId;
      }

      id = R.id.infoParent;
      LinearLayout infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }

      id = R.id.noteSubtitle;
      OneTextView noteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noteSubtitle == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      OneTextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.notificationSettingsParent;
      LinearLayout notificationSettingsParent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsParent == null) {
        break missingId;
      }

      id = R.id.notificationsSubtitle;
      OneTextView notificationsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSubtitle == null) {
        break missingId;
      }

      id = R.id.notificationsTitle;
      OneTextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.pushRadioButtonView;
      OneItemInfoRowView pushRadioButtonView = ViewBindings.findChildViewById(rootView, id);
      if (pushRadioButtonView == null) {
        break missingId;
      }

      id = R.id.saveNotificationsSettingsButton;
      OneButton saveNotificationsSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveNotificationsSettingsButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new FragmentGarbageNotificationBinding((ConstraintLayout) rootView,
          availabilityBackground, dateButtonView, hourButtonView, infoParent, noteSubtitle,
          noteTitle, notificationSettingsParent, notificationsSubtitle, notificationsTitle,
          pushRadioButtonView, saveNotificationsSettingsButton);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable. A
    // NullPointerException is used to signal the missing view, although nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
