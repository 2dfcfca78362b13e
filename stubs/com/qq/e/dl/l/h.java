// Stand-in for the ad SDK's layout params.
package com.qq.e.dl.l;

import android.view.ViewGroup;

public class h extends ViewGroup.LayoutParams {
    public h(ViewGroup.LayoutParams source) {
        super(source);
    }
}
