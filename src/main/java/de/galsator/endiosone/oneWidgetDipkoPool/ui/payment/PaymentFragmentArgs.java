/*
 * Safe Args for the payment page: title and payment URL.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;


/**
 * The title and URL are kept as given, nulls included.
 */
public class PaymentFragmentArgs implements NavArgs {
    private final String title;
    private final String url;

    private PaymentFragmentArgs(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @NonNull
    @SuppressWarnings("deprecation")
    public static PaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(PaymentFragmentArgs.class.getClassLoader());
        return new PaymentFragmentArgs(bundle.getString("title"), bundle.getString("url"));
    }

    @NonNull
    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("url", url);
        return b;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

}
