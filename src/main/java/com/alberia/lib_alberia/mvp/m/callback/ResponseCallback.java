package com.alberia.lib_alberia.mvp.m.callback;

import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity;

public interface ResponseCallback<T> {
    void onSuccess(T entity);

    /**
     * By default, wraps the failure as an unsuccessful entity with code 1002 and the throwable's
     * message, or an empty string.
     */
    @SuppressWarnings("unchecked")
    default void onFailure(Throwable e) {
        onFailureWithData(new BaseHttpEntity<T>(
                false,
                1002,
                e == null || e.getMessage() == null ? "" : e.getMessage(),
                "",
                (T) new Object()
        ));
    }

    default void onFailureWithData(BaseHttpEntity<T> e) {
    }
}
