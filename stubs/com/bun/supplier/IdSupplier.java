// Stand-in for the MSA device-identifier library (OAID): the identifiers it supplies.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
