// Stand-in for the ad SDK's layout event result.
package com.qq.e.dl.h;

import org.json.JSONObject;

public class a_2 {
    public final String c;
    public final JSONObject d;
    public final JSONObject e;

    public a_2(String nextEvent, JSONObject data, JSONObject logicalView) {
        c = nextEvent;
        d = data;
        e = logicalView;
    }
}
