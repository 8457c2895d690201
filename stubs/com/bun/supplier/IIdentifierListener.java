// Stand-in for the MSA device-identifier library (OAID): its result listener, under its obfuscated name.
package com.bun.supplier;

public interface IIdentifierListener {
    void a(boolean isSupport, IdSupplier supplier);
}
