// Stand-in for the ad SDK's layout event listener.
package com.qq.e.dl.h;

import com.qq.e.dl.l.j;

public interface b {
    void a(j layout, a result);
}
