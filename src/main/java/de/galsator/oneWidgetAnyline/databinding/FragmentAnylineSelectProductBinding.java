/*
 * Inflates the select-product layout, whose root is a RelativeLayout, and holds typed references
 * to its radio group, next button and title so callers need no id lookups. Both inflate overloads
 * end in bind, which looks up every required child and fails on the first missing one. bind can
 * also wrap a view that other code inflated. All references are fixed once the object is built,
 * and getRoot returns the view to display.
 */
package de.galsator.oneWidgetAnyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnyline.R;

public final class FragmentAnylineSelectProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup fragmentAnylineMeterReadingSelectProductItems;

  @NonNull
  public final OneButton fragmentAnylineMeterReadingSelectProductNext;

  @NonNull
  public final OneTextView fragmentAnylineMeterReadingSelectProductTitle;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every view is non-null.
   */
  private FragmentAnylineSelectProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup fragmentAnylineMeterReadingSelectProductItems,
      @NonNull OneButton fragmentAnylineMeterReadingSelectProductNext,
      @NonNull OneTextView fragmentAnylineMeterReadingSelectProductTitle) {
    this.rootView = rootView;
    this.fragmentAnylineMeterReadingSelectProductItems = fragmentAnylineMeterReadingSelectProductItems;
    this.fragmentAnylineMeterReadingSelectProductNext = fragmentAnylineMeterReadingSelectProductNext;
    this.fragmentAnylineMeterReadingSelectProductTitle = fragmentAnylineMeterReadingSelectProductTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnylineSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnylineSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the root still gets layout params from the parent but
    // is not added to it. Attaching is done separately so that bind always receives the layout
    // root itself, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_anyline_select_product, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnylineSelectProductBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of the labelled block and skips the constructor, with id still
    // holding the id that was not found. Lookups run in order, so if both the button and the title
    // are missing, only the button is reported.
    missingId: {
      id = R.id.fragment_anyline_meter_reading_select_product_items;
      RadioGroup fragmentAnylineMeterReadingSelectProductItems = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineMeterReadingSelectProductItems == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_meter_reading_select_product_next;
      OneButton fragmentAnylineMeterReadingSelectProductNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineMeterReadingSelectProductNext == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_meter_reading_select_product_title;
      OneTextView fragmentAnylineMeterReadingSelectProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineMeterReadingSelectProductTitle == null) {
        break missingId;
      }

      // The cast means a root that is not a RelativeLayout throws a ClassCastException here, after
      // all three children were found.
      return new FragmentAnylineSelectProductBinding((RelativeLayout) rootView,
          fragmentAnylineMeterReadingSelectProductItems, fragmentAnylineMeterReadingSelectProductNext,
          fragmentAnylineMeterReadingSelectProductTitle);
    }
    // This is reached only through a break; the numeric id is turned into its full resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
