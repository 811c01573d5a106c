/*
 * Holds the three values a prices screen is opened with: two long ids and a title string, kept in
 * one string-keyed map. It moves them between that map, an Android Bundle and a SavedStateHandle.
 * Instances come only from fromBundle, fromSavedStateHandle or Builder.build, and each of those
 * paths puts all three keys, so the getters and the to... methods always find them. A Builder
 * either copies an existing instance or starts from three explicit values, lets single values be
 * replaced, and hands its map to the private constructor, which copies it.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.prices;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PricesFragmentArgs implements NavArgs {
  /**
   * Keys are the literal names "widgetId", "categoryId" and "navTitle"; the ids are stored boxed
   * as Long and unboxed again by every getter.
   */
  private final HashMap arguments = new HashMap();

  private PricesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PricesFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries rather than keeping the Builder's map, so later setter calls on that
    // Builder, or building again from it, never change an instance already returned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PricesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PricesFragmentArgs __result = new PricesFragmentArgs();
    // Sets the class loader on the bundle before any value is read from it, so that stored values
    // are unpacked with this app's classes.
    bundle.setClassLoader(PricesFragmentArgs.class.getClassLoader());
    // Every key is required: a bundle missing any of the three throws IllegalArgumentException
    // naming that key, and no partial instance is ever returned.
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("categoryId")) {
      long categoryId;
      categoryId = bundle.getLong("categoryId");
      __result.arguments.put("categoryId", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("navTitle")) {
      String navTitle;
      navTitle = bundle.getString("navTitle");
      __result.arguments.put("navTitle", navTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navTitle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PricesFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PricesFragmentArgs __result = new PricesFragmentArgs();
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      // The value is unboxed into a long, so the handle must hold a non-null Long under this key;
      // a missing key is caught by the check above, but a stored null would throw
      // NullPointerException here.
      widgetId = savedStateHandle.get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("categoryId")) {
      long categoryId;
      categoryId = savedStateHandle.get("categoryId");
      __result.arguments.put("categoryId", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("navTitle")) {
      String navTitle;
      navTitle = savedStateHandle.get("navTitle");
      __result.arguments.put("navTitle", navTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navTitle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getWidgetId() {
    // Casts and unboxes; this would throw NullPointerException if the key were absent, which the
    // construction paths rule out.
    return (long) arguments.get("widgetId");
  }

  public long getCategoryId() {
    return (long) arguments.get("categoryId");
  }

  @NonNull
  public String getNavTitle() {
    return (String) arguments.get("navTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if the map has it; for instances built here all three are present,
    // so the bundle always carries every key in the form fromBundle reads back.
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.putLong("widgetId", widgetId);
    }
    if (arguments.containsKey("categoryId")) {
      long categoryId = (long) arguments.get("categoryId");
      __result.putLong("categoryId", categoryId);
    }
    if (arguments.containsKey("navTitle")) {
      String navTitle = (String) arguments.get("navTitle");
      __result.putString("navTitle", navTitle);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.set("widgetId", widgetId);
    }
    if (arguments.containsKey("categoryId")) {
      long categoryId = (long) arguments.get("categoryId");
      __result.set("categoryId", categoryId);
    }
    if (arguments.containsKey("navTitle")) {
      String navTitle = (String) arguments.get("navTitle");
      __result.set("navTitle", navTitle);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PricesFragmentArgs that = (PricesFragmentArgs) object;
    // Presence is compared first and the value second; the ids compare as primitives, and the
    // title uses equals, with null matching only null.
    if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
      return false;
    }
    if (getWidgetId() != that.getWidgetId()) {
      return false;
    }
    if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
      return false;
    }
    if (getCategoryId() != that.getCategoryId()) {
      return false;
    }
    if (arguments.containsKey("navTitle") != that.arguments.containsKey("navTitle")) {
      return false;
    }
    if (getNavTitle() != null ? !getNavTitle().equals(that.getNavTitle()) : that.getNavTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each long is folded to an int by xoring its high and low 32-bit halves, so widgetId 1L<<32
    // contributes 1. With widgetId 1, categoryId 2 and a null navTitle the result is
    // 31*(31*(31*1+1)+2)+0 = 30814.
    result = 31 * result + ((int) (getWidgetId() ^ (getWidgetId() >>> 32)));
    result = 31 * result + ((int) (getCategoryId() ^ (getCategoryId() >>> 32)));
    result = 31 * result + (getNavTitle() != null ? getNavTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PricesFragmentArgs{"
        + "widgetId=" + getWidgetId()
        + ", categoryId=" + getCategoryId()
        + ", navTitle=" + getNavTitle()
        + "}";
  }

  /**
   * Mutable staging area for a new instance; its map is separate from the one in any instance it
   * copies, so its setters never touch the original.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(PricesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(long widgetId, long categoryId, @NonNull String navTitle) {
      this.arguments.put("widgetId", widgetId);
      this.arguments.put("categoryId", categoryId);
      this.arguments.put("navTitle", navTitle);
    }

    @NonNull
    public PricesFragmentArgs build() {
      PricesFragmentArgs result = new PricesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @NonNull
    public Builder setCategoryId(long categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    public Builder setNavTitle(@NonNull String navTitle) {
      this.arguments.put("navTitle", navTitle);
      return this;
    }

    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    public long getCategoryId() {
      return (long) arguments.get("categoryId");
    }

    @NonNull
    public String getNavTitle() {
      return (String) arguments.get("navTitle");
    }
  }
}
