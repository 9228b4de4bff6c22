// Stand-in for the MSA OAID SDK (not served; device ids are not rebuilt): the id listener the app implements.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
