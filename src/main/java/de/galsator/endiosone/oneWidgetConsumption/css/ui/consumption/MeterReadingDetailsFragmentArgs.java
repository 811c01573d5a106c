/*
 * Carries two required arguments to the reading details screen, a navBarTitle string and a
 * MeterReadingHistoryModel, and converts them to and from a Bundle or a SavedStateHandle. Both
 * readers check navBarTitle first and then the model, throwing IllegalArgumentException for a
 * missing key or a null value, so any instance they return holds both. The writers store the model
 * as Parcelable or Serializable, chosen by which interface its class implements, and fromBundle
 * reads it back with a plain get that accepts either form. Builder keeps its own map, and build
 * copies it into the new instance.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models.MeterReadingHistoryModel;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class MeterReadingDetailsFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value under the keys navBarTitle and meterReadingHistoryModel. No setter
   * exists on this class, so the entries stay fixed after construction.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MeterReadingDetailsFragmentArgs() {
  }

  /**
   * Copies rather than shares the builder's map, so the builder can be changed or reused without
   * touching instances it already built.
   */
  private MeterReadingDetailsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MeterReadingDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MeterReadingDetailsFragmentArgs __result = new MeterReadingDetailsFragmentArgs();
    // The model is an app-defined type, so the bundle needs this class loader to unmarshal it. It
    // must be set before the first read below.
    bundle.setClassLoader(MeterReadingDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navBarTitle")) {
      String navBarTitle;
      navBarTitle = bundle.getString("navBarTitle");
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navBarTitle", navBarTitle);
    } else {
      // Because the title is checked first, a bundle missing both keys reports navBarTitle, never
      // the model.
      throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("meterReadingHistoryModel")) {
      // Checks the declared class before any read, so an unsupported model type fails with
      // UnsupportedOperationException even when a value is present under the key.
      if (!Parcelable.class.isAssignableFrom(MeterReadingHistoryModel.class) && !Serializable.class.isAssignableFrom(MeterReadingHistoryModel.class)) {
        throw new UnsupportedOperationException(MeterReadingHistoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      MeterReadingHistoryModel meterReadingHistoryModel;
      // A plain get returns whatever was stored, whether through putParcelable or putSerializable,
      // so one read serves both paths of toBundle. A value of another type fails here with
      // ClassCastException.
      meterReadingHistoryModel = (MeterReadingHistoryModel) bundle.get("meterReadingHistoryModel");
      if (meterReadingHistoryModel == null) {
        throw new IllegalArgumentException("Argument \"meterReadingHistoryModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("meterReadingHistoryModel", meterReadingHistoryModel);
    } else {
      throw new IllegalArgumentException("Required argument \"meterReadingHistoryModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MeterReadingDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, this path sets no class loader and makes no interface check; values are
    // taken exactly as the handle holds them.
    MeterReadingDetailsFragmentArgs __result = new MeterReadingDetailsFragmentArgs();
    if (savedStateHandle.contains("navBarTitle")) {
      String navBarTitle;
      navBarTitle = savedStateHandle.get("navBarTitle");
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navBarTitle", navBarTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("meterReadingHistoryModel")) {
      MeterReadingHistoryModel meterReadingHistoryModel;
      // Unchecked get, so a stored value of the wrong type throws ClassCastException at this
      // assignment instead of reaching the null check.
      meterReadingHistoryModel = savedStateHandle.get("meterReadingHistoryModel");
      if (meterReadingHistoryModel == null) {
        throw new IllegalArgumentException("Argument \"meterReadingHistoryModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("meterReadingHistoryModel", meterReadingHistoryModel);
    } else {
      throw new IllegalArgumentException("Required argument \"meterReadingHistoryModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNavBarTitle() {
    return (String) arguments.get("navBarTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MeterReadingHistoryModel getMeterReadingHistoryModel() {
    // Returns the stored reference itself, so changes made to the returned model are seen by this
    // instance and by its equals and hashCode.
    return (MeterReadingHistoryModel) arguments.get("meterReadingHistoryModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("navBarTitle")) {
      String navBarTitle = (String) arguments.get("navBarTitle");
      __result.putString("navBarTitle", navBarTitle);
    }
    if (arguments.containsKey("meterReadingHistoryModel")) {
      MeterReadingHistoryModel meterReadingHistoryModel = (MeterReadingHistoryModel) arguments.get("meterReadingHistoryModel");
      // Branches on the declared class, not the value, and prefers Parcelable, mirroring
      // getArguments in the directions class so both produce the same bundle layout.
      if (Parcelable.class.isAssignableFrom(MeterReadingHistoryModel.class) || meterReadingHistoryModel == null) {
        __result.putParcelable("meterReadingHistoryModel", Parcelable.class.cast(meterReadingHistoryModel));
      } else if (Serializable.class.isAssignableFrom(MeterReadingHistoryModel.class)) {
        __result.putSerializable("meterReadingHistoryModel", Serializable.class.cast(meterReadingHistoryModel));
      } else {
        throw new UnsupportedOperationException(MeterReadingHistoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("navBarTitle")) {
      String navBarTitle = (String) arguments.get("navBarTitle");
      __result.set("navBarTitle", navBarTitle);
    }
    if (arguments.containsKey("meterReadingHistoryModel")) {
      MeterReadingHistoryModel meterReadingHistoryModel = (MeterReadingHistoryModel) arguments.get("meterReadingHistoryModel");
      if (Parcelable.class.isAssignableFrom(MeterReadingHistoryModel.class) || meterReadingHistoryModel == null) {
        // The handle keeps the same model object this instance holds, cast only to pick the
        // interface under which it is stored.
        __result.set("meterReadingHistoryModel", Parcelable.class.cast(meterReadingHistoryModel));
      } else if (Serializable.class.isAssignableFrom(MeterReadingHistoryModel.class)) {
        __result.set("meterReadingHistoryModel", Serializable.class.cast(meterReadingHistoryModel));
      } else {
        throw new UnsupportedOperationException(MeterReadingHistoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MeterReadingDetailsFragmentArgs that = (MeterReadingDetailsFragmentArgs) object;
    if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
      return false;
    }
    // Checks presence first and then value, so an absent key never equals a present one, even if
    // that one held null.
    if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
      return false;
    }
    if (arguments.containsKey("meterReadingHistoryModel") != that.arguments.containsKey("meterReadingHistoryModel")) {
      return false;
    }
    // Equality of the model depends on MeterReadingHistoryModel's own equals.
    if (getMeterReadingHistoryModel() != null ? !getMeterReadingHistoryModel().equals(that.getMeterReadingHistoryModel()) : that.getMeterReadingHistoryModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    // Continues from the title's partial hash; for title "A" (hash 65) that partial is 31 * 1 + 65
    // = 96, and the final result is 96 * 31 + h = 2976 + h for model hash h.
    result = 31 * result + (getMeterReadingHistoryModel() != null ? getMeterReadingHistoryModel().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "MeterReadingDetailsFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + ", meterReadingHistoryModel=" + getMeterReadingHistoryModel()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MeterReadingDetailsFragmentArgs original) {
      // Copies the entries, not the model object, so the builder and original share the same
      // MeterReadingHistoryModel reference.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String navBarTitle,
        @NonNull MeterReadingHistoryModel meterReadingHistoryModel) {
      // Checks are done in the same order as in the readers, title before model, so a call with
      // both values null reports navBarTitle.
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      if (meterReadingHistoryModel == null) {
        throw new IllegalArgumentException("Argument \"meterReadingHistoryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meterReadingHistoryModel", meterReadingHistoryModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MeterReadingDetailsFragmentArgs build() {
      // Each call copies the current map into a new instance, so one builder can produce several
      // independent results.
      MeterReadingDetailsFragmentArgs result = new MeterReadingDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMeterReadingHistoryModel(
        @NonNull MeterReadingHistoryModel meterReadingHistoryModel) {
      // Refuses null so that build never yields an instance without a model.
      if (meterReadingHistoryModel == null) {
        throw new IllegalArgumentException("Argument \"meterReadingHistoryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meterReadingHistoryModel", meterReadingHistoryModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MeterReadingHistoryModel getMeterReadingHistoryModel() {
      // Returns the same model reference the builder will hand to build, not a copy.
      return (MeterReadingHistoryModel) arguments.get("meterReadingHistoryModel");
    }
  }
}
