// Stand-in for Huawei HMS (in-app purchase), not the real SDK: the real SDK is not served to this build.
// It is a billing stand-in that answers UNPAID: no purchase is ever reported as made unless a
// test sets Iap.setPaidForTest(true).
package com.huawei.hms.iap;

import com.huawei.hms.support.api.client.Status;

public class IapApiException extends Exception {
    private final Status status;

    public IapApiException(Status status) {
        super("IAP error " + status.getStatusCode());
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }

    public Status getStatus() {
        return status;
    }
}
