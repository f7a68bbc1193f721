// Stands in for the Play Store's in-app billing service behind IInAppBillingService: it answers unpaid, so no purchase ever completes unless a test sets paid.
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
 * Billing as far as this host has it: billing is supported, no product is known to the store,
 * and every buy answers "user canceled", so nothing is ever paid, owned or consumed.
 *
 * Only test code sets paid to true. Then a buy completes: the purchase is owned until consumed,
 * its data is signed with this service's own RSA key (publicKey), and lastPurchaseResult holds
 * the result intent the store would deliver to onActivityResult.
 */
public class UnpaidInAppBillingService extends IInAppBillingService.Stub {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_DEVELOPER_ERROR = 5;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final String TYPE_INAPP = "inapp";

    /** Set by tests only. */
    public volatile boolean paid = false;

    /** The result intent of the last completed buy; null while nothing was paid. */
    public volatile Intent lastPurchaseResult = null;

    private final Context context;
    /** purchaseToken -> purchase data (JSON) of the owned purchases, in purchase order. */
    private final Map<String, String> owned = new LinkedHashMap<>();
    private final Map<String, String> signatures = new LinkedHashMap<>();
    private KeyPair keyPair;

    public UnpaidInAppBillingService(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && TYPE_INAPP.equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        Bundle bundle = new Bundle();
        if (skusBundle == null || !skusBundle.containsKey("ITEM_ID_LIST")) {
            bundle.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
            return bundle;
        }
        // No product is set up in a store here.
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("DETAILS_LIST", new ArrayList<>());
        return bundle;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        if (!paid) {
            bundle.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
            return bundle;
        }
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
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> sigs = new ArrayList<>();
        for (Map.Entry<String, String> entry : owned.entrySet()) {
            items.add(productIdOf(entry.getValue()));
            data.add(entry.getValue());
            sigs.add(signatures.get(entry.getKey()));
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", sigs);
        bundle.putString("INAPP_CONTINUATION_TOKEN", null);
        return bundle;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        if (purchaseToken == null || owned.remove(purchaseToken) == null) {
            return RESULT_ITEM_NOT_OWNED;
        }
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
