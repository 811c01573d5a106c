/*
 * Safe Args for the add-card result screen: the card to check (an AddCardFlow).
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public class AddCardResultFragmentArgs implements NavArgs {
  private final AddCardFlow flow;

  private AddCardResultFragmentArgs(@NonNull AddCardFlow flow) {
    this.flow = flow;
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static AddCardResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set so the bundle can rebuild the AddCardFlow parcelable from this
    // module's classes.
    bundle.setClassLoader(AddCardResultFragmentArgs.class.getClassLoader());
    // The argument has no default, so a navigation that did not put "flow" fails here with an
    // exception.
    if (!bundle.containsKey("flow")) {
      throw new IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue");
    }
    // The untyped get is deprecated, hence the suppressed warning. The cast throws if the key
    // holds another type.
    AddCardFlow flow = (AddCardFlow) bundle.get("flow");
    // A key that is present but holds null is refused as well.
    if (flow == null) {
      throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
    }
    return new AddCardResultFragmentArgs(flow);
  }

  @NonNull
  public AddCardFlow getFlow() {
    return flow;
  }
}
