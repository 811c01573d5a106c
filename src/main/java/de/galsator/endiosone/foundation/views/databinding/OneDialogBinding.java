/*
 * Binds the fifteen id'd views of the one_dialog layout to typed fields on a ConstraintLayout
 * root: title, message, image, text input, radio group, checkbox area, scroll container, progress
 * bar with its message, and three buttons with their Flow helper. Both inflate overloads end in
 * bind, which looks up every view in a fixed order and stops at the first one missing. Every view
 * is required, so the layout must declare all fifteen ids even when a given dialog shows only a
 * few of them. Only a complete set of views produces a binding, whose fields then never change.
 */
package de.galsator.endiosone.foundation.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.R;
import de.galsator.endiosone.foundation.views.layout.OneScrollView;

public final class OneDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a ConstraintLayout Flow helper rather than a content view. It is still looked up by
     * id like the others, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Flow buttonFlow;

    @NonNull
    public final LinearLayout checkboxContainer;

    @NonNull
    public final OneTextView checkboxDeselectAll;

    /**
     * Looked up by its own id, independently of textInputLayout, so bind does not rely on how the
     * two are nested.
     */
    @NonNull
    public final OneTextInputEditText editTextView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final OneTextView loadingMessage;

    @NonNull
    public final OneTextView messageTextView;

    @NonNull
    public final OneButton negativeButton;

    @NonNull
    public final OneButton neutralButton;

    @NonNull
    public final OneButton positiveButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * OneScrollView comes from the layout subpackage. The cast in bind fails if the XML declares a
     * plain ScrollView under this id.
     */
    @NonNull
    public final OneScrollView scrollViewContainer;

    @NonNull
    public final OneTextInputLayout textInputLayout;

    @NonNull
    public final OneTextView titleTextView;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
     */
    private OneDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Flow buttonFlow, @NonNull LinearLayout checkboxContainer, @NonNull OneTextView checkboxDeselectAll, @NonNull OneTextInputEditText editTextView, @NonNull AppCompatImageView image, @NonNull OneTextView loadingMessage, @NonNull OneTextView messageTextView, @NonNull OneButton negativeButton, @NonNull OneButton neutralButton, @NonNull OneButton positiveButton, @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup, @NonNull OneScrollView scrollViewContainer, @NonNull OneTextInputLayout textInputLayout, @NonNull OneTextView titleTextView) {
        this.rootView = rootView;
        this.buttonFlow = buttonFlow;
        this.checkboxContainer = checkboxContainer;
        this.checkboxDeselectAll = checkboxDeselectAll;
        this.editTextView = editTextView;
        this.image = image;
        this.loadingMessage = loadingMessage;
        this.messageTextView = messageTextView;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.positiveButton = positiveButton;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.scrollViewContainer = scrollViewContainer;
        this.textInputLayout = textInputLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means the XML root's layout_ attributes are not resolved
        // against a container, and nothing is attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static OneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching happens separately below. This keeps
        // the inflated ConstraintLayout as the view that bind receives. attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.one_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the exception
        int id;
        // The lookups run in constructor-argument order, and each stores its id before searching.
        // If, say, radioGroup is missing, the block exits with id equal to R.id.radioGroup, and
        // scrollViewContainer, textInputLayout and titleTextView are never searched.
        missingId: {
            id = R.id.buttonFlow;
            Flow buttonFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (buttonFlow == null) {
                break missingId;
            }
            id = R.id.checkboxContainer;
            LinearLayout checkboxContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkboxContainer == null) {
                break missingId;
            }
            id = R.id.checkboxDeselectAll;
            OneTextView checkboxDeselectAll = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkboxDeselectAll == null) {
                break missingId;
            }
            id = R.id.editTextView;
            OneTextInputEditText editTextView = (OneTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextView == null) {
                break missingId;
            }
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.loadingMessage;
            OneTextView loadingMessage = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingMessage == null) {
                break missingId;
            }
            id = R.id.messageTextView;
            OneTextView messageTextView = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }
            id = R.id.negativeButton;
            OneButton negativeButton = (OneButton) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.neutralButton;
            OneButton neutralButton = (OneButton) ViewBindings.findChildViewById(rootView, id);
            if (neutralButton == null) {
                break missingId;
            }
            id = R.id.positiveButton;
            OneButton positiveButton = (OneButton) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.radioGroup;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.scrollViewContainer;
            OneScrollView scrollViewContainer = (OneScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContainer == null) {
                break missingId;
            }
            id = R.id.textInputLayout;
            OneTextInputLayout textInputLayout = (OneTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            OneTextView titleTextView = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            // This line is reached only when all fifteen views were found. The root cast requires
            // the layout's top element to be a ConstraintLayout, and each earlier cast requires
            // the XML element under that id to be of the field's type, or ClassCastException is
            // thrown instead of the missing-view error.
            return new OneDialogBinding((ConstraintLayout) rootView, buttonFlow, checkboxContainer, checkboxDeselectAll, editTextView, image, loadingMessage, messageTextView, negativeButton, neutralButton, positiveButton, progressBar, radioGroup, scrollViewContainer, textInputLayout, titleTextView);
        }
        // Only the first missing id is reported, so fixing one missing view can reveal the next on
        // a later bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
