/*
 * Binds the eight AppCompatEditText fields of view_anyline_values_layout, named first through
 * eighth. Unlike the other bindings, inflate adds the layout's views straight into a required
 * parent and then binds that parent, so the root is the caller's own ViewGroup rather than a view
 * from this layout. bind finds each edit text by ID below the given root and returns a binding
 * only if all eight exist, else it throws naming the first missing ID.
 */
package de.galsator.oneWidgetAnylineShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.oneWidgetAnylineShared.R;

public final class ViewAnylineValuesLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, typed only as
   * View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText viewAnylineValueEighth;

  @NonNull
  public final AppCompatEditText viewAnylineValueFifth;

  @NonNull
  public final AppCompatEditText viewAnylineValueFirst;

  @NonNull
  public final AppCompatEditText viewAnylineValueFourth;

  @NonNull
  public final AppCompatEditText viewAnylineValueSecond;

  @NonNull
  public final AppCompatEditText viewAnylineValueSeventh;

  @NonNull
  public final AppCompatEditText viewAnylineValueSixth;

  @NonNull
  public final AppCompatEditText viewAnylineValueThird;

  private ViewAnylineValuesLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatEditText viewAnylineValueEighth,
      @NonNull AppCompatEditText viewAnylineValueFifth,
      @NonNull AppCompatEditText viewAnylineValueFirst,
      @NonNull AppCompatEditText viewAnylineValueFourth,
      @NonNull AppCompatEditText viewAnylineValueSecond,
      @NonNull AppCompatEditText viewAnylineValueSeventh,
      @NonNull AppCompatEditText viewAnylineValueSixth,
      @NonNull AppCompatEditText viewAnylineValueThird) {
    this.rootView = rootView;
    this.viewAnylineValueEighth = viewAnylineValueEighth;
    this.viewAnylineValueFifth = viewAnylineValueFifth;
    this.viewAnylineValueFirst = viewAnylineValueFirst;
    this.viewAnylineValueFourth = viewAnylineValueFourth;
    this.viewAnylineValueSecond = viewAnylineValueSecond;
    this.viewAnylineValueSeventh = viewAnylineValueSeventh;
    this.viewAnylineValueSixth = viewAnylineValueSixth;
    this.viewAnylineValueThird = viewAnylineValueThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnylineValuesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and then used as the binding's
    // root; a null from a caller that ignores @NonNull fails here with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because bind works from parent directly.
    inflater.inflate(R.layout.view_anyline_values_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAnylineValuesLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical order of the field names, not in first-to-eighth order, so with
    // view_anyline_value_first and view_anyline_value_fifth both missing, the exception names
    // view_anyline_value_fifth because fifth is checked earlier.
    missingId: {
      id = R.id.view_anyline_value_eighth;
      AppCompatEditText viewAnylineValueEighth = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineValueEighth == null) {
        break missingId;
      }

      id = R.id.view_anyline_value_fifth;
      AppCompatEditText viewAnylineValueFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineValueFifth == null) {
        break missingId;
      }

      id = R.id.view_anyline_value_first;
      AppCompatEditText viewAnylineValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineValueFirst == null) {
        break missingId;
      }

      id = R.id.view_anyline_value_fourth;
      AppCompatEditText viewAnylineValueFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineValueFourth == null) {
        break missingId;
      }

      id = R.id.view_anyline_value_second;
      AppCompatEditText viewAnylineValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineValueSecond == null) {
        break missingId;
      }

      id = R.id.view_anyline_value_seventh;
      AppCompatEditText viewAnylineValueSeventh = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineValueSeventh == null) {
        break missingId;
      }

      id = R.id.view_anyline_value_sixth;
      AppCompatEditText viewAnylineValueSixth = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineValueSixth == null) {
        break missingId;
      }

      id = R.id.view_anyline_value_third;
      AppCompatEditText viewAnylineValueThird = ViewBindings.findChildViewById(rootView, id);
      if (viewAnylineValueThird == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any container type can
      // serve as root.
      return new ViewAnylineValuesLayoutBinding(rootView, viewAnylineValueEighth,
          viewAnylineValueFifth, viewAnylineValueFirst, viewAnylineValueFourth,
          viewAnylineValueSecond, viewAnylineValueSeventh, viewAnylineValueSixth,
          viewAnylineValueThird);
    }
    // Reached only by a break, when id still holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
