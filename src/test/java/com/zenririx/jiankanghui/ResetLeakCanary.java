/*
 * Before each test's application is set up, clears LeakCanaryInternals.installedRefWatcher by
 * reflection so the new App can install LeakCanary again.
 */
package com.zenririx.jiankanghui;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric makes a new App for every test in one sandbox, and LeakCanary keeps its installed
 * watcher in a static, so the second App.onCreate would fail in LeakCanary.install. Clear it first.
 */
public class ResetLeakCanary implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Class.forName("com.squareup.leakcanary.internal.LeakCanaryInternals")
                    .getField("installedRefWatcher").set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing class or field fails setup at once, with the reflective error as the
            // cause.
            throw new IllegalStateException(e);
        }
    }
}
