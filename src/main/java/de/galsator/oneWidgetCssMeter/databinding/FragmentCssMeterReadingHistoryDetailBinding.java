/*
 * Gives typed, final references to the views of the reading history detail layout, so a screen can
 * read and fill them without searching the tree each time. Both inflate methods build the view
 * tree and hand its root to bind, and bind can also be called alone on a tree that already exists.
 * bind looks up every required child by id in a fixed order and builds the binding only when all
 * are found; otherwise it throws, naming the first absent one.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterReadingHistoryDetailBinding
    implements
      ViewBinding
{
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself, the same reference as rootView; the list of this screen is
   * fragmentCssMeterReadingHistoryDetailRecyclerView.
   */
  public final LinearLayout fragmentCssMeterMenuRecyclerView;

  public final OneTextView fragmentCssMeterReadingHistoryDetailAddress;

  public final ConstraintLayout fragmentCssMeterReadingHistoryDetailContainer;

  public final OneTextView fragmentCssMeterReadingHistoryDetailDate;

  public final OneTextView fragmentCssMeterReadingHistoryDetailMeterDescription;

  public final OneTextView fragmentCssMeterReadingHistoryDetailMeterNumber;

  public final RecyclerView fragmentCssMeterReadingHistoryDetailRecyclerView;

  public final OneTextView fragmentCssMeterReadingHistoryDetailTariffName;

  public final OneTextView fragmentCssMeterReadingHistoryDetailTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the tree.
   */
  private FragmentCssMeterReadingHistoryDetailBinding(LinearLayout rootView,
      LinearLayout fragmentCssMeterMenuRecyclerView,
      OneTextView fragmentCssMeterReadingHistoryDetailAddress,
      ConstraintLayout fragmentCssMeterReadingHistoryDetailContainer,
      OneTextView fragmentCssMeterReadingHistoryDetailDate,
      OneTextView fragmentCssMeterReadingHistoryDetailMeterDescription,
      OneTextView fragmentCssMeterReadingHistoryDetailMeterNumber,
      RecyclerView fragmentCssMeterReadingHistoryDetailRecyclerView,
      OneTextView fragmentCssMeterReadingHistoryDetailTariffName,
      OneTextView fragmentCssMeterReadingHistoryDetailTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterMenuRecyclerView = fragmentCssMeterMenuRecyclerView;
    this.fragmentCssMeterReadingHistoryDetailAddress = fragmentCssMeterReadingHistoryDetailAddress;
    this.fragmentCssMeterReadingHistoryDetailContainer = fragmentCssMeterReadingHistoryDetailContainer;
    this.fragmentCssMeterReadingHistoryDetailDate = fragmentCssMeterReadingHistoryDetailDate;
    this.fragmentCssMeterReadingHistoryDetailMeterDescription = fragmentCssMeterReadingHistoryDetailMeterDescription;
    this.fragmentCssMeterReadingHistoryDetailMeterNumber = fragmentCssMeterReadingHistoryDetailMeterNumber;
    this.fragmentCssMeterReadingHistoryDetailRecyclerView = fragmentCssMeterReadingHistoryDetailRecyclerView;
    this.fragmentCssMeterReadingHistoryDetailTariffName = fragmentCssMeterReadingHistoryDetailTariffName;
    this.fragmentCssMeterReadingHistoryDetailTitle = fragmentCssMeterReadingHistoryDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root in XML are not applied and
   * nothing is attached; the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentCssMeterReadingHistoryDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentCssMeterReadingHistoryDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater returns the new root instead
    // of the parent, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_css_meter_reading_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast below throws ClassCastException before any child
   * is searched.
   */
  @NonNull
  public static FragmentCssMeterReadingHistoryDetailBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the menu container.
    LinearLayout fragmentCssMeterMenuRecyclerView = (LinearLayout) rootView;

    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Leaving the block on the first null skips the constructor call, so a binding exists only
    // when all eight children were found. A view with the right id but another type fails at its
    // assignment with ClassCastException, because findChildViewById returns a generic type.
    missingId: {
      id = R.id.fragment_css_meter_reading_history_detail_address;
      OneTextView fragmentCssMeterReadingHistoryDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingHistoryDetailAddress == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_history_detail_container;
      ConstraintLayout fragmentCssMeterReadingHistoryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingHistoryDetailContainer == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_history_detail_date;
      OneTextView fragmentCssMeterReadingHistoryDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingHistoryDetailDate == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_history_detail_meter_description;
      OneTextView fragmentCssMeterReadingHistoryDetailMeterDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingHistoryDetailMeterDescription == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_history_detail_meter_number;
      OneTextView fragmentCssMeterReadingHistoryDetailMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingHistoryDetailMeterNumber == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_history_detail_recycler_view;
      RecyclerView fragmentCssMeterReadingHistoryDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingHistoryDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_history_detail_tariff_name;
      OneTextView fragmentCssMeterReadingHistoryDetailTariffName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingHistoryDetailTariffName == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_history_detail_title;
      OneTextView fragmentCssMeterReadingHistoryDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingHistoryDetailTitle == null) {
        break missingId;
      }

      return new FragmentCssMeterReadingHistoryDetailBinding((LinearLayout) rootView,
          fragmentCssMeterMenuRecyclerView, fragmentCssMeterReadingHistoryDetailAddress,
          fragmentCssMeterReadingHistoryDetailContainer, fragmentCssMeterReadingHistoryDetailDate,
          fragmentCssMeterReadingHistoryDetailMeterDescription, fragmentCssMeterReadingHistoryDetailMeterNumber,
          fragmentCssMeterReadingHistoryDetailRecyclerView, fragmentCssMeterReadingHistoryDetailTariffName,
          fragmentCssMeterReadingHistoryDetailTitle);
    }
    // Reached only through a break, with id still set to the failed lookup: if address and
    // container are found but the date view is absent, the message carries the full resource name
    // of fragment_css_meter_reading_history_detail_date.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch thus surfaces as an unchecked exception at bind time, not as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
