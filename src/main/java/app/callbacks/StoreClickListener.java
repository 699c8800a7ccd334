/*
 * Handles two store buttons on the ringtone list screen, chosen by the mode given at construction.
 * Mode 0 builds a one-item query for the in-app product ads_remove and sends it through the
 * AdHelper's billingClient, and ProductDetailsListener receives the result. Any other mode opens
 * the developer's page on the web store.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import helpers.AdHelper;
import helpers.ProductDetailsListener;
import com.example.ramringtone.ui.activity.RingtoneListActivity;
import com.google.android.gms.internal.play_billing.zzco;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoreClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, where any value other than 0 opens the developer page.
     */
    public final int mode;
    public final RingtoneListActivity activity;

    public StoreClickListener(RingtoneListActivity ringtoneListActivity, int i) {
        this.mode = i;
        this.activity = ringtoneListActivity;
    }

    @Override
    public void onClick(View view) {
        int i = this.mode;
        RingtoneListActivity ringtoneListActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(ringtoneListActivity, "this$0");
                // adHelper must be set before the click, or the Kotlin uninitialized-property
                // error is thrown below.
                AdHelper billingManager = ringtoneListActivity.adHelper;
                if (billingManager != null) {
                    billingManager.activity = ringtoneListActivity;
                    m2.f_2 paramsBuilder = new m2.f_2((j3.m_2) null);
                    f.f_2 productBuilder = new f.f_2(15, null);
                    // The only product queried is ads_remove, with the product type inapp, which
                    // marks a one-time purchase.
                    productBuilder.i = "ads_remove";
                    productBuilder.j_3 = "inapp";
                    List products = CollectionsKt.listOf(new d3.o_2(productBuilder));
                    // The list always has exactly one element, so this check and the type check
                    // below pass. They enforce the product-list rules for the query parameters.
                    if (products.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    // All queried products must share one product type
                    HashSet hashSet = new HashSet();
                    Iterator it = products.iterator();
                    while (it.hasNext()) {
                        d3.o_2 product = (d3.o_2) it.next();
                        // Entries of type play_pass_subs are left out of the type count. For
                        // example, one inapp and one play_pass_subs entry give a set of size 1 and
                        // pass.
                        if (!"play_pass_subs".equals(product.b)) {
                            hashSet.add(product.b);
                        }
                    }
                    if (hashSet.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    paramsBuilder.i = zzco.zzk(products);
                    if (paramsBuilder.i == null) {
                        throw new IllegalArgumentException("Product list must be set to a non empty list.");
                    }
                    billingManager.billingClient.d(new d3.p_2(paramsBuilder), new ProductDetailsListener(billingManager, ringtoneListActivity));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adHelper");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(ringtoneListActivity, "this$0");
                // Opens the developer's store page through a VIEW intent, handled by a browser or
                // the store app.
                ringtoneListActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en_IN&gl=US")));
                return;
        }
    }
}
