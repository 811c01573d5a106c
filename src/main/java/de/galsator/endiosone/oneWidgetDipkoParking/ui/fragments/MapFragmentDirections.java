/*
 * Builds the navigation requests that leave the map screen. Each static factory returns an object
 * that carries a navigation action resource id and, when the action takes arguments, a map of
 * named values. The navigation library reads getActionId, then calls getArguments to turn the
 * stored values into a Bundle for the destination. The argument keys written here must match the
 * keys the destination reads, such as "popBackStackOnPlateSelection" in
 * LicencePlatesFragmentArgs.fromBundle and "onlyActiveTickets" in
 * ParkingHistoryFragmentArgs.fromBundle. The nested classes can be changed through their setters,
 * so one instance can be adjusted before it is handed on.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDipkoParking.R;
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcess;
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.ParkingArea;

import java.io.Serializable;
import java.util.HashMap;

public class MapFragmentDirections {
  /**
   * Private, so the class is reached only through its static factories and is never instantiated.
   */
  private MapFragmentDirections() {
  }

  /**
   * The constructor rejects a null area with IllegalArgumentException, so a bad call fails here at
   * the call site and not later when navigating.
   */
  public static MapToInfo mapToInfo(@NonNull ParkingArea area) {
    return new MapToInfo(area);
  }

  /**
   * The url is stored as given and later written with Bundle.putString. A null url is rejected at
   * once.
   */
  public static MapToWebPolicy mapToWebPolicy(@NonNull String url) {
    return new MapToWebPolicy(url);
  }

  /**
   * The settings and search actions carry no arguments, so a plain ActionOnlyNavDirections holding
   * only the action id is enough and no nested class exists for them.
   */
  public static NavDirections mapToSettings() {
    return new ActionOnlyNavDirections(R.id.mapToSettings);
  }

  /**
   * The flag must always be supplied because LicencePlatesFragmentArgs.fromBundle throws when this
   * key is missing and has no default to fall back on.
   */
  public static MapToLicencePlates mapToLicencePlates(boolean popBackStackOnPlateSelection) {
    return new MapToLicencePlates(popBackStackOnPlateSelection);
  }

  /**
   * The flag becomes the required "onlyActiveTickets" argument that ParkingHistoryFragmentArgs
   * reads on the other side.
   */
  public static MapToParkingHistory mapToParkingHistory(boolean onlyActiveTickets) {
    return new MapToParkingHistory(onlyActiveTickets);
  }

  /**
   * Both values are required. The process must be non-null, and isActiveTicket is always stored,
   * so getArguments always yields both keys.
   */
  public static MapToTicketDetail mapToTicketDetail(@NonNull ParkingProcess process,
      boolean isActiveTicket) {
    return new MapToTicketDetail(process, isActiveTicket);
  }

  public static NavDirections mapToSearch() {
    return new ActionOnlyNavDirections(R.id.mapToSearch);
  }

  /**
   * Holds the area argument for the info action. The area stays in the arguments map until
   * getArguments converts it into a Bundle.
   */
  public static class MapToInfo implements NavDirections {
    /**
     * Raw map keyed by argument name with boxed values. Every typed getter casts back from Object,
     * so each key must only ever hold its one declared type.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MapToInfo(@NonNull ParkingArea area) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what keeps
      // a null area out of the map.
      if (area == null) {
        throw new IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("area", area);
    }

    /**
     * Replaces the stored area and returns this, so calls can be chained before navigating. It
     * applies the same null rule as the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public MapToInfo setArea(@NonNull ParkingArea area) {
      if (area == null) {
        throw new IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("area", area);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setter calls made after an earlier getArguments
      // call show up the next time it runs.
      Bundle __result = new Bundle();
      // The constructor always stores this key, so it is present. The check still lets an empty
      // map produce an empty Bundle instead of failing.
      if (arguments.containsKey("area")) {
        ParkingArea area = (ParkingArea) arguments.get("area");
        // The branch depends on the declared type ParkingArea, not on the runtime object. If that
        // type implements Parcelable, the area goes in as a parcelable; otherwise it goes in as a
        // Serializable. A null value also takes the parcelable path, so the key is still written.
        if (Parcelable.class.isAssignableFrom(ParkingArea.class) || area == null) {
          __result.putParcelable("area", Parcelable.class.cast(area));
        } else if (Serializable.class.isAssignableFrom(ParkingArea.class)) {
          __result.putSerializable("area", Serializable.class.cast(area));
        } else {
          // Reached only when ParkingArea is neither Parcelable nor Serializable. The failure
          // appears when the arguments are requested, not when the object is created.
          throw new UnsupportedOperationException(ParkingArea.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The navigation library looks this id up in the navigation graph to find which destination
      // the action leads to.
      return R.id.mapToInfo;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParkingArea getArea() {
      // Unchecked cast from the map. It returns whatever the constructor or setArea stored last,
      // and their null checks keep that value non-null.
      return (ParkingArea) arguments.get("area");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class comparison, so an instance equals only another MapToInfo, never a subclass or
      // a different NavDirections that holds the same arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapToInfo that = (MapToInfo) object;
      // Key presence is compared first, so a missing value and a stored null are told apart before
      // the values themselves are compared.
      if (arguments.containsKey("area") != that.arguments.containsKey("area")) {
        return false;
      }
      if (getArea() != null ? !getArea().equals(that.getArea()) : that.getArea() != null) {
        return false;
      }
      // getActionId returns a constant for this class, so after the class check this comparison
      // cannot change the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the area hash in the same order that equals compares the fields, with a null area
      // counting as 0. For an area hash h, the result is 31 * (31 + h) + actionId.
      result = 31 * result + (getArea() != null ? getArea().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id as a raw resource number and the area through its own toString.
      return "MapToInfo(actionId=" + getActionId() + "){"
          + "area=" + getArea()
          + "}";
    }
  }

  /**
   * Carries the url argument for the web policy action. The url is a String, so getArguments needs
   * no Parcelable or Serializable decision.
   */
  public static class MapToWebPolicy implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MapToWebPolicy(@NonNull String url) {
      // Same run-time null guard as in MapToInfo, because the annotation alone does not stop a
      // null url.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    /**
     * Overwrites the stored url and returns this for chaining. A null url throws before the map is
     * touched.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public MapToWebPolicy setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always set by the constructor, so the Bundle always contains "url".
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.mapToWebPolicy;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      // Unchecked cast. The null checks on both write paths mean this never returns null.
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapToWebPolicy that = (MapToWebPolicy) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // String.equals compares the url text, so two requests built separately with the same url
      // are equal.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a url hash u, the result is 31 * (31 + u) + actionId.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MapToWebPolicy(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }

  /**
   * Carries the popBackStackOnPlateSelection flag, stored boxed as a Boolean in the map.
   */
  public static class MapToLicencePlates implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * A primitive cannot be null, so no check is needed. The value is autoboxed before it goes
     * into the map.
     */
    private MapToLicencePlates(boolean popBackStackOnPlateSelection) {
      this.arguments.put("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
    }

    @NonNull
    public MapToLicencePlates setPopBackStackOnPlateSelection(boolean popBackStackOnPlateSelection) {
      this.arguments.put("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("popBackStackOnPlateSelection")) {
        // The constructor always stores this key, so the unboxing cast finds a Boolean and never
        // null.
        boolean popBackStackOnPlateSelection = (boolean) arguments.get("popBackStackOnPlateSelection");
        __result.putBoolean("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.mapToLicencePlates;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStackOnPlateSelection() {
      // Unboxes the stored Boolean. A missing key would give null and a NullPointerException, but
      // the constructor and the setter both store the key.
      return (boolean) arguments.get("popBackStackOnPlateSelection");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapToLicencePlates that = (MapToLicencePlates) object;
      if (arguments.containsKey("popBackStackOnPlateSelection") != that.arguments.containsKey("popBackStackOnPlateSelection")) {
        return false;
      }
      if (getPopBackStackOnPlateSelection() != that.getPopBackStackOnPlateSelection()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Booleans count as 1 or 0. For example, true gives 31 * 1 + 1 = 32, and the next step gives
      // 31 * 32 + actionId = 992 + actionId.
      result = 31 * result + (getPopBackStackOnPlateSelection() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MapToLicencePlates(actionId=" + getActionId() + "){"
          + "popBackStackOnPlateSelection=" + getPopBackStackOnPlateSelection()
          + "}";
    }
  }

  /**
   * Same layout as MapToLicencePlates, but for the onlyActiveTickets flag sent to the parking
   * history action.
   */
  public static class MapToParkingHistory implements NavDirections {
    private final HashMap arguments = new HashMap();

    private MapToParkingHistory(boolean onlyActiveTickets) {
      this.arguments.put("onlyActiveTickets", onlyActiveTickets);
    }

    @NonNull
    public MapToParkingHistory setOnlyActiveTickets(boolean onlyActiveTickets) {
      this.arguments.put("onlyActiveTickets", onlyActiveTickets);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("onlyActiveTickets")) {
        // The constructor always stores this key, so the unboxing cast sees a Boolean.
        boolean onlyActiveTickets = (boolean) arguments.get("onlyActiveTickets");
        __result.putBoolean("onlyActiveTickets", onlyActiveTickets);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.mapToParkingHistory;
    }

    @SuppressWarnings("unchecked")
    public boolean getOnlyActiveTickets() {
      return (boolean) arguments.get("onlyActiveTickets");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapToParkingHistory that = (MapToParkingHistory) object;
      if (arguments.containsKey("onlyActiveTickets") != that.arguments.containsKey("onlyActiveTickets")) {
        return false;
      }
      if (getOnlyActiveTickets() != that.getOnlyActiveTickets()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With false, the first step gives 31 * 1 + 0 = 31, and the result is 31 * 31 + actionId =
      // 961 + actionId.
      result = 31 * result + (getOnlyActiveTickets() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MapToParkingHistory(actionId=" + getActionId() + "){"
          + "onlyActiveTickets=" + getOnlyActiveTickets()
          + "}";
    }
  }

  /**
   * Carries two arguments, the ParkingProcess and the active flag. The constructor writes both
   * into the map, so both keys are always present.
   */
  public static class MapToTicketDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MapToTicketDetail(@NonNull ParkingProcess process, boolean isActiveTicket) {
      if (process == null) {
        throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("process", process);
      this.arguments.put("isActiveTicket", isActiveTicket);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MapToTicketDetail setProcess(@NonNull ParkingProcess process) {
      if (process == null) {
        throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("process", process);
      return this;
    }

    /**
     * No null check is needed because the flag is a primitive. Returns this for chaining.
     */
    @NonNull
    public MapToTicketDetail setIsActiveTicket(boolean isActiveTicket) {
      this.arguments.put("isActiveTicket", isActiveTicket);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("process")) {
        ParkingProcess process = (ParkingProcess) arguments.get("process");
        // Same rule as for the area in MapToInfo, decided by the declared type ParkingProcess:
        // Parcelable first, then Serializable, otherwise an exception.
        if (Parcelable.class.isAssignableFrom(ParkingProcess.class) || process == null) {
          __result.putParcelable("process", Parcelable.class.cast(process));
        } else if (Serializable.class.isAssignableFrom(ParkingProcess.class)) {
          __result.putSerializable("process", Serializable.class.cast(process));
        } else {
          throw new UnsupportedOperationException(ParkingProcess.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // If converting the process threw above, this point is never reached and no Bundle is
      // returned at all.
      if (arguments.containsKey("isActiveTicket")) {
        boolean isActiveTicket = (boolean) arguments.get("isActiveTicket");
        __result.putBoolean("isActiveTicket", isActiveTicket);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.mapToTicketDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParkingProcess getProcess() {
      return (ParkingProcess) arguments.get("process");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsActiveTicket() {
      return (boolean) arguments.get("isActiveTicket");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapToTicketDetail that = (MapToTicketDetail) object;
      // Each argument is checked for presence and then for value, in declaration order. The
      // process is compared with equals, and the flag with plain comparison.
      if (arguments.containsKey("process") != that.arguments.containsKey("process")) {
        return false;
      }
      if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null) {
        return false;
      }
      if (arguments.containsKey("isActiveTicket") != that.arguments.containsKey("isActiveTicket")) {
        return false;
      }
      if (getIsActiveTicket() != that.getIsActiveTicket()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
      // Three-step fold. For a process hash p and the flag true, the result is 31 * (31 * (31 + p)
      // + 1) + actionId.
      result = 31 * result + (getIsActiveTicket() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MapToTicketDetail(actionId=" + getActionId() + "){"
          + "process=" + getProcess()
          + ", isActiveTicket=" + getIsActiveTicket()
          + "}";
    }
  }
}
