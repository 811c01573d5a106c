/*
 * Binds the fragment_garbage_types_settings layout, whose root is a CoordinatorLayout, to fourteen
 * typed fields. These are buttons, texts, a ScrollView, a progress bar inside a FrameLayout, a
 * nested ConstraintLayout and a OneBottomDialog. inflate builds the tree and calls bind. bind
 * resolves the thirteen child ids one after another and only constructs the binding when every one
 * is found. The first id that finds no view stops the search and is reported in the thrown
 * exception, so callers can rely on every public field being non-null.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.onedialog.OneBottomDialog;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

/**
 * A ViewBinding implementation for the "R.layout.fragment_garbage_types_settings" layout file.
 */
public final class FragmentGarbageTypesSettingsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the ConstraintLayout roots of the other menu screens,
   * because bind casts the inflated root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OneButton btnExportToCalendar;

  @NonNull
  public final OneButton buttonContinue;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout flProgressBar;

  /**
   * Field name is the camel-case form of the snake-case id
   * R.id.fragment_garbage_settings_bottom_dialog that bind looks up for it.
   */
  @NonNull
  public final OneBottomDialog fragmentGarbageSettingsBottomDialog;

  @NonNull
  public final OneTextView garbageTypeNote;

  @NonNull
  public final OneTextView garbageTypesHeadline;

  @NonNull
  public final OneTextView garbageTypesText;

  @NonNull
  public final LinearLayout infoParent;

  @NonNull
  public final OneTextView noteTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout typesLayout;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked.
   */
  private FragmentGarbageTypesSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OneButton btnExportToCalendar, @NonNull OneButton buttonContinue,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout flProgressBar,
      @NonNull OneBottomDialog fragmentGarbageSettingsBottomDialog,
      @NonNull OneTextView garbageTypeNote, @NonNull OneTextView garbageTypesHeadline,
      @NonNull OneTextView garbageTypesText, @NonNull LinearLayout infoParent,
      @NonNull OneTextView noteTitle, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView2, @NonNull LinearLayout typesLayout) {
    this.rootView = rootView;
    this.btnExportToCalendar = btnExportToCalendar;
    this.buttonContinue = buttonContinue;
    this.constraintLayout2 = constraintLayout2;
    this.flProgressBar = flProgressBar;
    this.fragmentGarbageSettingsBottomDialog = fragmentGarbageSettingsBottomDialog;
    this.garbageTypeNote = garbageTypeNote;
    this.garbageTypesHeadline = garbageTypesHeadline;
    this.garbageTypesText = garbageTypesText;
    this.infoParent = infoParent;
    this.noteTitle = noteTitle;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.typesLayout = typesLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarbageTypesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarbageTypesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the layout root, not the parent, is returned and
    // bound. With attachToParent true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_garbage_types_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarbageTypesSettingsBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup. So when a null check breaks out of the labeled
    // block, the code after the block knows which view was missing. For example, if progressBar is
    // the first absent view, id is R.id.progressBar at the break, even though scrollView2 and
    // typesLayout were never searched.
    int id;
    missingId: {
      id = R.id.btnExportToCalendar;
      OneButton btnExportToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnExportToCalendar == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      OneButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      // The one id here in snake case; the rename to the camel-case variable is the only place
      // where an id and its field name differ.
      id = R.id.fragment_garbage_settings_bottom_dialog;
      OneBottomDialog fragmentGarbageSettingsBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGarbageSettingsBottomDialog == null) {
        break missingId;
      }

      id = R.id.garbageTypeNote;
      OneTextView garbageTypeNote = ViewBindings.findChildViewById(rootView, id);
      if (garbageTypeNote == null) {
        break missingId;
      }

      id = R.id.garbageTypesHeadline;
      OneTextView garbageTypesHeadline = ViewBindings.findChildViewById(rootView, id);
      if (garbageTypesHeadline == null) {
        break missingId;
      }

      id = R.id.garbageTypesText;
      OneTextView garbageTypesText = ViewBindings.findChildViewById(rootView, id);
      if (garbageTypesText == null) {
        break missingId;
      }

      id = R.id.infoParent;
      LinearLayout infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      OneTextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.typesLayout;
      LinearLayout typesLayout = ViewBindings.findChildViewById(rootView, id);
      if (typesLayout == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The cast to CoordinatorLayout throws
      // ClassCastException if a root of another type was passed to bind.
      return new FragmentGarbageTypesSettingsBinding((CoordinatorLayout) rootView,
          btnExportToCalendar, buttonContinue, constraintLayout2, flProgressBar,
          fragmentGarbageSettingsBottomDialog, garbageTypeNote, garbageTypesHeadline,
          garbageTypesText, infoParent, noteTitle, progressBar, scrollView2, typesLayout);
    }
    // Turns the failing id into its resource name and raises a NullPointerException with it, so a
    // layout missing any bound id fails at bind time rather than on later field use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
