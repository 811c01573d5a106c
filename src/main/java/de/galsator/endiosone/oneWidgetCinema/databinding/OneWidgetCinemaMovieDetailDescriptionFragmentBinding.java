/*
 * Binds the movie description layout. Its NestedScrollView root holds a ConstraintLayout
 * container, a teaser text, a trailer button, and a website icon and text. It also holds four name
 * pairs, for cast, country, director and duration, each made of a ...Description view and a
 * ...TextView view. bind finds all thirteen children in alphabetical field order before the
 * private constructor runs, so a binding either has every view or is never built. Both inflate
 * overloads lead into bind. getRoot returns the scroll view, not the container.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaMovieDetailDescriptionFragmentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final OneTextView castDescription;

    @NonNull
    public final OneTextView castTextView;

    /**
     * Found the same way as the other views. Lookups search the whole tree under the root, so they
     * succeed whether or not a given view sits inside this container.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final OneTextView countryDescription;

    @NonNull
    public final OneTextView countryTextView;

    @NonNull
    public final OneTextView directorDescription;

    @NonNull
    public final OneTextView directorTextView;

    @NonNull
    public final OneTextView durationDescription;

    @NonNull
    public final OneTextView durationTextView;

    @NonNull
    public final OneTextView teaserTextView;

    @NonNull
    public final ImageView trailerButton;

    @NonNull
    public final ImageView websiteIcon;

    @NonNull
    public final OneTextView websiteTextView;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded. That keeps all
     * thirteen fields non-null and fixed for the binding's life.
     */
    private OneWidgetCinemaMovieDetailDescriptionFragmentBinding(@NonNull NestedScrollView rootView,
        @NonNull OneTextView castDescription, @NonNull OneTextView castTextView,
        @NonNull ConstraintLayout container, @NonNull OneTextView countryDescription,
        @NonNull OneTextView countryTextView, @NonNull OneTextView directorDescription,
        @NonNull OneTextView directorTextView, @NonNull OneTextView durationDescription,
        @NonNull OneTextView durationTextView, @NonNull OneTextView teaserTextView,
        @NonNull ImageView trailerButton, @NonNull ImageView websiteIcon,
        @NonNull OneTextView websiteTextView) {
      this.rootView = rootView;
      this.castDescription = castDescription;
      this.castTextView = castTextView;
      this.container = container;
      this.countryDescription = countryDescription;
      this.countryTextView = countryTextView;
      this.directorDescription = directorDescription;
      this.directorTextView = directorTextView;
      this.durationDescription = durationDescription;
      this.durationTextView = durationTextView;
      this.teaserTextView = teaserTextView;
      this.trailerButton = trailerButton;
      this.websiteIcon = websiteIcon;
      this.websiteTextView = websiteTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
      return rootView;
    }

    @NonNull
    public static OneWidgetCinemaMovieDetailDescriptionFragmentBinding inflate(
        @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetCinemaMovieDetailDescriptionFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false so the inflater returns the scroll view itself for bind. A true
      // attachToParent then adds it to parent by hand, which must be non-null.
      View root = inflater.inflate(R.layout.one_widget_cinema_movie_detail_description_fragment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static OneWidgetCinemaMovieDetailDescriptionFragmentBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id set for the error below.
      int id;
      // Thirteen lookups run in the order below and stop at the first null. For example, if only
      // websiteTextView is absent, twelve lookups succeed first. id is then left at
      // R.id.websiteTextView, the message ends with package:id/websiteTextView, and the views
      // already found are discarded.
      missingId: {
        id = R.id.castDescription;
        OneTextView castDescription = ViewBindings.findChildViewById(rootView, id);
        if (castDescription == null) {
          break missingId;
        }

        id = R.id.castTextView;
        OneTextView castTextView = ViewBindings.findChildViewById(rootView, id);
        if (castTextView == null) {
          break missingId;
        }

        id = R.id.container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
          break missingId;
        }

        id = R.id.countryDescription;
        OneTextView countryDescription = ViewBindings.findChildViewById(rootView, id);
        if (countryDescription == null) {
          break missingId;
        }

        id = R.id.countryTextView;
        OneTextView countryTextView = ViewBindings.findChildViewById(rootView, id);
        if (countryTextView == null) {
          break missingId;
        }

        id = R.id.directorDescription;
        OneTextView directorDescription = ViewBindings.findChildViewById(rootView, id);
        if (directorDescription == null) {
          break missingId;
        }

        id = R.id.directorTextView;
        OneTextView directorTextView = ViewBindings.findChildViewById(rootView, id);
        if (directorTextView == null) {
          break missingId;
        }

        id = R.id.durationDescription;
        OneTextView durationDescription = ViewBindings.findChildViewById(rootView, id);
        if (durationDescription == null) {
          break missingId;
        }

        id = R.id.durationTextView;
        OneTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
        if (durationTextView == null) {
          break missingId;
        }

        id = R.id.teaserTextView;
        OneTextView teaserTextView = ViewBindings.findChildViewById(rootView, id);
        if (teaserTextView == null) {
          break missingId;
        }

        // The lookup's result is cast to the declared type when assigned. A view with this id that
        // is not an ImageView throws ClassCastException here instead of the missing-view error.
        id = R.id.trailerButton;
        ImageView trailerButton = ViewBindings.findChildViewById(rootView, id);
        if (trailerButton == null) {
          break missingId;
        }

        id = R.id.websiteIcon;
        ImageView websiteIcon = ViewBindings.findChildViewById(rootView, id);
        if (websiteIcon == null) {
          break missingId;
        }

        id = R.id.websiteTextView;
        OneTextView websiteTextView = ViewBindings.findChildViewById(rootView, id);
        if (websiteTextView == null) {
          break missingId;
        }

        // The root must be a NestedScrollView, matching the return type of getRoot; any other root
        // type fails this cast with ClassCastException.
        return new OneWidgetCinemaMovieDetailDescriptionFragmentBinding((NestedScrollView) rootView,
            castDescription, castTextView, container, countryDescription, countryTextView,
            directorDescription, directorTextView, durationDescription, durationTextView,
            teaserTextView, trailerButton, websiteIcon, websiteTextView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
