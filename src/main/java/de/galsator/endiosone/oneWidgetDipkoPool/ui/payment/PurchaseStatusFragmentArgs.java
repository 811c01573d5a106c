/*
 * Safe Args for the purchase result: title, purchase id (-1 failed) and payment URL.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;


/**
 * The keys and types match what PaymentFragmentDirections puts: two strings and one int.
 */
public class PurchaseStatusFragmentArgs implements NavArgs {
    private final String title;
    private final int purchaseId;
    private final String url;

    private PurchaseStatusFragmentArgs(String title, int purchaseId, String url) {
        this.title = title;
        this.purchaseId = purchaseId;
        this.url = url;
    }

    @NonNull
    @SuppressWarnings("deprecation")
    public static PurchaseStatusFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(PurchaseStatusFragmentArgs.class.getClassLoader());
        return new PurchaseStatusFragmentArgs(bundle.getString("title"), bundle.getInt("purchaseId"), bundle.getString("url"));
    }

    @NonNull
    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putInt("purchaseId", purchaseId);
        b.putString("url", url);
        return b;
    }

    public String getTitle() {
        return title;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public String getUrl() {
        return url;
    }

}
