// Stand-in for Huawei HMS (in-app purchase), not the real SDK: the real SDK is not served to this build.
// It is a billing stand-in that answers UNPAID: no purchase is ever reported as made unless a
// test sets Iap.setPaidForTest(true).
package com.huawei.hmf.tasks;

/** A task that is already complete: it either succeeded with a result or failed with an exception. */
public final class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Task<>(null, e);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }
}
