// Stand-in for the ad SDK's container helper: it keeps each item it is handed, in order.
package com.qq.e.dl.l.n;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final List<com.qq.e.dl.l.d> items = new ArrayList<>();

    public c(d container) {
    }

    public void a(com.qq.e.dl.l.d item) {
        items.add(item);
    }
}
