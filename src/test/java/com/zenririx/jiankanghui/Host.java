/*
 * Shared helpers for the Robolectric tests. startBackend publishes the backend's base URL through
 * the jiankanghui.api system property, and each test calls it in setUp before anything talks to
 * the API. announcements records adapter notifications as strings. await drives the main looper,
 * so results posted there by background work are delivered while the test polls.
 */
package com.zenririx.jiankanghui;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.zenririx.jiankanghui.backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;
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
        // A system property is process-wide, so each call replaces the address set for any earlier
        // backend.
        System.setProperty("jiankanghui.api", backend.baseUrl());
        return backend;
    }

    /** What the adapter announces from now on, each as "inserted 10+2", "removed 3+3" or "changed 0+1". */
    public static List<String> announcements(RecyclerView.Adapter<?> adapter) {
        // An observer fills the list live, so callers read it after triggering adapter changes.
        List<String> seen = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A whole-data notification carries no range, so it is recorded as "changed all".
                seen.add("changed all");
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                seen.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                seen.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                seen.add("removed " + start + "+" + count);
            }
        });
        return seen;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // The looper is idled first so queued main-thread work, such as an observer callback,
            // runs before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short pause between looper passes lets background threads make progress.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and polling continues until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }
}
