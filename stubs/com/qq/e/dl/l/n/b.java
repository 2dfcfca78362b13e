// Stand-in for the ad SDK's container interface.
package com.qq.e.dl.l.n;

import com.qq.e.dl.f.i;

import org.json.JSONObject;

public interface b {
    com.qq.e.dl.a a();

    i a(String componentId);

    void a(com.qq.e.dl.h.b listener);

    void a(com.qq.e.dl.l.d d);

    void a(String eventName, JSONObject data);

    void a(JSONObject jsonObject);

    String b();
}
