/*
 * Gives typed access to the help list container layout. A frame layout root holds three views: an
 * error text, a progress bar and the recycler view for the list. Those three sit side by side
 * under one root, and code elsewhere switches between them. inflate builds the layout and passes
 * it to bind. bind resolves each child by ID and builds the binding only if all three exist.
 * Otherwise it throws an exception that names the first missing ID.
 */
package de.galsator.endiosone.foundation.views.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.help.R;

public final class OneViewHelpListBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final OneTextView viewHelpListErrorText;
   @NonNull
   public final ProgressBar viewHelpListProgress;
   @NonNull
   public final RecyclerView viewHelpListRecyclerView;

   private OneViewHelpListBinding(@NonNull FrameLayout rootView, @NonNull OneTextView viewHelpListErrorText,
         @NonNull ProgressBar viewHelpListProgress, @NonNull RecyclerView viewHelpListRecyclerView) {
      this.rootView = rootView;
      this.viewHelpListErrorText = viewHelpListErrorText;
      this.viewHelpListProgress = viewHelpListProgress;
      this.viewHelpListRecyclerView = viewHelpListRecyclerView;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static OneViewHelpListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static OneViewHelpListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false lets parent provide layout parameters while the view
      // stays detached; it is added below only on request, and only a non-null parent can take it.
      View root = inflater.inflate(R.layout.one_view_help_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static OneViewHelpListBinding bind(@NonNull View rootView) {
      // A missing child view leaves the block with its ID kept for the error message.
      int id;
      // The error text is looked up first, then the progress bar, then the recycler view. With the
      // progress bar and the recycler view both missing, the exception names only
      // view_help_list_progress.
      missingId: {
         id = R.id.view_help_list_error_text;
         OneTextView viewHelpListErrorText = (OneTextView) ViewBindings.findChildViewById(rootView, id);
         if (viewHelpListErrorText == null) {
            break missingId;
         }

         id = R.id.view_help_list_progress;
         ProgressBar viewHelpListProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
         if (viewHelpListProgress == null) {
            break missingId;
         }

         id = R.id.view_help_list_recycler_view;
         RecyclerView viewHelpListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (viewHelpListRecyclerView == null) {
            break missingId;
         }

         // All three children were found when control gets here; the root must still be a
         // FrameLayout, or the cast throws.
         return new OneViewHelpListBinding((FrameLayout) rootView, viewHelpListErrorText, viewHelpListProgress,
               viewHelpListRecyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
