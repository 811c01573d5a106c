/*
 * Connects the no-contract invoices layout to typed references for its root and the five child
 * views that screen shows. Both inflate overloads end in bind, which looks up the children in a
 * fixed order and builds the binding only once all of them are found, so a returned binding never
 * holds a null view. A missing child surfaces as a NullPointerException naming its resource. A
 * root other than a LinearLayout fails the cast in bind.
 */
package de.galsator.endiosone.oneWidgetInvoices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetInvoices.R;

public final class FragmentInvoicesNoContractBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final OneButton fragmentInvoicesNoContractButton;
    public final OneTextView fragmentInvoicesNoContractDescription;
    public final ImageView fragmentInvoicesNoContractImage;
    public final OneTextView fragmentInvoicesNoContractSubtitle;
    public final OneTextView fragmentInvoicesNoContractTitle;

    private FragmentInvoicesNoContractBinding(LinearLayout rootView, OneButton fragmentInvoicesNoContractButton,
            OneTextView fragmentInvoicesNoContractDescription, ImageView fragmentInvoicesNoContractImage,
            OneTextView fragmentInvoicesNoContractSubtitle, OneTextView fragmentInvoicesNoContractTitle) {
        this.rootView = rootView;
        this.fragmentInvoicesNoContractButton = fragmentInvoicesNoContractButton;
        this.fragmentInvoicesNoContractDescription = fragmentInvoicesNoContractDescription;
        this.fragmentInvoicesNoContractImage = fragmentInvoicesNoContractImage;
        this.fragmentInvoicesNoContractSubtitle = fragmentInvoicesNoContractSubtitle;
        this.fragmentInvoicesNoContractTitle = fragmentInvoicesNoContractTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInvoicesNoContractBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add getRoot() to the
        // view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static FragmentInvoicesNoContractBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added only when asked, which keeps root pointing
        // at the layout's own top view that bind expects. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_invoices_no_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInvoicesNoContractBinding bind(View rootView) {
        // Each nested check reassigns id before its lookup. If, for example, the image is missing,
        // id still holds R.id.fragment_invoices_no_contract_image when control falls out of the
        // nest, and that name goes into the message.
        int id = R.id.fragment_invoices_no_contract_button;
        OneButton fragmentInvoicesNoContractButton = ViewBindings.findChildViewById(rootView, id);
        if (fragmentInvoicesNoContractButton != null) {
            id = R.id.fragment_invoices_no_contract_description;
            OneTextView fragmentInvoicesNoContractDescription = ViewBindings.findChildViewById(rootView, id);
            if (fragmentInvoicesNoContractDescription != null) {
                id = R.id.fragment_invoices_no_contract_image;
                ImageView fragmentInvoicesNoContractImage = ViewBindings.findChildViewById(rootView, id);
                if (fragmentInvoicesNoContractImage != null) {
                    id = R.id.fragment_invoices_no_contract_subtitle;
                    OneTextView fragmentInvoicesNoContractSubtitle = ViewBindings.findChildViewById(rootView, id);
                    if (fragmentInvoicesNoContractSubtitle != null) {
                        id = R.id.fragment_invoices_no_contract_title;
                        OneTextView fragmentInvoicesNoContractTitle = ViewBindings.findChildViewById(rootView, id);
                        if (fragmentInvoicesNoContractTitle != null) {
                            return new FragmentInvoicesNoContractBinding((LinearLayout) rootView,
                                    fragmentInvoicesNoContractButton, fragmentInvoicesNoContractDescription,
                                    fragmentInvoicesNoContractImage, fragmentInvoicesNoContractSubtitle,
                                    fragmentInvoicesNoContractTitle);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded numeric
        // id into its readable resource name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
