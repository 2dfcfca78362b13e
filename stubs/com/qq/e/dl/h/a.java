// Stand-in for the ad SDK's layout event result.
package com.qq.e.dl.h;

import org.json.JSONObject;

public class a {
    public final String c;
    public final JSONObject d;
    public final JSONObject e;

    public a(String nextEvent, JSONObject data, JSONObject logicalView) {
        c = nextEvent;
        d = data;
        e = logicalView;
    }
}
