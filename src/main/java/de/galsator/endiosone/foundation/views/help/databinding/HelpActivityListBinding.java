/*
 * Wraps the list screen layout, which is a linear layout with a help list view and a toolbar, in
 * one object with typed fields. The inflate overloads create the layout and pass it to bind. bind
 * can also be called on a root that was inflated elsewhere. It resolves both children by ID before
 * the constructor runs, so a constructed binding always holds non-null views. If any child is
 * absent, no binding is built and the missing ID is reported by name.
 */
package de.galsator.endiosone.foundation.views.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.foundation.views.help.R;
import de.galsator.endiosone.foundation.views.help.list.OneHelpListView;

public final class HelpActivityListBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final OneHelpListView helpListView;
   @NonNull
   public final OneToolbar helpToolbar;

   private HelpActivityListBinding(@NonNull LinearLayout rootView, @NonNull OneHelpListView helpListView,
         @NonNull OneToolbar helpToolbar) {
      this.rootView = rootView;
      this.helpListView = helpListView;
      this.helpToolbar = helpToolbar;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static HelpActivityListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static HelpActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Passing false keeps the inflater from attaching the view while still using parent for
      // layout parameters; the explicit addView below attaches it only on request, which requires
      // parent to be non-null.
      View root = inflater.inflate(R.layout.help_activity_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static HelpActivityListBinding bind(@NonNull View rootView) {
      // A missing child view leaves the block with its ID kept for the error message.
      int id;
      missingId: {
         id = R.id.helpListView;
         OneHelpListView helpListView = (OneHelpListView) ViewBindings.findChildViewById(rootView, id);
         if (helpListView == null) {
            break missingId;
         }

         id = R.id.helpToolbar;
         OneToolbar helpToolbar = (OneToolbar) ViewBindings.findChildViewById(rootView, id);
         if (helpToolbar == null) {
            break missingId;
         }

         // The root must really be a LinearLayout: a layout whose root has another type passes the
         // child lookups and then fails on this cast with a ClassCastException.
         return new HelpActivityListBinding((LinearLayout) rootView, helpListView, helpToolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
