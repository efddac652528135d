/*
 * Checks that a live user already in the cache is reused when LiveActivity opens. The test seeds
 * SessionStore with a user whose id is s1003, launches the activity, and waits until an STS token
 * has been cached, taking that as the sign the live setup finished. It then expects the cached
 * user still to carry id s1003 rather than an id from a newly created user.
 */
package com.zenririx.jiankanghui.data.repository;

import com.zenririx.jiankanghui.Host;
import com.zenririx.jiankanghui.backend.BackendStandIn;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.model.entity.LiveStsTokenModel;
import com.zenririx.jiankanghui.model.entity.LiveUserModel;
import com.zenririx.jiankanghui.ui.live.LiveActivity;
import com.zenririx.jiankanghui.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LiveRepositoryTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Host.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void cachedLiveUserIsFetchedByIdNotCreatedAgain() {
        // The test relies on this store, built on the application context, reading and writing the
        // same cache the activity uses.
        SessionStore store = new SessionStore(RuntimeEnvironment.getApplication());
        store.putCached(GsonUtils.fromJson("{\"user_id\":\"s1003\"}", LiveUserModel.class));
        Robolectric.buildActivity(LiveActivity.class).setup();
        // Host.await blocks the test thread for up to ten seconds while it idles the main looper.
        Host.await(() -> store.getCached(LiveStsTokenModel.class) != null);
        assertEquals("s1003", store.getCached(LiveUserModel.class).getUserId());
    }
}
