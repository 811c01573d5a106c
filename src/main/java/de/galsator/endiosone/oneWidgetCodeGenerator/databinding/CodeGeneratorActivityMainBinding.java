/*
 * Ties the code generator main activity layout to its toolbar. The navigation host in the same
 * layout is looked up by the activity itself, so the binding holds only the toolbar and the root.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetCodeGenerator.R;

/**
 * View binding for code_generator_activity_main: inflate creates the layout and bind looks up the
 * toolbar, failing fast if it is absent.
 */
public final class CodeGeneratorActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar codeGeneratorToolbar;

  private CodeGeneratorActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneToolbar codeGeneratorToolbar) {
    this.rootView = rootView;
    this.codeGeneratorToolbar = codeGeneratorToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeGeneratorActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeGeneratorActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so bind always receives the
    // layout root rather than the parent, which inflating with attach true would return.
    View root = inflater.inflate(R.layout.code_generator_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeGeneratorActivityMainBinding bind(@NonNull View rootView) {
    int id = R.id.code_generator_toolbar;
    OneToolbar codeGeneratorToolbar = ViewBindings.findChildViewById(rootView, id);
    // A layout without this id fails here, with the resource name in the message, rather than
    // later with a null toolbar.
    if (codeGeneratorToolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a ConstraintLayout; bind on any other root view throws
    // ClassCastException.
    return new CodeGeneratorActivityMainBinding((ConstraintLayout) rootView, codeGeneratorToolbar);
  }
}
