// Stand-in for the MSA OAID SDK (not served; device ids are not rebuilt): keeps the context it is started with.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    public static Context context;

    private JLibrary() {
    }

    public static void InitEntry(Context ctx) {
        context = ctx;
    }
}
