/*
 * Callback interfaces that let an asynchronous data request report either its decoded model or an
 * error message string.
 */
package com.bellanor.yishuncoach.mvp.api.response;

public interface DataSource {

    interface Callback<T> extends SucceedCallback<T>, FailedCallback {
    }

    interface SucceedCallback<T> {
        void onDataResponseSucceed(T model);
    }

    interface FailedCallback {
        void onDataResponseFailed(String error);
    }
}
