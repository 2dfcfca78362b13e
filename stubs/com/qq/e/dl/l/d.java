// Stand-in for what the ad SDK hands to a container's helper.
package com.qq.e.dl.l;

public class d {
}
