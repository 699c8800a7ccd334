// Stand-in for Play Billing's SkuDetails: a catalogue entry as JSON (productId, type, title, price).
package com.android.billingclient.api;

import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(JSONObject json) {
        this.b = json;
    }
}
