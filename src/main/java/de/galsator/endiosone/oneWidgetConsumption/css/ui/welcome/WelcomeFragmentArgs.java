/*
 * Holds the one required string argument "navBarTitle" for the welcome screen in a map keyed by
 * argument name, and converts it to and from a Bundle or a SavedStateHandle. The two reading
 * factories throw IllegalArgumentException when the key is absent or maps to null, so any instance
 * they return always holds a non-null title. The nested Builder is the other way to create an
 * instance: it starts from a title or from a copy of an existing instance's map, and build hands
 * that map to the private constructor, which copies it again. Instances expose no setters, so
 * their map does not change after construction.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.welcome;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;
import java.util.Map;

public class WelcomeFragmentArgs implements NavArgs {
  /**
   * The only key used is "navBarTitle", and it is present in every instance returned by
   * fromBundle, fromSavedStateHandle or Builder.build.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static factories, which put the title into the map right after creating the
   * instance.
   */
  @SuppressWarnings("unchecked")
  private WelcomeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WelcomeFragmentArgs(@NonNull HashMap<String, Object> argumentsMap) {
    // putAll copies the entries, so a later setNavBarTitle on the Builder that supplied this map
    // does not alter an instance already built.
    this.arguments.putAll((Map)argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WelcomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WelcomeFragmentArgs __result = new WelcomeFragmentArgs();
    bundle.setClassLoader(WelcomeFragmentArgs.class.getClassLoader());
    // Two cases fail in the same way: a missing key and a key mapped to null, so a Bundle holding
    // navBarTitle=null is rejected just like an empty Bundle.
    if (bundle.containsKey("navBarTitle")) {
      String navBarTitle;
      navBarTitle = bundle.getString("navBarTitle");
      if(navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navBarTitle", navBarTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WelcomeFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    WelcomeFragmentArgs __result = new WelcomeFragmentArgs();
    // Applies the same two checks as fromBundle, but reads from a SavedStateHandle, so no class
    // loader needs to be set first.
    if (savedStateHandle.contains("navBarTitle")) {
      String navBarTitle;
      navBarTitle = savedStateHandle.get("navBarTitle");
      if(navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navBarTitle", navBarTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNavBarTitle() {
    // Returns null only when the map lacks the key, which none of the creation paths here produce.
    return (String) arguments.get("navBarTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key writes nothing, and fromBundle would then throw, so the Bundle round trip
    // works only while a title is set.
    if (arguments.containsKey("navBarTitle")) {
      String navBarTitle = (String) arguments.get("navBarTitle");
      __result.putString("navBarTitle", navBarTitle);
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
    WelcomeFragmentArgs that = (WelcomeFragmentArgs) object;
    // Key presence is compared before the values, and the values are then compared null-safely.
    if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
      return false;
    }
    if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds the title's hash after multiplying by 31, which keeps it consistent
    // with equals; with no title the result is 31*1+0 = 31.
    result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WelcomeFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull WelcomeFragmentArgs original) {
      // Copies the original's entries so that the builder can change the title without touching
      // the original instance.
      this.arguments.putAll((Map)original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String navBarTitle) {
      // The @NonNull annotation does not stop a null argument at runtime, so the constructor
      // checks for null explicitly.
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    @NonNull
    public WelcomeFragmentArgs build() {
      // Each call builds a new instance from a copy of the current map, so one builder can produce
      // several independent instances.
      WelcomeFragmentArgs result = new WelcomeFragmentArgs(arguments);
      return result;
    }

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
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }
  }
}
