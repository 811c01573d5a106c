/*
 * Binds the views of the one_centered_dialog layout to typed fields so callers can reach them
 * without doing their own id lookups. Both inflate overloads end in bind, which finds the six
 * required child views by id in a fixed order, checks that each one exists, and only then builds
 * the immutable binding around the RelativeLayout root. A layout that lacks any of these views
 * fails at once with an exception naming the first missing id, so no field is ever null on an
 * instance.
 */
package de.galsator.endiosone.foundation.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.R;

public final class OneCenteredDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final OneButton buttonPrimary;

    @NonNull
    public final OneButton buttonSecondary;

    @NonNull
    public final ImageView imageViewWarning;

    @NonNull
    public final OneTextView textViewMessage;

    @NonNull
    public final OneTextView textViewTitle;

    private OneCenteredDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonClose, @NonNull OneButton buttonPrimary, @NonNull OneButton buttonSecondary, @NonNull ImageView imageViewWarning, @NonNull OneTextView textViewMessage, @NonNull OneTextView textViewTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.imageViewWarning = imageViewWarning;
        this.textViewMessage = textViewMessage;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OneCenteredDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The XML root's layout_ attributes are not resolved against any container, and the caller
        // must attach getRoot itself.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static OneCenteredDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params of the parent's type. Inflating
        // with attachToRoot false and then adding the view separately keeps the returned root as
        // the inflated layout. If attachToParent is true, parent must be non-null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.one_centered_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneCenteredDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the exception
        int id;
        // A null lookup breaks out of the block and skips every later lookup. For example, if
        // buttonPrimary is absent, id is left at R.id.buttonPrimary, and buttonSecondary and the
        // rest are never searched.
        missingId: {
            id = R.id.buttonClose;
            ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }
            id = R.id.buttonPrimary;
            OneButton buttonPrimary = (OneButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimary == null) {
                break missingId;
            }
            id = R.id.buttonSecondary;
            OneButton buttonSecondary = (OneButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondary == null) {
                break missingId;
            }
            id = R.id.imageViewWarning;
            ImageView imageViewWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewWarning == null) {
                break missingId;
            }
            id = R.id.textViewMessage;
            OneTextView textViewMessage = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewMessage == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            OneTextView textViewTitle = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            // This line is reached only when all six lookups succeeded. The cast requires the
            // layout's top element to be a RelativeLayout, or ClassCastException is thrown.
            return new OneCenteredDialogBinding((RelativeLayout) rootView, buttonClose, buttonPrimary, buttonSecondary, imageViewWarning, textViewMessage, textViewTitle);
        }
        // getResourceName returns the package-qualified name, such as package:id/textViewTitle, so
        // the message points at the exact XML id that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
