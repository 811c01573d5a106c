/*
 * Binds the layout for one image item in the help details image list, where a frame layout root
 * wraps a single media background view. inflate creates the layout and delegates to bind. bind
 * finds the image child by ID and stores it next to the root. A missing image makes bind throw
 * before any binding exists.
 */
package de.galsator.endiosone.foundation.views.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.help.R;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;

public final class OneItemHelpDetailsImageBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final OneViewMediaBackground image;

   private OneItemHelpDetailsImageBinding(@NonNull FrameLayout rootView,
         @NonNull OneViewMediaBackground image) {
      this.rootView = rootView;
      this.image = image;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static OneItemHelpDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static OneItemHelpDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is never attached by the inflater; with attachToParent true it is added to parent
      // right after, so parent must not be null in that case.
      View root = inflater.inflate(R.layout.one_item_help_details_image, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static OneItemHelpDetailsImageBinding bind(@NonNull View rootView) {
      // A missing child view leaves the block with its ID kept for the error message.
      int id;
      missingId: {
         id = R.id.image;
         OneViewMediaBackground image = (OneViewMediaBackground) ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
            break missingId;
         }

         // The cast requires the item root to be a FrameLayout; any other root type throws here
         // even after the image was found.
         return new OneItemHelpDetailsImageBinding((FrameLayout) rootView, image);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
