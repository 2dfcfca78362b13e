// Stand-in for the ad SDK's action over one Animator.
package com.qq.e.dl;

import android.animation.Animator;

public class c {
    private final Animator animator;

    public c(Animator animator) {
        this.animator = animator;
    }

    public void start() {
        animator.start();
    }

    public void stop() {
        animator.cancel();
    }
}
