/*
 * Holds a set of public fields, with b set by the constructor, and serialises them into a
 * JSONObject through a(); toString returns that JSON text.
 */
package com.bytedance.ads.convert.flat.a;

import org.json.JSONObject;

public class i {
    public String a = "";
    public String b = "-11128";
    public String c = "";
    public String d = "";
    public int e = -1;
    public String f = "";
    public long g = 0;

    public i(String b) {
        this.b = b;
    }

    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json
                    .put("", a)
                    .put("", d)
                    .put("", c)
                    .put("err", b)
                    .put("", this.e)
                    .put("", f);
        } catch (Exception e) {
        }

        return json;
    }

    @Override
    public String toString() {
        // toString delegates to a(), so every call builds a new JSONObject from the current field
        // values.
        return a().toString();
    }
}
