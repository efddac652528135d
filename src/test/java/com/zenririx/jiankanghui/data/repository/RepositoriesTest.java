/*
 * Exercises ContentRepository, LocalRepository, SessionStore and ACache against the backend from
 * Host.startBackend and the app's AppDatabase. setUp wires the same graph the app's component
 * builds. run subscribes to a Single and waits for its first value or error, and logIn puts a
 * bearer token in the session. The tests cover category and channel storage, token-gated user
 * calls, how the login QR address survives failures and a clear, cache size accounting, and the
 * history time bands.
 */
package com.zenririx.jiankanghui.data.repository;

import com.zenririx.jiankanghui.Host;
import com.zenririx.jiankanghui.backend.BackendStandIn;
import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.data.dao.CategorieDao;
import com.zenririx.jiankanghui.data.dao.ChannelDao;
import com.zenririx.jiankanghui.data.dao.HistoryDao;
import com.zenririx.jiankanghui.data.local.cache.ACache;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.di.module.ApiServiceModule;
import com.zenririx.jiankanghui.di.module.AppModule;
import com.zenririx.jiankanghui.di.module.DaoModule;
import com.zenririx.jiankanghui.di.module.ProvideApiServiceFactory;
import com.zenririx.jiankanghui.di.module.ProvideAppDatabaseFactory;
import com.zenririx.jiankanghui.di.module.ProvideApplicationFactory;
import com.zenririx.jiankanghui.di.module.ProvideItemDaoFactory;
import com.zenririx.jiankanghui.di.module.ProvideLocalDataSourceFactory;
import com.zenririx.jiankanghui.di.module.ProvideLoggingInterceptorFactory;
import com.zenririx.jiankanghui.di.module.ProvideOkHttpClientFactory;
import com.zenririx.jiankanghui.di.module.ProvideRepositoryFactory;
import com.zenririx.jiankanghui.di.module.ProvideRetrofitFactory;
import com.zenririx.jiankanghui.di.module.ProvideUserDaoFactory;
import com.zenririx.jiankanghui.di.module.ProvideVideoDaoFactory;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.HistoryModel;
import com.zenririx.jiankanghui.model.entity.PushTokenModel;
import com.zenririx.jiankanghui.model.entity.ResponseModel;
import com.zenririx.jiankanghui.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    private BackendStandIn backend;
    private SessionStore session;
    private ContentRepository content;
    private LocalRepository local;

    /** The data graph as DaggerAppComponent builds it: AppModule, DaoModule and their factories. */
    @Before
    public void setUp() {
        backend = Host.startBackend();
        AppModule app = new AppModule(RuntimeEnvironment.getApplication());
        DaoModule daos = new DaoModule();
        // Each provider is wrapped in DoubleCheck so it yields one shared instance. The same store
        // provider feeds both the OkHttp client (through ProvideRepositoryFactory) and
        // ContentRepository, which is how a token written through session reaches the requests.
        Provider<SessionStore> store = DoubleCheck.provider(ProvideLocalDataSourceFactory.create(app,
                DoubleCheck.provider(ProvideApplicationFactory.create(app))));
        Provider<okhttp3.OkHttpClient> http = DoubleCheck.provider(ProvideOkHttpClientFactory.create(app,
                DoubleCheck.provider(ProvideRepositoryFactory.create(app, store)),
                DoubleCheck.provider(ProvideLoggingInterceptorFactory.create(app))));
        Provider<AppDatabase> db = DoubleCheck.provider(ProvideAppDatabaseFactory.create(app));
        Provider<ChannelDao> channelDao = DoubleCheck.provider(ProvideItemDaoFactory.create(daos, db));
        Provider<CategorieDao> categoryDao = DoubleCheck.provider(ProvideVideoDaoFactory.create(daos, db));
        Provider<HistoryDao> historyDao = DoubleCheck.provider(ProvideUserDaoFactory.create(daos, db));
        // LocalRepository is a single DoubleCheck instance, so the copy handed to
        // ContentRepository and the one the tests read as local share the same DAOs.
        Provider<LocalRepository> localRepository = DoubleCheck.provider(LocalRepositoryFactory.newFactory(channelDao, categoryDao, historyDao));
        // ContentRepository comes from its factory's get, so it is a plain new object rather than
        // a DoubleCheck singleton.
        content = ContentRepositoryFactory.newFactory(DoubleCheck.provider(ProvideApiServiceFactory.create(new ApiServiceModule(),
                DoubleCheck.provider(ProvideRetrofitFactory.create(app, http)))),
                store, channelDao, categoryDao, historyDao, localRepository).get();
        local = localRepository.get();
        session = store.get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * single.test subscribes at once. A result delivered through the main thread only arrives
     * while Host.await idles the looper, so this waits for one value or one error and returns the
     * observer for inspection.
     */
    private static <T> TestObserver<T> run(Single<T> single) {
        TestObserver<T> observer = single.test();
        Host.await(() -> observer.valueCount() + observer.errorCount() > 0);
        return observer;
    }

    private void logIn() {
        // Caches a bearer token that the backend answers with its sample user, in the session the
        // HTTP client shares.
        session.putCached(GsonUtils.fromJson("{\"token_type\":\"Bearer\",\"access_token\":\"laozhang-token\"}", PushTokenModel.class));
    }

    @Test
    public void categoriesPageIsStoredWithChannelsAndChannelCarriesCategoryName() {
        // The first page holds 10 of the 12 categories, and the first category in the response
        // carries 12 channels.
        ResponseModel<CategorieModel> page = run(content.fetchCategories(1)).values().get(0);
        assertEquals(12, page.getTotal());
        assertEquals(10, page.getList().size());
        assertEquals(12, page.getList().get(0).getChannelModels().size());

        // Reading category 1 straight from LocalRepository shows that fetchCategories saved the
        // page. Its stored channels number 6, and each carries the category name.
        CategorieModel stored = local.fetchCategory(1).blockingGet();
        assertEquals("养生保健", stored.getName());
        assertEquals(6, stored.getChannelModels().size());
        assertEquals("养生保健", stored.getChannelModels().get(0).getCategoryName());

        // Fetching one channel fills in its category name, both in the returned model and in the
        // saved row.
        ChannelModel channel = run(content.fetchChannel(14)).values().get(0);
        assertEquals("拔罐后的注意事项", channel.getName());
        assertEquals("中医理疗", channel.getCategoryName());
        assertEquals("中医理疗", local.fetchChannel(14).blockingGet().getCategoryName());
    }

    @Test
    public void userInfoAndCollectionNeedTheCachedToken() {
        // With no token cached, the backend refuses with HTTP 401, which arrives as a retrofit
        // HttpException in the error slot.
        Throwable refused = run(content.fetchUserInfo()).errors().get(0);
        assertEquals(401, ((HttpException) refused).code());

        logIn();
        assertEquals("健康达人老张", run(content.fetchUserInfo()).values().get(0).getNickname());
        // channel 2 is in this user's collections: the toggle takes it out, then puts it back
        assertEquals(false, run(content.fetchCollectState(2)).values().get(0));
        assertEquals(true, run(content.fetchCollectState(2)).values().get(0));
    }

    @Test
    public void versionStoresLoginUrlClearKeepsItAndErrorsFallBack() {
        // The client id is read first because both the default and the stored login addresses end
        // in oskey= followed by this id.
        String clientId = session.getClientId();
        assertEquals(null, session.getLoginQrcodeUrl());
        // With the versions path answering 500, fetchVersion still leaves a login address: the
        // fixed default one built with the client id.
        backend.fail("v1/versions", 500);
        run(content.fetchVersion());
        assertEquals("http://health.example/auth/weixin?oskey=" + clientId, session.getLoginQrcodeUrl());

        // A code of 0 lets the path answer normally again. The successful answer replaces the
        // address with one on the backend's base URL.
        backend.fail("v1/versions", 0);
        assertEquals(1, run(content.fetchVersion()).values().get(0).getMaxVersion());
        String stored = backend.baseUrl() + "auth/weixin?oskey=" + clientId;
        assertEquals(stored, session.getLoginQrcodeUrl());

        logIn();
        // clear drops the cached token but keeps the login address.
        session.clear();
        assertEquals(null, session.getCached(PushTokenModel.class));
        assertEquals(stored, session.getLoginQrcodeUrl());

        // the version is cached again, so a later failure keeps its address rather than the default
        run(content.fetchVersion());
        backend.fail("v1/versions", 500);
        run(content.fetchVersion());
        assertEquals(stored, session.getLoginQrcodeUrl());
    }

    /** Room for two values of 5 bytes: a value saved again, a removed one and a missed read take none. */
    @Test
    public void cacheCountsEachStoredValueOnce() throws InterruptedException {
        // With 10 as the size limit, two 5-byte values fill the cache.
        ACache cache = ACache.open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "small"), 10, Integer.MAX_VALUE);
        Thread.sleep(500); // the scan of the new folder runs apart and sets the totals when it ends
        // A miss must not change the totals.
        assertEquals(null, cache.getAsString("missing"));
        cache.put("a", "12345");
        // Putting a under the same key replaces it, so it is still counted once: 5 bytes, then 10
        // once b is added.
        cache.put("a", "12345");
        cache.put("b", "12345");
        assertEquals("12345", cache.getAsString("a"));
        // Removing b gives back its 5 bytes, so c fits beside a.
        cache.remove("b");
        cache.put("c", "12345");
        assertEquals("12345", cache.getAsString("a"));
        // full: a value makes room (apart, as a put that never ends would hang the test)
        Thread put = new Thread(() -> cache.put("d", "12345"));
        put.setDaemon(true);
        put.start();
        put.join(10_000);
        // The put for d finished within ten seconds, and d is readable afterwards.
        assertFalse(put.isAlive());
        assertEquals("12345", cache.getAsString("d"));
    }

    @Test
    public void historyFallsInThreeBandsAndDeletes() {
        // 86_400_000 ms is one day, so the rows sit at now, two days back and five days back.
        long now = System.currentTimeMillis();
        history(1, now);
        HistoryModel twoDaysAgo = history(2, now - 2 * 86_400_000L);
        history(3, now - 5 * 86_400_000L);
        // Each band gets exactly one row: fetchHistoryRange returns the two-day-old row,
        // fetchHistoryFrom the five-day-old one, and fetchAllHistory only today's.
        assertEquals(List.of(2), channelIds(local.fetchHistoryRange()));
        assertEquals(List.of(3), channelIds(local.fetchHistoryFrom()));
        assertEquals(List.of(1), channelIds(local.fetchAllHistory()));

        // deleteHistory removes just the row passed in; clearHistory then empties every band.
        local.deleteHistory(twoDaysAgo);
        assertTrue(channelIds(local.fetchHistoryRange()).isEmpty());
        local.clearHistory();
        assertTrue(channelIds(local.fetchAllHistory()).isEmpty());
        assertTrue(channelIds(local.fetchHistoryFrom()).isEmpty());
    }

    /**
     * Saves the row through LocalRepository and returns the model, so a test can later delete that
     * same row.
     */
    private HistoryModel history(int channelId, long playTime) {
        HistoryModel model = new HistoryModel();
        model.setChannelId(channelId);
        model.setPlayTime(playTime);
        local.saveHistory(model);
        return model;
    }

    /**
     * Blocks on the band's Single and keeps only the channel ids, in the order the band returns
     * them.
     */
    private static List<Integer> channelIds(Single<List<HistoryModel>> band) {
        return band.blockingGet().stream().map(HistoryModel::getChannelId).collect(java.util.stream.Collectors.toList());
    }
}
