/*
 * Binds one section row of the help list, a linear layout holding a section title and a nested
 * recycler view for that section's entries. inflate creates the row and hands it to bind. bind
 * looks up the nested list and then the title, and only when both exist does it call the private
 * constructor that stores them. The row root has to be a LinearLayout, and a missing child stops
 * binding with an exception that names its ID.
 */
package de.galsator.endiosone.foundation.views.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.help.R;

public final class OneItemHelpListSectionBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final RecyclerView adapterHelpListSectionItemRecyclerView;
   @NonNull
   public final OneTextView adapterHelpListSectionItemTitle;

   private OneItemHelpListSectionBinding(@NonNull LinearLayout rootView,
         @NonNull RecyclerView adapterHelpListSectionItemRecyclerView,
         @NonNull OneTextView adapterHelpListSectionItemTitle) {
      this.rootView = rootView;
      this.adapterHelpListSectionItemRecyclerView = adapterHelpListSectionItemRecyclerView;
      this.adapterHelpListSectionItemTitle = adapterHelpListSectionItemTitle;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static OneItemHelpListSectionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static OneItemHelpListSectionBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the row itself; parent only supplies layout parameters, and
      // attaching happens below only for attachToParent true, which needs a non-null parent.
      View root = inflater.inflate(R.layout.one_item_help_list_section, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static OneItemHelpListSectionBinding bind(@NonNull View rootView) {
      // A missing child view leaves the block with its ID kept for the error message.
      int id;
      missingId: {
         id = R.id.adapter_help_list_section_item_recycler_view;
         RecyclerView adapterHelpListSectionItemRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (adapterHelpListSectionItemRecyclerView == null) {
            break missingId;
         }

         id = R.id.adapter_help_list_section_item_title;
         OneTextView adapterHelpListSectionItemTitle = (OneTextView) ViewBindings.findChildViewById(rootView, id);
         if (adapterHelpListSectionItemTitle == null) {
            break missingId;
         }

         // This point is reached only when both lookups found a view; the cast then requires the
         // row root to be a LinearLayout.
         return new OneItemHelpListSectionBinding((LinearLayout) rootView,
               adapterHelpListSectionItemRecyclerView, adapterHelpListSectionItemTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
