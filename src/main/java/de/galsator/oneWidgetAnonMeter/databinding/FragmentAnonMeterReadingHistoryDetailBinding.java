/*
 * Gives typed access to the reading-history-detail layout. inflate builds the view tree from
 * R.layout.fragment_anon_meter_reading_history_detail and hands its root to bind. bind finds eight
 * descendants by id and passes them, with the root, to the private constructor. The root must be a
 * LinearLayout, and it is stored both as rootView and as fragmentAnonMeterMenuRecyclerView, so
 * those two fields always hold the same object. A binding exists only when every view was found;
 * the first missing id ends in a NullPointerException that names it, so no partly filled object is
 * ever returned.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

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
import de.galsator.oneWidgetAnonMeter.R;

public final class FragmentAnonMeterReadingHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind does not look this up by id; it fills it with the root view itself, so it is the same
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentAnonMeterMenuRecyclerView;

  @NonNull
  public final OneTextView fragmentAnonMeterReadingHistoryDetailAddress;

  @NonNull
  public final ConstraintLayout fragmentAnonMeterReadingHistoryDetailContainer;

  @NonNull
  public final OneTextView fragmentAnonMeterReadingHistoryDetailDate;

  @NonNull
  public final OneTextView fragmentAnonMeterReadingHistoryDetailMeterDescription;

  @NonNull
  public final OneTextView fragmentAnonMeterReadingHistoryDetailMeterNumber;

  @NonNull
  public final RecyclerView fragmentAnonMeterReadingHistoryDetailRecyclerView;

  @NonNull
  public final OneTextView fragmentAnonMeterReadingHistoryDetailTariffName;

  @NonNull
  public final OneTextView fragmentAnonMeterReadingHistoryDetailTitle;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it;
   * all fields are final and are never reassigned.
   */
  private FragmentAnonMeterReadingHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentAnonMeterMenuRecyclerView,
      @NonNull OneTextView fragmentAnonMeterReadingHistoryDetailAddress,
      @NonNull ConstraintLayout fragmentAnonMeterReadingHistoryDetailContainer,
      @NonNull OneTextView fragmentAnonMeterReadingHistoryDetailDate,
      @NonNull OneTextView fragmentAnonMeterReadingHistoryDetailMeterDescription,
      @NonNull OneTextView fragmentAnonMeterReadingHistoryDetailMeterNumber,
      @NonNull RecyclerView fragmentAnonMeterReadingHistoryDetailRecyclerView,
      @NonNull OneTextView fragmentAnonMeterReadingHistoryDetailTariffName,
      @NonNull OneTextView fragmentAnonMeterReadingHistoryDetailTitle) {
    this.rootView = rootView;
    this.fragmentAnonMeterMenuRecyclerView = fragmentAnonMeterMenuRecyclerView;
    this.fragmentAnonMeterReadingHistoryDetailAddress = fragmentAnonMeterReadingHistoryDetailAddress;
    this.fragmentAnonMeterReadingHistoryDetailContainer = fragmentAnonMeterReadingHistoryDetailContainer;
    this.fragmentAnonMeterReadingHistoryDetailDate = fragmentAnonMeterReadingHistoryDetailDate;
    this.fragmentAnonMeterReadingHistoryDetailMeterDescription = fragmentAnonMeterReadingHistoryDetailMeterDescription;
    this.fragmentAnonMeterReadingHistoryDetailMeterNumber = fragmentAnonMeterReadingHistoryDetailMeterNumber;
    this.fragmentAnonMeterReadingHistoryDetailRecyclerView = fragmentAnonMeterReadingHistoryDetailRecyclerView;
    this.fragmentAnonMeterReadingHistoryDetailTariffName = fragmentAnonMeterReadingHistoryDetailTariffName;
    this.fragmentAnonMeterReadingHistoryDetailTitle = fragmentAnonMeterReadingHistoryDetailTitle;
  }

  /**
   * The LinearLayout return type narrows the View required by ViewBinding, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentAnonMeterReadingHistoryDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params are resolved against it;
   * attaching happens separately below. When attachToParent is true, parent must be non-null,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentAnonMeterReadingHistoryDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anon_meter_reading_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a lookup fails the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterReadingHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout fragmentAnonMeterMenuRecyclerView = (LinearLayout) rootView;

      // findChildViewById searches among rootView's children and their descendants. Its result is
      // cast to the declared type at the assignment, so a view found under this id but of another
      // class throws ClassCastException.
      id = R.id.fragment_anon_meter_reading_history_detail_address;
      OneTextView fragmentAnonMeterReadingHistoryDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReadingHistoryDetailAddress == null) {
        // Leaving the labeled block skips the remaining lookups, so only the first missing id in
        // this order is reported. For example, if both the date and the title are absent, the
        // message names the date id.
        break missingId;
      }

      id = R.id.fragment_anon_meter_reading_history_detail_container;
      ConstraintLayout fragmentAnonMeterReadingHistoryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReadingHistoryDetailContainer == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_reading_history_detail_date;
      OneTextView fragmentAnonMeterReadingHistoryDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReadingHistoryDetailDate == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_reading_history_detail_meter_description;
      OneTextView fragmentAnonMeterReadingHistoryDetailMeterDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReadingHistoryDetailMeterDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_reading_history_detail_meter_number;
      OneTextView fragmentAnonMeterReadingHistoryDetailMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReadingHistoryDetailMeterNumber == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_reading_history_detail_recycler_view;
      RecyclerView fragmentAnonMeterReadingHistoryDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReadingHistoryDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_reading_history_detail_tariff_name;
      OneTextView fragmentAnonMeterReadingHistoryDetailTariffName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReadingHistoryDetailTariffName == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_reading_history_detail_title;
      OneTextView fragmentAnonMeterReadingHistoryDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterReadingHistoryDetailTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView is cast again here for the root
      // field, which gives the same object already held in fragmentAnonMeterMenuRecyclerView.
      return new FragmentAnonMeterReadingHistoryDetailBinding((LinearLayout) rootView,
          fragmentAnonMeterMenuRecyclerView, fragmentAnonMeterReadingHistoryDetailAddress,
          fragmentAnonMeterReadingHistoryDetailContainer, fragmentAnonMeterReadingHistoryDetailDate,
          fragmentAnonMeterReadingHistoryDetailMeterDescription,
          fragmentAnonMeterReadingHistoryDetailMeterNumber,
          fragmentAnonMeterReadingHistoryDetailRecyclerView,
          fragmentAnonMeterReadingHistoryDetailTariffName,
          fragmentAnonMeterReadingHistoryDetailTitle);
    }
    // After a break, id still holds the id of the lookup that failed, and getResourceName turns it
    // into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
