/*
 * Inflates the consumption CSS help-list layout, whose root is itself a OneHelpListView. The root
 * is exposed both through getRoot and as invoices2HelpListView. The inflate overloads pass the
 * tree to bind, which does no child lookup: it checks for null, casts and stores the same view in
 * both fields.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.help.list.OneHelpListView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class FragmentConsumptionCssHelpListBinding implements ViewBinding {
  @NonNull
  private final OneHelpListView rootView;

  /**
   * Always the same object as the root; no separate child is looked up.
   */
  @NonNull
  public final OneHelpListView invoices2HelpListView;

  private FragmentConsumptionCssHelpListBinding(@NonNull OneHelpListView rootView,
      @NonNull OneHelpListView invoices2HelpListView) {
    this.rootView = rootView;
    this.invoices2HelpListView = invoices2HelpListView;
  }

  @Override
  @NonNull
  public OneHelpListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssHelpListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssHelpListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_consumption_css_help_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssHelpListBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the holder; the
    // message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a OneHelpListView.
    OneHelpListView invoices2HelpListView = (OneHelpListView) rootView;

    // The same reference fills both constructor parameters, so the two fields can never differ.
    return new FragmentConsumptionCssHelpListBinding(invoices2HelpListView, invoices2HelpListView);
  }
}
