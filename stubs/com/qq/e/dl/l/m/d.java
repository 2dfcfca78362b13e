// Stand-in for the ad SDK's layout that its container draws rather than adds as a view.
package com.qq.e.dl.l.m;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.dl.l.j;

import org.json.JSONObject;

public class d extends j {
    public d(View view, ViewGroup.LayoutParams params, JSONObject handlers) {
        super(view, params, handlers);
    }

    @Override
    public View r() {
        return null;
    }
}
