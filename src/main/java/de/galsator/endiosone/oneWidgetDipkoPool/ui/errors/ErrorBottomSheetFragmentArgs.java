/*
 * Safe Args for the error sheet: its texts, image and button labels.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.errors;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;


/**
 * All five values are optional strings. Any of them may be null, and the sheet must handle that.
 */
public class ErrorBottomSheetFragmentArgs implements NavArgs {
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String textPositive;
    private final String textNegative;

    private ErrorBottomSheetFragmentArgs(String title, String description, String imageUrl, String textPositive, String textNegative) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.textPositive = textPositive;
        this.textNegative = textNegative;
    }

    @NonNull
    @SuppressWarnings("deprecation")
    public static ErrorBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(ErrorBottomSheetFragmentArgs.class.getClassLoader());
        return new ErrorBottomSheetFragmentArgs(bundle.getString("title"), bundle.getString("description"), bundle.getString("imageUrl"), bundle.getString("textPositive"), bundle.getString("textNegative"));
    }

    @NonNull
    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("description", description);
        b.putString("imageUrl", imageUrl);
        b.putString("textPositive", textPositive);
        b.putString("textNegative", textNegative);
        return b;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTextPositive() {
        return textPositive;
    }

    public String getTextNegative() {
        return textNegative;
    }

    /**
     * Creates the args object in its constructor, so build() returns that same instance on every
     * call. Since the fields are final, sharing the instance does no harm.
     */
    public static class Builder {
        private final ErrorBottomSheetFragmentArgs args;

        public Builder(String title, String description, String imageUrl, String textPositive, String textNegative) {
            args = new ErrorBottomSheetFragmentArgs(title, description, imageUrl, textPositive, textNegative);
        }

        @NonNull
        public ErrorBottomSheetFragmentArgs build() {
            return args;
        }
    }
}
