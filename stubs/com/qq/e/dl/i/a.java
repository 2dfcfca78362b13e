// Stand-in for the ad SDK's event names.
package com.qq.e.dl.i;

public class a {
    /** Fired by a container on its first attach. */
    public static final String o = "onAttach";
}
