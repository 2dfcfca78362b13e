// Stand-in for the ad SDK's ad data: a context, a full-background colour and two actions.
package com.qq.e.dl;

import android.content.Context;

public class a {
    private final Context context;
    private final String fullBg;
    private final c animAction;
    private final c timerAction;

    public a(Context context, String fullBg, c animAction, c timerAction) {
        this.context = context;
        this.fullBg = fullBg;
        this.animAction = animAction;
        this.timerAction = timerAction;
    }

    public Context d() {
        return context;
    }

    public String e() {
        return fullBg;
    }

    public c h() {
        return animAction;
    }

    public c j() {
        return timerAction;
    }
}
