/*
 * Binds the invoice list fragment layout, exposing the context switch ComposeView, the
 * RecyclerView, two text views and an included loader layout wrapped in its own
 * FragmentLoaderBinding. inflate delegates to bind, which resolves the views in order and builds
 * the binding only when each is found, otherwise throwing NullPointerException with the missing
 * resource name. The nested loader binding is built from the included root, so the loader's views
 * are reached through loaderScreen rather than directly.
 */
package de.galsator.endiosone.oneWidgetInvoices2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetInvoices2.R;

public final class FragmentInvoicesList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView contextSwitch;

  /**
   * A binding rather than a View: the included layout's own views are reached through it.
   */
  @NonNull
  public final FragmentLoaderBinding loaderScreen;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final OneTextView tvGroupLabel;

  @NonNull
  public final OneTextView tvInvoicesSubline;

  private FragmentInvoicesList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView contextSwitch, @NonNull FragmentLoaderBinding loaderScreen,
      @NonNull RecyclerView recycler, @NonNull OneTextView tvGroupLabel,
      @NonNull OneTextView tvInvoicesSubline) {
    this.rootView = rootView;
    this.contextSwitch = contextSwitch;
    this.loaderScreen = loaderScreen;
    this.recycler = recycler;
    this.tvGroupLabel = tvGroupLabel;
    this.tvInvoicesSubline = tvInvoicesSubline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesList2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only; a true attachToParent also requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_invoices_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesList2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.contextSwitch;
      ComposeView contextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contextSwitch == null) {
        break missingId;
      }

      id = R.id.loaderScreen;
      // Looked up as a plain View, since only its presence is checked here before it is handed to
      // the nested binding.
      View loaderScreen = ViewBindings.findChildViewById(rootView, id);
      if (loaderScreen == null) {
        break missingId;
      }
      // Wraps the included root so the loader's views are reached through loaderScreen; this
      // happens before recycler and the text views are looked up.
      FragmentLoaderBinding binding_loaderScreen = FragmentLoaderBinding.bind(loaderScreen);

      id = R.id.recycler;
      // Views after the loader are checked in field order, and the first absent one ends the
      // search with its id kept.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvGroupLabel;
      OneTextView tvGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLabel == null) {
        break missingId;
      }

      id = R.id.tvInvoicesSubline;
      OneTextView tvInvoicesSubline = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicesSubline == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentInvoicesList2Binding((ConstraintLayout) rootView, contextSwitch,
          binding_loaderScreen, recycler, tvGroupLabel, tvInvoicesSubline);
    }
    // id still holds the id of the failed lookup, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
