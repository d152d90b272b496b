// Stand-in for Huawei HMS (in-app purchase), not the real SDK: the real SDK is not served to this build.
// It is a billing stand-in that answers UNPAID: no purchase is ever reported as made unless a
// test sets Iap.setPaidForTest(true).
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import java.util.ArrayList;
import java.util.List;

public final class Iap {
    private static volatile boolean paidForTest = false;

    private Iap() {}

    /**
     * TEST-ONLY switch. When true, parsePurchaseResultInfoFromIntent reports a successful
     * purchase. Default false: the stand-in never reports a purchase on its own.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IapClient getIapClient(Context context) {
        return CLIENT;
    }

    private static final IapClient CLIENT = new IapClient() {
        @Override
        public Task<IsEnvReadyResult> isEnvReady() {
            return Task.forResult(new IsEnvReadyResult());
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            // Status without resolution: no cashier can be shown, so nothing is bought.
            return Task.forResult(new PurchaseIntentResult(new Status(OrderStatusCode.ORDER_STATE_SUCCESS)));
        }

        // Returns one fixed price for the first id and ignores the price type, unlike the real
        // client, which returns the store's product details.
        @Override
        public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
            List<String> ids = req.getProductIds();
            String id = ids == null || ids.isEmpty() ? "" : ids.get(0);
            List<ProductInfo> list = new ArrayList<>();
            list.add(new ProductInfo(id, "\uFFE580.00"));
            return Task.forResult(new ProductInfoResult(list));
        }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent intent) {
            if (paidForTest) {
                return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_SUCCESS,
                        "{\"productId\":\"test\",\"purchaseState\":0}", "test-signature");
            }
            return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_FAILED, null, null);
        }
    };
}
