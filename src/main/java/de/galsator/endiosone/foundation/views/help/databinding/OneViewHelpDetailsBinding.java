/*
 * Maps the help details layout, whose root is a scroll view, onto seven typed fields. These are a
 * title, two subtitles, a description, an image pager, the frame that contains the pager and a
 * page indicator. inflate creates the layout and delegates to bind, or bind is given an existing
 * root. bind checks all seven children in a fixed order and stops at the first one missing. A
 * binding therefore exists only when every child was found, and the root is a ScrollView. Callers
 * read the fields directly.
 */
package de.galsator.endiosone.foundation.views.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.PageIndicatorView;
import de.galsator.endiosone.foundation.views.help.R;

public final class OneViewHelpDetailsBinding implements ViewBinding {
   @NonNull
   private final ScrollView rootView;
   @NonNull
   public final OneTextView viewHelpDetailsDescription;
   @NonNull
   public final ViewPager2 viewHelpDetailsImages;
   @NonNull
   public final FrameLayout viewHelpDetailsImagesContainer;
   @NonNull
   public final PageIndicatorView viewHelpDetailsImagesIndicator;
   @NonNull
   public final OneTextView viewHelpDetailsSubTitle1;
   @NonNull
   public final OneTextView viewHelpDetailsSubTitle2;
   @NonNull
   public final OneTextView viewHelpDetailsTitle;

   /**
    * Private, so every instance passes through bind, which has already confirmed that all seven
    * arguments are non-null before calling this.
    */
   private OneViewHelpDetailsBinding(@NonNull ScrollView rootView,
         @NonNull OneTextView viewHelpDetailsDescription, @NonNull ViewPager2 viewHelpDetailsImages,
         @NonNull FrameLayout viewHelpDetailsImagesContainer,
         @NonNull PageIndicatorView viewHelpDetailsImagesIndicator,
         @NonNull OneTextView viewHelpDetailsSubTitle1, @NonNull OneTextView viewHelpDetailsSubTitle2,
         @NonNull OneTextView viewHelpDetailsTitle) {
      this.rootView = rootView;
      this.viewHelpDetailsDescription = viewHelpDetailsDescription;
      this.viewHelpDetailsImages = viewHelpDetailsImages;
      this.viewHelpDetailsImagesContainer = viewHelpDetailsImagesContainer;
      this.viewHelpDetailsImagesIndicator = viewHelpDetailsImagesIndicator;
      this.viewHelpDetailsSubTitle1 = viewHelpDetailsSubTitle1;
      this.viewHelpDetailsSubTitle2 = viewHelpDetailsSubTitle2;
      this.viewHelpDetailsTitle = viewHelpDetailsTitle;
   }

   @NonNull
   @Override
   public ScrollView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static OneViewHelpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static OneViewHelpDetailsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is inflated detached so the scroll view root gets parent's layout parameters
      // without being added; the explicit addView below runs only for attachToParent true, which
      // requires a non-null parent.
      View root = inflater.inflate(R.layout.one_view_help_details, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static OneViewHelpDetailsBinding bind(@NonNull View rootView) {
      // A missing child view leaves the block with its ID kept for the error message.
      int id;
      // Lookups go description, images, images container, indicator, subtitle 1, subtitle 2, then
      // title. For example, if only the indicator and the title are missing, the loop of checks
      // stops at the indicator, and the message names view_help_details_images_indicator without
      // mentioning the title.
      missingId: {
         id = R.id.view_help_details_description;
         OneTextView viewHelpDetailsDescription = (OneTextView) ViewBindings.findChildViewById(rootView, id);
         if (viewHelpDetailsDescription == null) {
            break missingId;
         }

         id = R.id.view_help_details_images;
         ViewPager2 viewHelpDetailsImages = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
         if (viewHelpDetailsImages == null) {
            break missingId;
         }

         id = R.id.view_help_details_images_container;
         FrameLayout viewHelpDetailsImagesContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (viewHelpDetailsImagesContainer == null) {
            break missingId;
         }

         id = R.id.view_help_details_images_indicator;
         PageIndicatorView viewHelpDetailsImagesIndicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
         if (viewHelpDetailsImagesIndicator == null) {
            break missingId;
         }

         id = R.id.view_help_details_sub_title_1;
         OneTextView viewHelpDetailsSubTitle1 = (OneTextView) ViewBindings.findChildViewById(rootView, id);
         if (viewHelpDetailsSubTitle1 == null) {
            break missingId;
         }

         id = R.id.view_help_details_sub_title2;
         OneTextView viewHelpDetailsSubTitle2 = (OneTextView) ViewBindings.findChildViewById(rootView, id);
         if (viewHelpDetailsSubTitle2 == null) {
            break missingId;
         }

         id = R.id.view_help_details_title;
         OneTextView viewHelpDetailsTitle = (OneTextView) ViewBindings.findChildViewById(rootView, id);
         if (viewHelpDetailsTitle == null) {
            break missingId;
         }

         // The cast makes a ScrollView root mandatory; a different root type throws a
         // ClassCastException here after every child lookup has succeeded.
         return new OneViewHelpDetailsBinding((ScrollView) rootView, viewHelpDetailsDescription,
               viewHelpDetailsImages, viewHelpDetailsImagesContainer, viewHelpDetailsImagesIndicator,
               viewHelpDetailsSubTitle1, viewHelpDetailsSubTitle2, viewHelpDetailsTitle);
      }
      // getResourceName turns the numeric ID into its full resource name, so the message reads as
      // the ID's name rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
