package com.zenririx.jiankanghui;

import android.os.Looper;

import com.zenririx.jiankanghui.backend.BackendStandIn;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend stand-in the app is pointed at, and a wait that runs the main looper
 * while background requests finish.
 */
public final class Host {

    private Host() {
    }

    /** Starts a fresh backend stand-in and points the app's API setting at it. */
    public static BackendStandIn startBackend() {
        BackendStandIn backend = BackendStandIn.start();
        System.setProperty("jiankanghui.api", backend.baseUrl());
        return backend;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }
}
