/*
 * Binds the movie detail fragment layout: a genre text and a title text, a poster image, a tab
 * layout and a ViewPager2, held as public final fields under a ConstraintLayout root. The inflate
 * overloads create the view tree and hand it to bind. bind finds every child by id before the
 * private constructor runs, so a returned binding never holds a null view. The tab layout and the
 * pager are only exposed here; nothing in this class links them to each other.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.galsator.endiosone.foundation.views.OneTabLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaFragmentMovieDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneTextView genreTitleView;

    @NonNull
    public final OneTextView movieTitleView;

    @NonNull
    public final ImageView posterImageView;

    @NonNull
    public final OneTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private OneWidgetCinemaFragmentMovieDetailBinding(@NonNull ConstraintLayout rootView,
        @NonNull OneTextView genreTitleView, @NonNull OneTextView movieTitleView,
        @NonNull ImageView posterImageView, @NonNull OneTabLayout tabLayout,
        @NonNull ViewPager2 viewPager) {
      this.rootView = rootView;
      this.genreTitleView = genreTitleView;
      this.movieTitleView = movieTitleView;
      this.posterImageView = posterImageView;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static OneWidgetCinemaFragmentMovieDetailBinding inflate(
        @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetCinemaFragmentMovieDetailBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false here, so the inflater returns the inflated root itself rather than
      // the parent. Attaching is done by hand below, which needs a non-null parent whenever
      // attachToParent is true.
      View root = inflater.inflate(R.layout.one_widget_cinema_fragment_movie_detail, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static OneWidgetCinemaFragmentMovieDetailBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id set for the error below.
      int id;
      // Lookups run in field order and stop at the first miss. For example, if the layout lacks
      // posterImageView, the two text views are found first. id is then left at
      // R.id.posterImageView, and the message ends with that entry's full resource name, in the
      // form package:id/posterImageView.
      missingId: {
        id = R.id.genreTitleView;
        OneTextView genreTitleView = ViewBindings.findChildViewById(rootView, id);
        if (genreTitleView == null) {
          break missingId;
        }

        id = R.id.movieTitleView;
        OneTextView movieTitleView = ViewBindings.findChildViewById(rootView, id);
        if (movieTitleView == null) {
          break missingId;
        }

        id = R.id.posterImageView;
        ImageView posterImageView = ViewBindings.findChildViewById(rootView, id);
        if (posterImageView == null) {
          break missingId;
        }

        id = R.id.tabLayout;
        OneTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
          break missingId;
        }

        id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
        // every child was found.
        return new OneWidgetCinemaFragmentMovieDetailBinding((ConstraintLayout) rootView,
            genreTitleView, movieTitleView, posterImageView, tabLayout, viewPager);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
