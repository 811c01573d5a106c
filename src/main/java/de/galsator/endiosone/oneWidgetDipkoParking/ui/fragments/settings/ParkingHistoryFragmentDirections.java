/*
 * Navigation request that leaves the parking history: the detail of one ticket, with whether it
 * is an active one.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDipkoParking.R;
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcess;

/**
 * Has only static factories; the private constructor keeps it from being created.
 */
public class ParkingHistoryFragmentDirections {
  private ParkingHistoryFragmentDirections() {
  }

  /**
   * Always puts both "process" and "isActiveTicket", the two keys
   * TicketDetailFragmentArgs.fromBundle requires, so that check passes for directions made here.
   */
  @NonNull
  public static NavDirections parkingHistoryToTicketDetail(@NonNull ParkingProcess process,
      boolean isActiveTicket) {
    final Bundle arguments = new Bundle();
    arguments.putParcelable("process", process);
    arguments.putBoolean("isActiveTicket", isActiveTicket);
    // getArguments hands back the same Bundle instance on every call.
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.parkingHistoryToTicketDetail;
      }

      @Override
      @NonNull
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}
