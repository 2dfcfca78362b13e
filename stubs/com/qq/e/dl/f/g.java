// Stand-in for the ad SDK's table of a container's components by id.
package com.qq.e.dl.f;

import java.util.HashMap;
import java.util.Map;

public class g {
    private final Map<String, i> components = new HashMap<>();

    public i a(String componentId) {
        return components.get(componentId);
    }

    public void a() {
        components.clear();
    }

    public void a(String componentId, i component) {
        components.put(componentId, component);
    }

    // Detached and attached again: the stand-in's components have nothing to pause or resume.
    public void b() {
    }

    public void c() {
    }
}
