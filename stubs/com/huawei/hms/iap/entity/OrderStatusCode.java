// Stand-in for Huawei HMS (in-app purchase), not the real SDK: the real SDK is not served to this build.
// It is a billing stand-in that answers UNPAID: no purchase is ever reported as made unless a
// test sets Iap.setPaidForTest(true).
package com.huawei.hms.iap.entity;

public final class OrderStatusCode {
    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_FAILED = -1;
    public static final int ORDER_HWID_NOT_LOGIN = 60050;
    public static final int ORDER_PRODUCT_OWNED = 60051;

    private OrderStatusCode() {}
}
