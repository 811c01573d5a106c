/*
 * Wraps the invoice list layout, whose root view is itself the RecyclerView, so no child lookup is
 * needed.
 */
package de.galsator.endiosone.oneWidgetInvoices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetInvoices.R;

public final class FragmentInvoicesListBinding implements ViewBinding {
    /**
     * rootView and fragmentInvoicesListRecyclerView always reference the same object, because bind
     * passes one view for both.
     */
    private final RecyclerView rootView;
    public final RecyclerView fragmentInvoicesListRecyclerView;

    private FragmentInvoicesListBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.fragmentInvoicesListRecyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentInvoicesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInvoicesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_invoices_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Rejects a null view with an exception named after the parameter, then casts the view
     * directly. A root that is not a RecyclerView fails with ClassCastException, not with the
     * missing-view error that the other bindings raise.
     */
    public static FragmentInvoicesListBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentInvoicesListBinding(recyclerView, recyclerView);
    }
}
