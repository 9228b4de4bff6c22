// Stand-in for the MSA OAID SDK (not served; device ids are not rebuilt): the id supplier type the app reads.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    void shutDown();
}
