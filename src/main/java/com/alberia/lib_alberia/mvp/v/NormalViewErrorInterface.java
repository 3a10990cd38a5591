package com.alberia.lib_alberia.mvp.v;

import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity;

/**
 * The error callback of NormalViewInterface that carries the full error entity; declared in Java so
 * that implementers may take the entity and the type as nullable or not.
 */
public interface NormalViewErrorInterface<T> {
    /**
     * Has an empty default body, so implementers override it only when they need the full error
     * entity.
     */
    default void onError(BaseHttpEntity<T> error, String type) {
    }
}
