// Stand-in for the ad SDK's component listener.
package com.qq.e.dl.f;

public interface b {
}
