/*
 * Hosts a bound dynamic layout object j inside a ViewGroup and relays events between that layout,
 * its components and an outside listener. a(j) stores the layout and builds the root view. When
 * adData gives a background colour, it wraps the layout's view in a FrameLayout whose full-size
 * coloured overlay is added later. Attach and detach of that root start and stop the adData
 * actions and notify the component registry, with the first attach firing a one-time event
 * instead. Measure, layout and draw are handed to the bound layout. Layout results come back
 * through a(j, result), which reaches the listener and then applies the event, data and logical
 * view.
 */
package com.qq.e.dl.l.n;

import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.dl.f.g;
import com.qq.e.dl.f.i;
import com.qq.e.dl.l.h;
import com.qq.e.dl.l.j;
import com.unity3d.player.R;

import org.json.JSONObject;

public class d extends ViewGroup implements b, j.f {

    /**
     * The bound layout; null until a(j) gets a non-null layout, and most calls check it and do
     * nothing while it is null.
     */
    protected j e;
    private final com.qq.e.dl.a adData;
    private final g components;
    private com.qq.e.dl.h.b listener;
    private c helper;
    private View rootView;
    /**
     * Stays true until the root view's first attach, which fires the one-time event instead of
     * components.c().
     */
    private boolean firstAttach = true;
    private String sourceId;

    public d(com.qq.e.dl.a adData) {
        // adData.d() supplies the Context for the ViewGroup, so adData has to be non-null here.
        super(adData.d());
        this.adData = adData;
        components = new g();
    }

    @Override
    public com.qq.e.dl.a a() {
        return adData;
    }

    @Override
    public i a(String componentId) {
        return components.a(componentId);
    }

    @Override
    public void a(com.qq.e.dl.h.b listener) {
        // Registers this as the layout's listener only for the first non-null listener. Later
        // calls just replace the listener, and null does not unregister.
        if (listener != null && this.listener == null) {
            // Registering dereferences e without a check, so the first non-null listener must be
            // set after a layout is bound.
            e.a(this);
        }
        this.listener = listener;
    }

    @Override
    public void a(com.qq.e.dl.l.d d) {
        // The call is dropped until a layout is bound. The helper is made and registered once,
        // then reused.
        if (e == null) {
            return;
        }
        if (helper == null) {
            helper = new c(this);
            e.a(helper);
        }
        helper.a(d);
    }

    /**
     * 绑定动态布局的Layout对象
     */
    public void a(j layout) {
        if (layout == null) {
            return;
        }

        this.e = layout;

        // components.a() runs on every bind, before the new view is prepared.
        components.a();

        final View view = layout.r();
        if (null != view) {
            // The layout parameters come from layout.n() and go on the frame or on the view,
            // whichever becomes the root.
            h layoutParams = new h(layout.n());

            String fullBg = adData != null ? adData.e() : "";
            if (!TextUtils.isEmpty(fullBg)) {
                final View overlay = new View(view.getContext());
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for text it cannot parse, which would abort the bind
                // here.
                overlay.setBackgroundColor(Color.parseColor(fullBg));
                overlay.setTag(R.style.Animation_Design_BottomSheetDialog, "gdtdmmt");

                final FrameLayout frame = new FrameLayout(view.getContext());
                frame.setLayoutParams(layoutParams);
                frame.addView(view);
                // Adding the overlay from a posted runnable lets it run after the current work, so
                // it becomes the last child and draws above the layout view; the indexOfChild
                // check stops a second add.
                frame.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != overlay && null != frame && frame.indexOfChild(overlay) < 0) {
                            overlay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            frame.addView(overlay);//确保最后覆盖
                        }
                    }
                });
                rootView = frame;
            } else {
                view.setLayoutParams(layoutParams);
                rootView = view;
            }

            // Attach can happen many times for the same root, so actions are started on each
            // attach and stopped on each detach, and the components are notified both ways.
            rootView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    com.qq.e.dl.c animAction = d.this.adData.h();
                    if (animAction != null) {//同一个对象内可能会出现多次onViewAttachedToWindow
                        animAction.start();
                    }

                    com.qq.e.dl.c timerAction = d.this.adData.j();
                    if (timerAction != null) {
                        timerAction.start();
                    }

                    // The first attach fires the event com.qq.e.dl.i.a.o and clears firstAttach;
                    // later attaches call components.c() instead.
                    if (d.this.firstAttach) {
                        d.this.firstAttach = false;
                        d.this.c(com.qq.e.dl.i.a.o);
                    } else {
                        d.this.components.c();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    com.qq.e.dl.c animAction = d.this.adData.h();
                    if (animAction != null) {
                        animAction.stop();
                    }

                    com.qq.e.dl.c timerAction = d.this.adData.j();
                    if (timerAction != null) {
                        timerAction.stop();
                    }
                    d.this.components.b();
                }
            });

        } else if (layout instanceof com.qq.e.dl.l.m.d) {
            // With no view, only a layout of type m.d makes this group the root; any other layout
            // leaves rootView as it was.
            rootView = this;
        }
    }

    @Override
    public void a(j bindLayout, com.qq.e.dl.h.a result) {

        // Without a listener the whole result is dropped, including its event name, data and
        // logical view.
        if (listener == null) {
            return;
        }
        listener.a(bindLayout, result);
        // Result fields c, d and e carry the event name, the data and the logical view, which are
        // applied after the listener has seen the result.
        a(bindLayout, result.c, result.d, result.e);
    }


    void a(j bindLayout,
           String eventName,
           JSONObject data,
           JSONObject logicalView) {

        // The three steps are independent: an empty name, or a null or empty JSON object, skips
        // only its own step.
        if (!TextUtils.isEmpty(eventName)) {
            c(eventName);
        }
        if (data != null && data.length() > 0) {
            a(data);
        }

        if (logicalView != null && logicalView.length() > 0) {
            bindLayout.c(logicalView);
        }
    }

    /**
     * 注册动态模板Layout组件的监听器
     *
     * @param targetId 控件标识
     * @param listener Java层回调
     */
    public void a(String targetId, com.qq.e.dl.f.b listener) {
        // An unknown component id is ignored without any error.
        i component = a(targetId);
        if (component == null) {
            return;
        }
        component.a(listener);
    }

    /**
     * 发送事件到Layout
     *
     * @param eventName 事件名称
     * @param data      事件数据
     */
    @Override
    public void a(String eventName, JSONObject data) {
        if (e != null) {
            e.a(eventName, data);
        }
    }

    /**
     * 传递数据到Layout中
     *
     * @param jsonObject key-value对
     */
    @Override
    public void a(JSONObject jsonObject) {
        if (e != null) {
            e.c(jsonObject);
        }
    }

    @Override
    public String b() {
        // Never returns null; an unset source id reads as an empty string.
        return sourceId == null ? "" : sourceId;
    }

    public void b(String sourceId) {
        this.sourceId = sourceId;
    }

    public g c() {
        return components;
    }

    /**
     * 触发制定名称的用户逻辑事件
     */
    public void c(String eventName) {
        // Fires the event with null data through a(String, JSONObject), so it is dropped while no
        // layout is bound.
        a(eventName, (JSONObject) null);
    }

    /**
     * 获取布局对象
     */
    public j d() {
        return e;
    }

    @Override
    public View getRootView() {
        // Returns rootView, which is null before a successful bind, not the window root.
        return rootView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (e != null) {
            e.a(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (e != null) {
            e.a(changed, l, t, r, b);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so an unbound group still gets a measured size; once bound,
        // the layout's q() and p() replace it as width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (e != null) {
            e.a(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(e.q(), e.p());
        }
    }

}
