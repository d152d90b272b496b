// Stand-in for Huawei HMS (in-app purchase), not the real SDK: the real SDK is not served to this build.
// It is a billing stand-in that answers UNPAID: no purchase is ever reported as made unless a
// test sets Iap.setPaidForTest(true).
package com.huawei.hms.iap.entity;

import java.util.List;

public class ProductInfoReq {
    private int priceType;
    private List<String> productIds;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
}
