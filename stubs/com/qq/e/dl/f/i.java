// Stand-in for the ad SDK's layout component: it keeps its listener.
package com.qq.e.dl.f;

public class i {
    public b listener;

    public void a(b listener) {
        this.listener = listener;
    }
}
