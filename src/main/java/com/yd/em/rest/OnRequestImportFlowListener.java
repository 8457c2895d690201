/*
 * Result of getImportFlow; success receives any parsed ImportFlowVo.
 */
package com.yd.em.rest;

import com.yd.em.pojo.ImportFlowVo;

public interface OnRequestImportFlowListener {
    void success(ImportFlowVo importFlowVo);

    void failed();
}
