/*
 * Two-outcome callback reporting whether a nested refresh succeeded or failed.
 */
package com.yd.em.nested;

public interface EmNestedRefreshListener {
    void refreshSuccess();

    void refreshFailure();
}
