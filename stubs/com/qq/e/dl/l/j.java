// Stand-in for the ad SDK's layout: one view, its params and a JSON table of event handlers
// (event name -> {"event", "data", "view"}).
package com.qq.e.dl.l;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.dl.h.a;
import com.qq.e.dl.l.n.c;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class j {
    private final View view;
    private final ViewGroup.LayoutParams params;
    private final JSONObject handlers;
    private f listener;
    public c helper;
    public final JSONObject data = new JSONObject();

    public j(View view, ViewGroup.LayoutParams params, JSONObject handlers) {
        this.view = view;
        this.params = params;
        this.handlers = handlers;
    }

    public View r() {
        return view;
    }

    public ViewGroup.LayoutParams n() {
        return params;
    }

    public void a(f listener) {
        this.listener = listener;
    }

    public void a(c helper) {
        this.helper = helper;
    }

    public void a(String name, JSONObject eventData) {
        JSONObject handler = handlers.optJSONObject(name);
        if (handler != null && listener != null) {
            listener.a(this, new a(handler.optString("event", null),
                    handler.optJSONObject("data"), handler.optJSONObject("view")));
        }
    }

    public void c(JSONObject values) {
        try {
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, values.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void a(Canvas canvas) {
        view.draw(canvas);
    }

    public void a(int widthMeasureSpec, int heightMeasureSpec) {
        view.measure(widthMeasureSpec, heightMeasureSpec);
    }

    public void a(boolean changed, int l, int t, int r, int b) {
        view.layout(0, 0, r - l, b - t);
    }

    public int q() {
        return view.getMeasuredWidth();
    }

    public int p() {
        return view.getMeasuredHeight();
    }

    public interface f {
        void a(j layout, a result);
    }
}
