/*
 * Binds the fragment_anyline_additional_info layout to typed fields: a LinearLayout root holding a
 * contacts container, a next button, and policy and title text views. Callers either inflate
 * through one of the inflate overloads or pass an already inflated view to bind. Every path ends
 * in bind, which resolves the four children in a fixed order. It then either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find.
 */
package de.galsator.oneWidgetAnyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnyline.R;

/**
 * The type Fragment anyline additional info binding.
 */
public final class FragmentAnylineAdditionalInfoBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; its four children are also reachable through the
   * public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Fragment anyline additional info contacts container.
   */
  @NonNull
  public final LinearLayout fragmentAnylineAdditionalInfoContactsContainer;

  /**
   * The Fragment anyline additional info next.
   */
  @NonNull
  public final OneButton fragmentAnylineAdditionalInfoNext;

  /**
   * The Fragment anyline additional info policy.
   */
  @NonNull
  public final OneTextView fragmentAnylineAdditionalInfoPolicy;

  /**
   * The Fragment anyline additional info title.
   */
  @NonNull
  public final OneTextView fragmentAnylineAdditionalInfoTitle;

  /**
   * Called only from bind once all four views were found, so no field is ever null.
   */
  private FragmentAnylineAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentAnylineAdditionalInfoContactsContainer,
      @NonNull OneButton fragmentAnylineAdditionalInfoNext,
      @NonNull OneTextView fragmentAnylineAdditionalInfoPolicy,
      @NonNull OneTextView fragmentAnylineAdditionalInfoTitle) {
    this.rootView = rootView;
    this.fragmentAnylineAdditionalInfoContactsContainer = fragmentAnylineAdditionalInfoContactsContainer;
    this.fragmentAnylineAdditionalInfoNext = fragmentAnylineAdditionalInfoNext;
    this.fragmentAnylineAdditionalInfoPolicy = fragmentAnylineAdditionalInfoPolicy;
    this.fragmentAnylineAdditionalInfoTitle = fragmentAnylineAdditionalInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment anyline additional info binding.
   *
   * @param inflater the inflater
   * @return the fragment anyline additional info binding
   */
  @NonNull
  public static FragmentAnylineAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from XML are not turned into
    // layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment anyline additional info binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment anyline additional info binding
   */
  @NonNull
  public static FragmentAnylineAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // and return the layout's own root; the view is added by hand below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_anyline_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is absent the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Bind fragment anyline additional info binding.
   *
   * @param rootView the root view
   * @return the fragment anyline additional info binding
   */
  @NonNull
  public static FragmentAnylineAdditionalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in a fixed order, and each one sets id before it runs. The first lookup that
    // comes back null breaks out with id still set, so only that id is reported. If both the
    // policy and title views were absent, the message would name the policy id.
    missingId: {
      id = R.id.fragment_anyline_additional_info_contacts_container;
      LinearLayout fragmentAnylineAdditionalInfoContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineAdditionalInfoContactsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_additional_info_next;
      OneButton fragmentAnylineAdditionalInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineAdditionalInfoNext == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_additional_info_policy;
      OneTextView fragmentAnylineAdditionalInfoPolicy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineAdditionalInfoPolicy == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_additional_info_title;
      OneTextView fragmentAnylineAdditionalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineAdditionalInfoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout.
      return new FragmentAnylineAdditionalInfoBinding((LinearLayout) rootView,
          fragmentAnylineAdditionalInfoContactsContainer, fragmentAnylineAdditionalInfoNext,
          fragmentAnylineAdditionalInfoPolicy, fragmentAnylineAdditionalInfoTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
