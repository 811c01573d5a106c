/*
 * Gives typed access to the detail screen layout: a linear layout root holding a help details view
 * and a toolbar. The layout can be created through inflate, which always ends in bind, or an
 * already inflated root can be passed to bind directly. bind looks up each required child by ID
 * once and keeps it in a final field, so later code reads fields instead of searching the view
 * tree. A missing child or a root of another type makes bind fail at once.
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
import de.galsator.endiosone.foundation.views.help.details.OneHelpDetailsView;

public final class HelpActivityDetailBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final OneHelpDetailsView helpDetailsView;
   @NonNull
   public final OneToolbar helpToolbar;

   private HelpActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull OneHelpDetailsView helpDetailsView, @NonNull OneToolbar helpToolbar) {
      this.rootView = rootView;
      this.helpDetailsView = helpDetailsView;
      this.helpToolbar = helpToolbar;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static HelpActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static HelpActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // The inflater always gets false so that parent only supplies layout parameters; the view is
      // added just below, and only when requested, which means attachToParent true needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.help_activity_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static HelpActivityDetailBinding bind(@NonNull View rootView) {
      // A missing child view leaves the block with its ID kept for the error message.
      int id;
      // The details view is checked before the toolbar, so if both are missing the exception names
      // helpDetailsView.
      missingId: {
         id = R.id.helpDetailsView;
         OneHelpDetailsView helpDetailsView = (OneHelpDetailsView) ViewBindings.findChildViewById(rootView, id);
         if (helpDetailsView == null) {
            break missingId;
         }

         id = R.id.helpToolbar;
         OneToolbar helpToolbar = (OneToolbar) ViewBindings.findChildViewById(rootView, id);
         if (helpToolbar == null) {
            break missingId;
         }

         return new HelpActivityDetailBinding((LinearLayout) rootView, helpDetailsView, helpToolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
