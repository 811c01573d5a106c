/*
 * Holds the views of the help list header row: a linear layout root with an image view and a title
 * text view. A row is created either by inflate, which inflates the header layout and then binds
 * it, or by bind alone on an existing root. bind resolves the image first and then the title, and
 * builds the binding only when both exist. A constructed binding therefore never has a null child.
 * Any failure surfaces as an exception that names the first missing ID.
 */
package de.galsator.endiosone.foundation.views.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.help.R;

public final class OneItemHelpListHeaderBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final AppCompatImageView adapterHelpListHeaderItemImage;
   @NonNull
   public final OneTextView adapterHelpListHeaderItemTitle;

   private OneItemHelpListHeaderBinding(@NonNull LinearLayout rootView,
         @NonNull AppCompatImageView adapterHelpListHeaderItemImage,
         @NonNull OneTextView adapterHelpListHeaderItemTitle) {
      this.rootView = rootView;
      this.adapterHelpListHeaderItemImage = adapterHelpListHeaderItemImage;
      this.adapterHelpListHeaderItemTitle = adapterHelpListHeaderItemTitle;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static OneItemHelpListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static OneItemHelpListHeaderBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated detached so that parent only contributes layout parameters; the row
      // is added to parent below only when attachToParent is true, and then parent must be
      // non-null.
      View root = inflater.inflate(R.layout.one_item_help_list_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static OneItemHelpListHeaderBinding bind(@NonNull View rootView) {
      // A missing child view leaves the block with its ID kept for the error message.
      int id;
      // The order of the lookups decides the error: with both the image and the title missing, the
      // message names adapter_help_list_header_item_image, because the title lookup is never
      // reached.
      missingId: {
         id = R.id.adapter_help_list_header_item_image;
         AppCompatImageView adapterHelpListHeaderItemImage = (AppCompatImageView) ViewBindings   .findChildViewById(rootView, id);
         if (adapterHelpListHeaderItemImage == null) {
            break missingId;
         }

         id = R.id.adapter_help_list_header_item_title;
         OneTextView adapterHelpListHeaderItemTitle = (OneTextView) ViewBindings.findChildViewById(rootView, id);
         if (adapterHelpListHeaderItemTitle == null) {
            break missingId;
         }

         return new OneItemHelpListHeaderBinding((LinearLayout) rootView, adapterHelpListHeaderItemImage,
               adapterHelpListHeaderItemTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
