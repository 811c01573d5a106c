/*
 * Wraps the change-address screen layout, giving typed, non-null references to its text input,
 * error and heading texts, app bar, coordinator and list. Callers either inflate the layout here
 * or pass an already inflated root to bind, and both routes end in bind. bind looks up every
 * required child once and fails fast if any is absent. The resulting object only holds references
 * fixed at construction, so it stays usable for as long as the view tree it was bound to.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentChangeAddressBinding implements ViewBinding {
  /**
   * Same object as constraintLayout: bind passes the cast root for both, so getRoot and the
   * constraintLayout field return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextInputEditText addressEditText;

  @NonNull
  public final OneTextView addressErrorText;

  @NonNull
  public final OneTextInputLayout addressLayout;

  @NonNull
  public final OneTextView addressSubtitle;

  @NonNull
  public final OneTextView addressTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentChangeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextInputEditText addressEditText, @NonNull OneTextView addressErrorText,
      @NonNull OneTextInputLayout addressLayout, @NonNull OneTextView addressSubtitle,
      @NonNull OneTextView addressTitle, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressErrorText = addressErrorText;
    this.addressLayout = addressLayout;
    this.addressSubtitle = addressSubtitle;
    this.addressTitle = addressTitle;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to be resolved
   * against and the view is left detached.
   */
  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that parent only supplies layout params and attaching stays
    // explicit below; if attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAddressBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so on a break it names the first absent view.
    // Lookups run in this fixed order, so if addressEditText and recyclerView are both missing
    // only addressEditText is reported.
    int id;
    missingId: {
      id = R.id.addressEditText;
      OneTextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.address_error_text;
      OneTextView addressErrorText = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorText == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      OneTextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_subtitle;
      OneTextView addressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSubtitle == null) {
        break missingId;
      }

      id = R.id.address_title;
      OneTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is not looked up by id, because the child search covers only its descendants. The
      // cast throws ClassCastException, not the exception below, if the root is not a
      // ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentChangeAddressBinding((ConstraintLayout) rootView, addressEditText,
          addressErrorText, addressLayout, addressSubtitle, addressTitle, appBarLayout,
          constraintLayout, coordinatorLayout, recyclerView);
    }
    // getResourceName yields the package:type/entry form, so a missing recyclerView ends the
    // message with the package name followed by :id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
