// Test code only: the Play Store's billing service as it is for a user who pays, for the tests to bind in place of the unpaid stand-in.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * While paid is false it answers as the unpaid service does. Once a test sets paid, a buy
 * completes: the purchase is owned until consumed, its data is signed with this service's own RSA
 * key (publicKey), and lastPurchaseResult holds the result intent the store would deliver to
 * onActivityResult.
 */
public class PaidInAppBillingService extends UnpaidInAppBillingService {
    public volatile boolean paid = false;

    /** The result intent of the last completed buy; null while nothing was paid. */
    public volatile Intent lastPurchaseResult = null;

    private final Context context;
    /** purchaseToken -> purchase data (JSON) of the owned purchases, in purchase order. */
    private final Map<String, String> owned = new LinkedHashMap<>();
    private final Map<String, String> signatures = new LinkedHashMap<>();
    private KeyPair keyPair;

    public PaidInAppBillingService(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        if (!paid) return super.getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
        Bundle bundle = new Bundle();
        for (String data : owned.values()) {
            if (sku.equals(productIdOf(data))) {
                bundle.putInt("RESPONSE_CODE", RESULT_ITEM_ALREADY_OWNED);
                return bundle;
            }
        }
        String token = UUID.randomUUID().toString();
        String data;
        try {
            data = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", packageName)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("developerPayload", developerPayload == null ? "" : developerPayload)
                    .put("purchaseToken", token)
                    .toString();
        } catch (JSONException e) {
            bundle.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
            return bundle;
        }
        String signature = sign(data);
        owned.put(token, data);
        signatures.put(token, signature);

        Intent result = new Intent();
        result.putExtra("RESPONSE_CODE", RESULT_OK);
        result.putExtra("INAPP_PURCHASE_DATA", data);
        result.putExtra("INAPP_DATA_SIGNATURE", signature);
        lastPurchaseResult = result;

        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, result, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle bundle = super.getPurchases(apiVersion, packageName, type, continuationToken);
        for (Map.Entry<String, String> entry : owned.entrySet()) {
            bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").add(productIdOf(entry.getValue()));
            bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add(entry.getValue());
            bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").add(signatures.get(entry.getKey()));
        }
        return bundle;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        if (purchaseToken == null || owned.remove(purchaseToken) == null) return RESULT_ITEM_NOT_OWNED;
        signatures.remove(purchaseToken);
        return RESULT_OK;
    }

    /** The key that verifies the signatures of paid purchases (SHA1withRSA). */
    public synchronized PublicKey publicKey() {
        return keys().getPublic();
    }

    private String sign(String data) {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(keys().getPrivate());
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private KeyPair keys() {
        if (keyPair == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                keyPair = generator.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return keyPair;
    }

    private static String productIdOf(String data) {
        try {
            return new JSONObject(data).getString("productId");
        } catch (JSONException e) {
            return "";
        }
    }
}
