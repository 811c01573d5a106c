/*
 * The arguments of the ticket detail screen: the parking process shown and whether it is active.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcess;

public class TicketDetailFragmentArgs implements NavArgs {
  private final ParkingProcess process;
  private final boolean isActiveTicket;

  private TicketDetailFragmentArgs(ParkingProcess process, boolean isActiveTicket) {
    this.process = process;
    this.isActiveTicket = isActiveTicket;
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static TicketDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Sets this class's loader on the bundle so that the ParkingProcess parcelable can be
    // unmarshalled when it is read below.
    bundle.setClassLoader(TicketDetailFragmentArgs.class.getClassLoader());
    // Both keys must be present, or the call throws. A key that is present but holds null still
    // passes this check.
    if (!bundle.containsKey("process") || !bundle.containsKey("isActiveTicket")) {
      throw new IllegalArgumentException("Required argument \"process\" or \"isActiveTicket\" is missing");
    }
    // Uses the untyped getParcelable, which is deprecated from API 33 on; hence the warning
    // suppression above. The result is cast to ParkingProcess.
    return new TicketDetailFragmentArgs((ParkingProcess) bundle.getParcelable("process"),
        bundle.getBoolean("isActiveTicket"));
  }

  @NonNull
  public ParkingProcess getProcess() {
    return process;
  }

  public boolean getIsActiveTicket() {
    return isActiveTicket;
  }
}
