/*
 * Wraps the fragment_invoices_overview2 layout so callers get its loader, Compose host,
 * RecyclerView and two OneTextView headlines as typed fields instead of repeated lookups. Callers
 * either inflate the layout, which always ends in bind, or pass an already inflated root to bind
 * directly. bind resolves every view once and throws on the first one absent, so a built instance
 * always has all fields set.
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

public final class FragmentInvoicesOverview2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a FragmentLoaderBinding built from the view found under R.id.loaderScreen, not the raw
   * view; that bind casts it to FrameLayout, so any other type there throws ClassCastException.
   */
  @NonNull
  public final FragmentLoaderBinding loaderScreen;

  @NonNull
  public final ComposeView overviewContextSwitch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final OneTextView tvContractHeadline;

  @NonNull
  public final OneTextView tvContractSubline;

  private FragmentInvoicesOverview2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentLoaderBinding loaderScreen, @NonNull ComposeView overviewContextSwitch,
      @NonNull RecyclerView recycler, @NonNull OneTextView tvContractHeadline,
      @NonNull OneTextView tvContractSubline) {
    this.rootView = rootView;
    this.loaderScreen = loaderScreen;
    this.overviewContextSwitch = overviewContextSwitch;
    this.recycler = recycler;
    this.tvContractHeadline = tvContractHeadline;
    this.tvContractSubline = tvContractSubline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesOverview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesOverview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; attaching is done
    // by the explicit addView, which needs a non-null parent when attachToParent is true or it
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invoices_overview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesOverview2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found; the order shown decides which name is reported when several are absent.
    missingId: {
      id = R.id.loaderScreen;
      View loaderScreen = ViewBindings.findChildViewById(rootView, id);
      if (loaderScreen == null) {
        break missingId;
      }
      FragmentLoaderBinding binding_loaderScreen = FragmentLoaderBinding.bind(loaderScreen);

      id = R.id.overviewContextSwitch;
      ComposeView overviewContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (overviewContextSwitch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvContractHeadline;
      OneTextView tvContractHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvContractHeadline == null) {
        break missingId;
      }

      id = R.id.tvContractSubline;
      OneTextView tvContractSubline = ViewBindings.findChildViewById(rootView, id);
      if (tvContractSubline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentInvoicesOverview2Binding((ConstraintLayout) rootView, binding_loaderScreen,
          overviewContextSwitch, recycler, tvContractHeadline, tvContractSubline);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // e.g. one ending in id/recycler when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
