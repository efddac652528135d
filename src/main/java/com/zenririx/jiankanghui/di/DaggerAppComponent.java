/*
 * Wires the app's objects together with Dagger. One application-wide component holds
 * single-instance providers for the HTTP stack, the two Retrofit APIs, the database with its three
 * DAOs and the three repositories. Per-screen subcomponents build a ViewFactory and a presenter
 * for each activity or fragment that gets injected. builder() returns a builder that requires an
 * AppModule and defaults the other two modules, and build() runs initialize, which assigns the
 * providers in dependency order. injectApp then gives the App five dispatching injectors, and only
 * the activity one has entries; looking up an activity there seeds a fresh subcomponent builder,
 * builds the subcomponent and injects the activity. Every subcomponent reads the outer providers
 * through the enclosing instance, so all screens share the outer singletons.
 */
package com.zenririx.jiankanghui.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.zenririx.jiankanghui.App;
import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.data.dao.CategorieDao;
import com.zenririx.jiankanghui.data.dao.ChannelDao;
import com.zenririx.jiankanghui.data.dao.HistoryDao;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.api.ChannelApi;
import com.zenririx.jiankanghui.data.api.LiveApi;
import com.zenririx.jiankanghui.data.api.interceptor.AuthInterceptor;
import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.ContentRepositoryFactory;
import com.zenririx.jiankanghui.data.repository.LiveRepository;
import com.zenririx.jiankanghui.data.repository.LiveRepositoryFactory;
import com.zenririx.jiankanghui.data.repository.LocalRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepositoryFactory;
import com.zenririx.jiankanghui.di.subcomponent.AboutActivityModule;
import com.zenririx.jiankanghui.di.subcomponent.CenterActivityModule;
import com.zenririx.jiankanghui.di.subcomponent.CollectionActivityModule;
import com.zenririx.jiankanghui.di.subcomponent.CollectionFragmentModule;
import com.zenririx.jiankanghui.di.subcomponent.HistoryFragmentModule;
import com.zenririx.jiankanghui.di.subcomponent.LiveActivityModule;
import com.zenririx.jiankanghui.di.subcomponent.MainActivityModule;
import com.zenririx.jiankanghui.di.subcomponent.SplashActivityModule;
import com.zenririx.jiankanghui.di.subcomponent.VideoDetailActivityModule;
import com.zenririx.jiankanghui.di.subcomponent.WatchMoreActivityModule;
import com.zenririx.jiankanghui.di.module.ApiServiceModule;
import com.zenririx.jiankanghui.di.module.AppModule;
import com.zenririx.jiankanghui.di.module.DaoModule;
import com.zenririx.jiankanghui.di.module.ProvideApiServiceFactory;
import com.zenririx.jiankanghui.di.module.ProvideAppDatabaseFactory;
import com.zenririx.jiankanghui.di.module.ProvideApplicationFactory;
import com.zenririx.jiankanghui.di.module.ProvideItemDaoFactory;
import com.zenririx.jiankanghui.di.module.ProvideLiveApiFactory;
import com.zenririx.jiankanghui.di.module.ProvideLocalDataSourceFactory;
import com.zenririx.jiankanghui.di.module.ProvideLoggingInterceptorFactory;
import com.zenririx.jiankanghui.di.module.ProvideOkHttpClientFactory;
import com.zenririx.jiankanghui.di.module.ProvideRepositoryFactory;
import com.zenririx.jiankanghui.di.module.ProvideRetrofitFactory;
import com.zenririx.jiankanghui.di.module.ProvideUserDaoFactory;
import com.zenririx.jiankanghui.di.module.ProvideVideoDaoFactory;
import com.zenririx.jiankanghui.frame.FrameActivityInjector;
import com.zenririx.jiankanghui.frame.FrameFragmentInjector;
import com.zenririx.jiankanghui.ui.ViewFactory;
import com.zenririx.jiankanghui.ui.ViewFactory_Factory;
import com.zenririx.jiankanghui.ui.collection.CollectionActivity;
import com.zenririx.jiankanghui.ui.collection.CollectionActivityInjector;
import com.zenririx.jiankanghui.ui.collection.CollectionFragment;
import com.zenririx.jiankanghui.ui.collection.CollectionFragmentInjector;
import com.zenririx.jiankanghui.ui.collection.HistoryFragment;
import com.zenririx.jiankanghui.ui.collection.HistoryFragmentInjector;
import com.zenririx.jiankanghui.ui.collection.presenter.CollectPresenter;
import com.zenririx.jiankanghui.ui.collection.presenter.CollectPresenterFactory;
import com.zenririx.jiankanghui.ui.collection.presenter.CollectionPresenter;
import com.zenririx.jiankanghui.ui.collection.presenter.CollectionPresenterFactory;
import com.zenririx.jiankanghui.ui.collection.presenter.HistoryPresenter;
import com.zenririx.jiankanghui.ui.collection.presenter.HistoryPresenterFactory;
import com.zenririx.jiankanghui.ui.home.AboutActivity;
import com.zenririx.jiankanghui.ui.home.AboutPresenterInjector;
import com.zenririx.jiankanghui.ui.home.CenterActivity;
import com.zenririx.jiankanghui.ui.home.CenterPresenterInjector;
import com.zenririx.jiankanghui.ui.home.MainActivity;
import com.zenririx.jiankanghui.ui.home.MainPresenterInjector;
import com.zenririx.jiankanghui.ui.home.SplashActivity;
import com.zenririx.jiankanghui.ui.home.SplashPresenterInjector;
import com.zenririx.jiankanghui.ui.home.WatchMoreActivity;
import com.zenririx.jiankanghui.ui.home.WatchMorePresenterInjector;
import com.zenririx.jiankanghui.ui.home.presenter.AboutPresenter;
import com.zenririx.jiankanghui.ui.home.presenter.AboutPresenterFactory;
import com.zenririx.jiankanghui.ui.home.presenter.CenterPresenter;
import com.zenririx.jiankanghui.ui.home.presenter.CenterPresenterFactory;
import com.zenririx.jiankanghui.ui.home.presenter.MainPresenter;
import com.zenririx.jiankanghui.ui.home.presenter.MainPresenterFactory;
import com.zenririx.jiankanghui.ui.home.presenter.SplashPresenter;
import com.zenririx.jiankanghui.ui.home.presenter.SplashPresenterFactory;
import com.zenririx.jiankanghui.ui.home.presenter.WatchMorePresenter;
import com.zenririx.jiankanghui.ui.home.presenter.WatchMorePresenterFactory;
import com.zenririx.jiankanghui.ui.live.LiveActivity;
import com.zenririx.jiankanghui.ui.live.LivePlayPresenterInjector;
import com.zenririx.jiankanghui.ui.live.presenter.LivePlayPresenter;
import com.zenririx.jiankanghui.ui.live.presenter.LivePlayPresenterFactory;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailActivity;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailActivityInjector;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailPresenter;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailPresenterFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Instances come only from builder(). The constructor is private and takes the builder that holds
 * the three modules, so every provider below is assigned exactly once, in initialize, before any
 * inject call can reach them.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Eight activity and two fragment builder providers. None of them depends on another field.
     * They are read only when an injector map is built, which happens during injectApp or an
     * activity injection, never during construction.
     */
    private Provider<MainActivityModule.Subcomponent.Builder>
            mainActivitySubcomponentFactory;

    private Provider<CenterActivityModule.Subcomponent.Builder>
            centerActivitySubcomponentFactory;

    private Provider<CollectionActivityModule.Subcomponent.Builder>
            collectionActivitySubcomponentFactory;

    private Provider<AboutActivityModule.Subcomponent.Builder>
            aboutActivitySubcomponentFactory;

    private Provider<SplashActivityModule.Subcomponent.Builder>
            splashActivitySubcomponentFactory;

    private Provider<WatchMoreActivityModule.Subcomponent.Builder>
            watchMoreActivitySubcomponentFactory;

    private Provider<VideoDetailActivityModule.Subcomponent.Builder>
            videoDetailActivitySubcomponentFactory;

    private Provider<LiveActivityModule.Subcomponent.Builder>
            liveActivitySubcomponentFactory;

    /**
     * This fragment provider is never put in the application-level maps. It is reached only from
     * the fragmentInjectors() map of an activity subcomponent, so a HistoryFragment is injected
     * through its host activity's support-fragment dispatcher.
     */
    private Provider<HistoryFragmentModule.Subcomponent.Builder>
            historyFragmentSubcomponentFactory;

    /**
     * Reached the same way as the history provider: only through each activity subcomponent's
     * two-entry support-fragment map.
     */
    private Provider<CollectionFragmentModule.Subcomponent.Builder>
            collectionFragmentSubcomponentFactory;

    /**
     * Every outer binding from here down is wrapped in DoubleCheck. The first get() builds the
     * instance and each later get() returns that same object for the component's lifetime, so all
     * screens share one of each.
     */
    private Provider<Application> applicationProvider;

    /**
     * The most widely read binding. It feeds the AuthInterceptor, contentRepository,
     * liveRepository, every ViewFactory, and the Main, Center, Collection, About and VideoDetail
     * presenters.
     */
    private Provider<SessionStore>
            sessionStore;

    /**
     * Built by ProvideRepositoryFactory from appModule and sessionStore. Its only consumer is
     * okHttpClient.
     */
    private Provider<AuthInterceptor>
            authInterceptor;

    /**
     * Depends on appModule alone. Like authInterceptor, it is read only by okHttpClient.
     */
    private Provider<HttpLoggingInterceptor>
            loggingInterceptor;

    /**
     * Combines both interceptors. Its only consumer is retrofit, so any request made through
     * channelApi or liveApi passes through the same client.
     */
    private Provider<OkHttpClient> okHttpClient;

    /**
     * Built from okHttpClient and used only by channelApi and liveApi.
     */
    private Provider<retrofit2.Retrofit> retrofit;

    /**
     * Read only by contentRepository.
     */
    private Provider<ChannelApi> channelApi;

    /**
     * Read only by liveRepository.
     */
    private Provider<LiveApi> liveApi;

    /**
     * Depends on appModule alone. Its only readers are the three DAO providers, so one database
     * instance backs all of them.
     */
    private Provider<AppDatabase> appDatabase;

    /**
     * ProvideItemDaoFactory builds this from daoModule and appDatabase. It is passed to both
     * localRepository and contentRepository.
     */
    private Provider<ChannelDao> channelDao;

    /**
     * ProvideVideoDaoFactory builds this from daoModule and appDatabase. It goes to the same two
     * repositories as channelDao.
     */
    private Provider<CategorieDao> categoryDao;

    /**
     * ProvideUserDaoFactory builds this from daoModule and appDatabase. It goes to both
     * repositories as well.
     */
    private Provider<HistoryDao> historyDao;

    /**
     * Read by contentRepository and by the Main, WatchMore, VideoDetail, History and Collect
     * presenters.
     */
    private Provider<LocalRepository> localRepository;

    /**
     * Read by every presenter except CollectionPresenter and LivePlayPresenter.
     */
    private Provider<ContentRepository> contentRepository;

    /**
     * Read only by LivePlayPresenter in the live activity subcomponent.
     */
    private Provider<LiveRepository> liveRepository;

    /**
     * The AndroidInjector entry point for the application. It forwards to injectApp, which sets
     * the App's injector fields.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    /**
     * Reached only from DaggerAppComponentBuilder.buildComponent. By then appModule is known to be
     * non-null and the other two modules have defaults.
     */
    private DaggerAppComponent(DaggerAppComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a fresh builder with no modules set. Calling build() on it throws
     * IllegalStateException until setAppModule has been given a module.
     */
    public static AppComponent.Builder builder() {
        return new DaggerAppComponentBuilder();
    }

    /**
     * Maps each injectable activity class to the provider of its subcomponent builder. The
     * dispatcher throws IllegalArgumentException from inject() for any activity class not listed
     * here. The 8 passed to newMapBuilder is only a capacity hint for the eight entries.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            activityInjectors() {
        // The raw Provider casts widen each concrete builder provider to the map's value type.
        // Each builder class extends its Subcomponent.Builder, so the dispatcher gets a factory it
        // can seed and build.
        return MapBuilder.<Class<? extends Activity>,
                        Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(8)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentFactory)
                .put(CenterActivity.class, (Provider) centerActivitySubcomponentFactory)
                .put(CollectionActivity.class, (Provider) collectionActivitySubcomponentFactory)
                .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactory)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactory)
                .put(WatchMoreActivity.class, (Provider) watchMoreActivitySubcomponentFactory)
                .put(VideoDetailActivity.class, (Provider) videoDetailActivitySubcomponentFactory)
                .put(LiveActivity.class, (Provider) liveActivitySubcomponentFactory)
                .build();
    }

    /**
     * Builds a new map and a new dispatcher on each call, and injectApplication calls it once per
     * injectApp. The second map passed is empty, so only the class-keyed entries above are used.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors(), Collections.emptyMap());
    }

    /**
     * Both maps are empty, so the App holds a broadcast-receiver dispatcher with no bindings.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * This framework-fragment dispatcher has no bindings. Each activity subcomponent also hands it
     * to its activity, and the two fragment subcomponents call it because they declare no
     * fragmentInjector() of their own.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * The service dispatcher is built from empty maps.
     */
    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * The content-provider dispatcher is built from empty maps.
     */
    private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Order matters here. Each factory receives the Provider that a field holds at the moment the
     * factory is created. If a line moved above the one assigning its dependency, the factory
     * would capture null. The chains are: Application → SessionStore → AuthInterceptor →
     * OkHttpClient (together with the logging interceptor) → retrofit → ChannelApi and LiveApi. Separately,
     * AppDatabase → the three DAOs → LocalRepository → ContentRepository.
     */
    private void initialize(final DaggerAppComponentBuilder builder) {
        // The ten builder providers return a new builder on every get(). Each injected activity
        // or fragment therefore gets its own subcomponent and its own presenter. These providers
        // depend on no other field, but they must be set before activityInjectors() or any
        // fragmentInjectors() reads them, which only happens after construction.
        this.mainActivitySubcomponentFactory =
                new Provider<MainActivityModule.Subcomponent.Builder>() {
                    @Override
                    public MainActivityModule.Subcomponent.Builder get() {
                        // The builder keeps the seeded activity in a field, so a fresh one per
                        // call also keeps two injections from overwriting each other's instance.
                        return new MainActivitySubcomponentBuilder();
                    }
                };
        this.centerActivitySubcomponentFactory =
                new Provider<CenterActivityModule.Subcomponent.Builder>() {
                    @Override
                    public CenterActivityModule.Subcomponent.Builder get() {
                        return new CenterActivitySubcomponentBuilder();
                    }
                };
        this.collectionActivitySubcomponentFactory =
                new Provider<CollectionActivityModule.Subcomponent.Builder>() {
                    @Override
                    public CollectionActivityModule.Subcomponent.Builder get() {
                        return new CollectionActivitySubcomponentBuilder();
                    }
                };
        this.aboutActivitySubcomponentFactory =
                new Provider<AboutActivityModule.Subcomponent.Builder>() {
                    @Override
                    public AboutActivityModule.Subcomponent.Builder get() {
                        return new AboutActivitySubcomponentBuilder();
                    }
                };
        this.splashActivitySubcomponentFactory =
                new Provider<SplashActivityModule.Subcomponent.Builder>() {
                    @Override
                    public SplashActivityModule.Subcomponent.Builder get() {
                        return new SplashActivitySubcomponentBuilder();
                    }
                };
        this.watchMoreActivitySubcomponentFactory =
                new Provider<WatchMoreActivityModule.Subcomponent.Builder>() {
                    @Override
                    public WatchMoreActivityModule.Subcomponent.Builder get() {
                        return new WatchMoreActivitySubcomponentBuilder();
                    }
                };
        this.videoDetailActivitySubcomponentFactory =
                new Provider<VideoDetailActivityModule.Subcomponent.Builder>() {
                    @Override
                    public VideoDetailActivityModule.Subcomponent.Builder get() {
                        return new VideoDetailActivitySubcomponentBuilder();
                    }
                };
        this.liveActivitySubcomponentFactory =
                new Provider<LiveActivityModule.Subcomponent.Builder>() {
                    @Override
                    public LiveActivityModule.Subcomponent.Builder get() {
                        return new LiveActivitySubcomponentBuilder();
                    }
                };
        // This fragment builder provider is created here with the activity ones, but it is only
        // consulted by the activity subcomponents' support-fragment maps.
        this.historyFragmentSubcomponentFactory =
                new Provider<HistoryFragmentModule.Subcomponent.Builder>() {
                    @Override
                    public HistoryFragmentModule.Subcomponent.Builder get() {
                        return new HistoryFragmentSubcomponentBuilder();
                    }
                };
        // This is the last of the ten builder providers. The shared bindings below may follow in
        // any order that respects their own dependencies.
        this.collectionFragmentSubcomponentFactory =
                new Provider<CollectionFragmentModule.Subcomponent.Builder>() {
                    @Override
                    public CollectionFragmentModule.Subcomponent.Builder get() {
                        return new CollectionFragmentSubcomponentBuilder();
                    }
                };
        // The root of the network chain. The Application comes from appModule and is cached by
        // DoubleCheck like every other shared binding.
        this.applicationProvider =
                DoubleCheck.provider(ProvideApplicationFactory.create(builder.appModule));
        // ProvideLocalDataSourceFactory builds the SessionStore from appModule and the Application
        // provider, so applicationProvider must be assigned on the line above.
        this.sessionStore =
                DoubleCheck.provider(ProvideLocalDataSourceFactory.create(builder.appModule, applicationProvider));
        // The AuthInterceptor is built from the SessionStore provider, so sessionStore must already
        // be assigned.
        this.authInterceptor =
                DoubleCheck.provider(ProvideRepositoryFactory.create(builder.appModule, sessionStore));
        // Takes no other provider, so its position only needs to come before okHttpClient.
        this.loggingInterceptor =
                DoubleCheck.provider(ProvideLoggingInterceptorFactory.create(builder.appModule));
        // Needs both interceptor fields already assigned. Placing this above either one would hand
        // the factory a null provider.
        this.okHttpClient =
                DoubleCheck.provider(ProvideOkHttpClientFactory.create(builder.appModule, authInterceptor, loggingInterceptor));
        // Wraps the single shared client. Both API bindings below read this one Retrofit instance.
        this.retrofit =
                DoubleCheck.provider(ProvideRetrofitFactory.create(builder.appModule, okHttpClient));
        // The bindings taken from apiServiceModule. buildComponent fills that module with a
        // default when the builder left it unset.
        this.channelApi =
                DoubleCheck.provider(ProvideApiServiceFactory.create(builder.apiServiceModule, retrofit));
        // Like channelApi, this reads apiServiceModule and retrofit. Neither API depends on the
        // other, so their relative order is free.
        this.liveApi =
                DoubleCheck.provider(ProvideLiveApiFactory.create(builder.apiServiceModule, retrofit));
        // Starts the second chain, which is independent of the network one. It only has to come
        // before the three DAOs.
        this.appDatabase =
                DoubleCheck.provider(ProvideAppDatabaseFactory.create(builder.appModule));
        // All three DAOs read appDatabase, which is cached, so they are created from the same
        // database object.
        this.channelDao =
                DoubleCheck.provider(ProvideItemDaoFactory.create(builder.daoModule, appDatabase));
        // Its position relative to the other two DAOs does not matter; it only has to follow
        // appDatabase.
        this.categoryDao =
                DoubleCheck.provider(ProvideVideoDaoFactory.create(builder.daoModule, appDatabase));
        // This is the last DAO. Both repositories below need all three, so they must come after
        // this line.
        this.historyDao =
                DoubleCheck.provider(ProvideUserDaoFactory.create(builder.daoModule, appDatabase));
        // Reads the three DAO providers in the order channelDao, categoryDao, historyDao.
        this.localRepository =
                DoubleCheck.provider(LocalRepositoryFactory.newFactory(channelDao, categoryDao, historyDao));
        // Reads six providers: channelApi, sessionStore, the three DAOs and localRepository, so
        // all of them must be assigned above. Because they are cached, any get() it makes on a DAO
        // returns the same instance localRepository sees.
        this.contentRepository =
                DoubleCheck.provider(ContentRepositoryFactory.newFactory(channelApi, sessionStore, channelDao, categoryDao, historyDao,
                        localRepository));
        // Needs only sessionStore and liveApi. It could move anywhere after liveApi without
        // changing behaviour.
        this.liveRepository =
                DoubleCheck.provider(LiveRepositoryFactory.newFactory(sessionStore, liveApi));
    }

    /**
     * Public entry that inject(App) also uses. Each call builds new dispatchers and maps and hands
     * them to the App again.
     */
    public void injectApp(App app) {
        injectApplication(app);
    }

    /**
     * Sets the five DaggerApplication injector fields through DaggerApplication_MembersInjector,
     * then returns the same instance it was given.
     */
    private App injectApplication(App instance) {
        // This is the only one of the five dispatchers with entries: the eight activities listed
        // in activityInjectors().
        DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
        // Runs after all five injector fields are assigned, so DaggerApplication records the App
        // as injected only once every dispatcher is in place.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        return instance;
    }

    /**
     * The two-step contract dagger.android uses: seedInstance stores the activity, then build()
     * returns the subcomponent. Calling build() without a seed throws IllegalStateException, and
     * seeding null throws NullPointerException from checkNotNull.
     */
    private final class MainActivitySubcomponentBuilder
            extends MainActivityModule.Subcomponent.Builder {
        /**
         * Read only by the null check in buildMainActivitySubcomponent. The subcomponent's
         * initialize never reads it back.
         */
        private MainActivity mainActivity;

        @Override
        public AndroidInjector<MainActivity> build() {
            return buildMainActivitySubcomponent();
        }

        @Override
        public void seedInstance(MainActivity instance) {
            setMainActivity(instance);
        }

        public MainActivityModule.Subcomponent buildMainActivitySubcomponent() {
            // On a builder that was never seeded, this field is still null and the exception
            // message names MainActivity's canonical class name.
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself. The subcomponent's initialize accepts it but takes
            // nothing from it.
            return new MainActivitySubcomponentImpl(this);
        }

        /**
         * Rejects null at seed time, so the later null check in build only trips when seeding was
         * skipped entirely.
         */
        public void setMainActivity(MainActivity mainActivity) {
            this.mainActivity = Preconditions.checkNotNull(mainActivity);
        }
    }

    /**
     * Same seed-then-build contract as the main builder, for CenterActivity. Each dispatcher
     * lookup creates one of these, so it is used for a single injection.
     */
    private final class CenterActivitySubcomponentBuilder
            extends CenterActivityModule.Subcomponent.Builder {
        private CenterActivity centerActivity;

        @Override
        public AndroidInjector<CenterActivity> build() {
            return buildCenterActivitySubcomponent();
        }

        @Override
        public void seedInstance(CenterActivity instance) {
            setCenterActivity(instance);
        }

        public CenterActivityModule.Subcomponent buildCenterActivitySubcomponent() {
            // A missing seed fails here with IllegalStateException before any
            // CenterActivitySubcomponentImpl is created.
            if (centerActivity == null) {
                throw new IllegalStateException(CenterActivity.class.getCanonicalName() + " must be set");
            }
            return new CenterActivitySubcomponentImpl(this);
        }

        public void setCenterActivity(CenterActivity centerActivity) {
            this.centerActivity = Preconditions.checkNotNull(centerActivity);
        }
    }

    /**
     * Same seed-then-build contract, for CollectionActivity. The seeded activity only serves the
     * null check.
     */
    private final class CollectionActivitySubcomponentBuilder
            extends CollectionActivityModule.Subcomponent.Builder {
        private CollectionActivity collectionActivity;

        @Override
        public AndroidInjector<CollectionActivity> build() {
            return buildCollectionActivitySubcomponent();
        }

        @Override
        public void seedInstance(CollectionActivity instance) {
            setCollectionActivity(instance);
        }

        public CollectionActivityModule.Subcomponent buildCollectionActivitySubcomponent() {
            if (collectionActivity == null) {
                // A missing seed fails here, naming CollectionActivity, before any subcomponent
                // state is created.
                throw new IllegalStateException(CollectionActivity.class.getCanonicalName() + " must be set");
            }
            return new CollectionActivitySubcomponentImpl(this);
        }

        public void setCollectionActivity(CollectionActivity collectionActivity) {
            this.collectionActivity = Preconditions.checkNotNull(collectionActivity);
        }
    }

    /**
     * Same seed-then-build contract, for AboutActivity.
     */
    private final class AboutActivitySubcomponentBuilder
            extends AboutActivityModule.Subcomponent.Builder {
        private AboutActivity aboutActivity;

        @Override
        public AndroidInjector<AboutActivity> build() {
            return buildAboutActivitySubcomponent();
        }

        @Override
        public void seedInstance(AboutActivity instance) {
            setAboutActivity(instance);
        }

        public AboutActivityModule.Subcomponent buildAboutActivitySubcomponent() {
            // A missing seed fails here, naming AboutActivity.
            if (aboutActivity == null) {
                throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
            }
            return new AboutActivitySubcomponentImpl(this);
        }

        public void setAboutActivity(AboutActivity aboutActivity) {
            this.aboutActivity = Preconditions.checkNotNull(aboutActivity);
        }
    }

    /**
     * Same seed-then-build contract, for SplashActivity.
     */
    private final class SplashActivitySubcomponentBuilder
            extends SplashActivityModule.Subcomponent.Builder {
        private SplashActivity splashActivity;

        @Override
        public AndroidInjector<SplashActivity> build() {
            return buildSplashActivitySubcomponent();
        }

        @Override
        public void seedInstance(SplashActivity instance) {
            setSplashActivity(instance);
        }

        public SplashActivityModule.Subcomponent buildSplashActivitySubcomponent() {
            // A missing seed fails here, naming SplashActivity.
            if (splashActivity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        public void setSplashActivity(SplashActivity splashActivity) {
            this.splashActivity = Preconditions.checkNotNull(splashActivity);
        }
    }

    /**
     * Same seed-then-build contract, for WatchMoreActivity.
     */
    private final class WatchMoreActivitySubcomponentBuilder
            extends WatchMoreActivityModule.Subcomponent.Builder {
        private WatchMoreActivity watchMoreActivity;

        @Override
        public AndroidInjector<WatchMoreActivity> build() {
            return buildWatchMoreActivitySubcomponent();
        }

        @Override
        public void seedInstance(WatchMoreActivity instance) {
            setWatchMoreActivity(instance);
        }

        public WatchMoreActivityModule.Subcomponent buildWatchMoreActivitySubcomponent() {
            // A missing seed fails here, naming WatchMoreActivity.
            if (watchMoreActivity == null) {
                throw new IllegalStateException(WatchMoreActivity.class.getCanonicalName() + " must be set");
            }
            return new WatchMoreActivitySubcomponentImpl(this);
        }

        public void setWatchMoreActivity(WatchMoreActivity watchMoreActivity) {
            this.watchMoreActivity = Preconditions.checkNotNull(watchMoreActivity);
        }
    }

    /**
     * Same seed-then-build contract, for VideoDetailActivity.
     */
    private final class VideoDetailActivitySubcomponentBuilder
            extends VideoDetailActivityModule.Subcomponent.Builder {
        private VideoDetailActivity videoDetailActivity;

        @Override
        public AndroidInjector<VideoDetailActivity> build() {
            return buildVideoDetailActivitySubcomponent();
        }

        @Override
        public void seedInstance(VideoDetailActivity instance) {
            setVideoDetailActivity(instance);
        }

        public VideoDetailActivityModule.Subcomponent buildVideoDetailActivitySubcomponent() {
            // A missing seed fails here, naming VideoDetailActivity.
            if (videoDetailActivity == null) {
                throw new IllegalStateException(VideoDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new VideoDetailActivitySubcomponentImpl(this);
        }

        public void setVideoDetailActivity(VideoDetailActivity videoDetailActivity) {
            this.videoDetailActivity = Preconditions.checkNotNull(videoDetailActivity);
        }
    }

    /**
     * Same contract as MainActivitySubcomponentBuilder, for LiveActivity.
     */
    private final class LiveActivitySubcomponentBuilder
            extends LiveActivityModule.Subcomponent.Builder {
        private LiveActivity liveActivity;

        @Override
        public AndroidInjector<LiveActivity> build() {
            return buildLiveActivitySubcomponent();
        }

        @Override
        public void seedInstance(LiveActivity instance) {
            setLiveActivity(instance);
        }

        public LiveActivityModule.Subcomponent buildLiveActivitySubcomponent() {
            // A missing seed fails here, naming LiveActivity.
            if (liveActivity == null) {
                throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
            }
            return new LiveActivitySubcomponentImpl(this);
        }

        public void setLiveActivity(LiveActivity liveActivity) {
            this.liveActivity = Preconditions.checkNotNull(liveActivity);
        }
    }

    /**
     * Same seed-then-build contract, for HistoryFragment. Its provider appears only in the
     * activity subcomponents' support-fragment maps.
     */
    private final class HistoryFragmentSubcomponentBuilder
            extends HistoryFragmentModule.Subcomponent.Builder {
        private HistoryFragment historyFragment;

        @Override
        public AndroidInjector<HistoryFragment> build() {
            return buildHistoryFragmentSubcomponent();
        }

        @Override
        public void seedInstance(HistoryFragment instance) {
            setHistoryFragment(instance);
        }

        public HistoryFragmentModule.Subcomponent buildHistoryFragmentSubcomponent() {
            // A missing seed fails here, naming HistoryFragment.
            if (historyFragment == null) {
                throw new IllegalStateException(HistoryFragment.class.getCanonicalName() + " must be set");
            }
            return new HistoryFragmentSubcomponentImpl(this);
        }

        public void setHistoryFragment(HistoryFragment historyFragment) {
            this.historyFragment = Preconditions.checkNotNull(historyFragment);
        }
    }

    /**
     * Same contract for CollectionFragment. Like HistoryFragment, it is reachable only while
     * hosted in one of the eight activities.
     */
    private final class CollectionFragmentSubcomponentBuilder
            extends CollectionFragmentModule.Subcomponent.Builder {
        private CollectionFragment collectionFragment;

        @Override
        public AndroidInjector<CollectionFragment> build() {
            return buildCollectionFragmentSubcomponent();
        }

        @Override
        public void seedInstance(CollectionFragment instance) {
            setCollectionFragment(instance);
        }

        public CollectionFragmentModule.Subcomponent buildCollectionFragmentSubcomponent() {
            // A missing seed fails here, naming CollectionFragment.
            if (collectionFragment == null) {
                throw new IllegalStateException(CollectionFragment.class.getCanonicalName() + " must be set");
            }
            return new CollectionFragmentSubcomponentImpl(this);
        }

        public void setCollectionFragment(CollectionFragment collectionFragment) {
            this.collectionFragment = Preconditions.checkNotNull(collectionFragment);
        }
    }

    /**
     * One instance per injected MainActivity. Its two DoubleCheck providers make the ViewFactory
     * and the MainPresenter single within this subcomponent, and the next MainActivity injection
     * builds a new subcomponent with new instances of both.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityModule.Subcomponent {
        /**
         * Built from the outer sessionStore and cached per subcomponent. Every activity
         * subcomponent declares its own copy of this provider.
         */
        private Provider<ViewFactory>
                viewFactoryProvider;

        /**
         * Cached here, so repeated get() calls within this subcomponent return one presenter.
         * injectMainActivity makes the only call.
         */
        private Provider<MainPresenter>
                mainPresenterProvider;

        /**
         * Reached from the dispatcher once the builder is seeded and built. It forwards to
         * injectMembers.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            injectMembers(mainActivity);
        }

        /**
         * Runs initialize, so both providers exist before inject can be called.
         */
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Maps the two support fragments to the outer builder providers. A fragment hosted here is
         * therefore built from the outer component and shares nothing with this subcomponent but
         * the outer singletons. Any other support fragment class makes the dispatcher throw.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                fragmentInjectors() {
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2)
                    .put(HistoryFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .historyFragmentSubcomponentFactory)
                    .put(CollectionFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .collectionFragmentSubcomponentFactory)
                    .build();
        }

        /**
         * Builds a new two-entry map and dispatcher on each call. injectMainActivity calls it once
         * per activity injection.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectors(), Collections.emptyMap());
        }

        /**
         * sessionStore is the outer SessionStore provider, reached through the enclosing instance.
         * The outer initialize has always run by this point, because subcomponents only exist
         * after the outer constructor returns.
         */
        private void initialize(MainActivitySubcomponentBuilder builder) {
            // The unqualified sessionStore resolves to the outer field because this class declares
            // no field with that name.
            viewFactoryProvider =
                    DoubleCheck.provider(ViewFactory_Factory.create(sessionStore));
            // The unqualified and DaggerAppComponent.this-qualified names here all refer to the
            // same outer providers. The presenter receives the content repository, the local
            // repository and the session store.
            this.mainPresenterProvider =
                    DoubleCheck.provider(
                            MainPresenterFactory.create(
                                    contentRepository,
                                    DaggerAppComponent.this.localRepository,
                                    sessionStore));
        }

        /**
         * Public forwarder used by inject. It returns nothing, unlike the private method it calls.
         */
        public void injectMembers(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        /**
         * Order of steps: the support-fragment dispatcher, then the framework one, then the
         * ViewFactory, then the presenter. The first three go through FrameActivityInjector, and
         * the presenter goes through MainPresenterInjector.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            FrameActivityInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            // The framework-fragment dispatcher comes from the outer component and has no
            // bindings.
            FrameActivityInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
            // Calling get() on the cached provider here creates this subcomponent's ViewFactory.
            FrameActivityInjector.injectViewFactory(instance, viewFactoryProvider.get());
            // This is the only get() on this provider, so each MainActivity receives a presenter
            // built for it alone.
            MainPresenterInjector.inject(instance, mainPresenterProvider.get());
            return instance;
        }

    }

    /**
     * Same layout as the main subcomponent. CenterPresenter takes only contentRepository and
     * sessionStore.
     */
    private final class CenterActivitySubcomponentImpl implements CenterActivityModule.Subcomponent {
        private Provider<ViewFactory>
                viewFactoryProvider;

        /**
         * Cached per subcomponent, so each CenterActivity injection yields its own
         * CenterPresenter.
         */
        private Provider<CenterPresenter>
                centerPresenterProvider;

        @Override
        public void inject(CenterActivity centerActivity) {
            injectMembers(centerActivity);
        }

        private CenterActivitySubcomponentImpl(CenterActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The same two support fragments as every other activity, built from the outer builder
         * providers.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                fragmentInjectors() {
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2)
                    .put(HistoryFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .historyFragmentSubcomponentFactory)
                    .put(CollectionFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .collectionFragmentSubcomponentFactory)
                    .build();
        }

        /**
         * A new dispatcher is built per activity injection.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectors(), Collections.emptyMap());
        }

        private void initialize(CenterActivitySubcomponentBuilder builder) {
            // Each CenterActivity injection gets its own ViewFactory, built from the shared
            // sessionStore.
            viewFactoryProvider =
                    DoubleCheck.provider(ViewFactory_Factory.create(sessionStore));
            // The presenter receives contentRepository first, then sessionStore.
            this.centerPresenterProvider =
                    DoubleCheck.provider(
                            CenterPresenterFactory.create(
                                    contentRepository,
                                    DaggerAppComponent.this.sessionStore));
        }

        public void injectMembers(CenterActivity centerActivity) {
            injectCenterActivity(centerActivity);
        }

        /**
         * Same four steps as the main activity. The presenter goes through
         * CenterPresenterInjector.
         */
        private CenterActivity injectCenterActivity(CenterActivity instance) {
            FrameActivityInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            FrameActivityInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
            FrameActivityInjector.injectViewFactory(instance, viewFactoryProvider.get());
            CenterPresenterInjector.inject(instance, centerPresenterProvider.get());
            return instance;
        }

    }

    /**
     * Same layout. CollectionPresenter depends on sessionStore alone and receives no repository.
     */
    private final class CollectionActivitySubcomponentImpl implements CollectionActivityModule.Subcomponent {
        private Provider<ViewFactory>
                viewFactoryProvider;

        /**
         * Cached per subcomponent, like the other presenter providers.
         */
        private Provider<CollectionPresenter>
                collectionPresenterProvider;

        @Override
        public void inject(CollectionActivity collectionActivity) {
            injectMembers(collectionActivity);
        }

        private CollectionActivitySubcomponentImpl(CollectionActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * CollectionActivity hosts the same two fragment types as every other activity, so its
         * fragments are injected through this map.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                fragmentInjectors() {
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2)
                    .put(HistoryFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .historyFragmentSubcomponentFactory)
                    .put(CollectionFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .collectionFragmentSubcomponentFactory)
                    .build();
        }

        /**
         * A new dispatcher is built per activity injection.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectors(), Collections.emptyMap());
        }

        private void initialize(CollectionActivitySubcomponentBuilder builder) {
            this.viewFactoryProvider =
                    DoubleCheck.provider(ViewFactory_Factory.create(sessionStore));
            // The only activity presenter built from sessionStore alone.
            this.collectionPresenterProvider =
                    DoubleCheck.provider(
                            CollectionPresenterFactory.create(
                                    DaggerAppComponent.this.sessionStore));
        }

        public void injectMembers(CollectionActivity collectionActivity) {
            injectCollectionActivity(collectionActivity);
        }

        /**
         * Here the presenter goes through CollectionActivityInjector.injectPresenter, not a
         * PresenterInjector.inject call.
         */
        private CollectionActivity injectCollectionActivity(CollectionActivity instance) {
            FrameActivityInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            FrameActivityInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
            FrameActivityInjector.injectViewFactory(instance, viewFactoryProvider.get());
            CollectionActivityInjector.injectPresenter(instance, collectionPresenterProvider.get());
            return instance;
        }

    }

    /**
     * Same layout. AboutPresenter takes contentRepository and sessionStore, like CenterPresenter.
     */
    private final class AboutActivitySubcomponentImpl implements AboutActivityModule.Subcomponent {
        private Provider<ViewFactory>
                viewFactoryProvider;

        private Provider<AboutPresenter>
                aboutPresenterProvider;

        @Override
        public void inject(AboutActivity aboutActivity) {
            injectMembers(aboutActivity);
        }

        private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The same two support fragments, built from the outer builder providers.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                fragmentInjectors() {
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2)
                    .put(HistoryFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .historyFragmentSubcomponentFactory)
                    .put(CollectionFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .collectionFragmentSubcomponentFactory)
                    .build();
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectors(), Collections.emptyMap());
        }

        private void initialize(AboutActivitySubcomponentBuilder builder) {
            // This subcomponent's own ViewFactory, built from the shared sessionStore.
            viewFactoryProvider =
                    DoubleCheck.provider(ViewFactory_Factory.create(sessionStore));
            // Receives contentRepository, then sessionStore.
            this.aboutPresenterProvider =
                    DoubleCheck.provider(
                            AboutPresenterFactory.create(
                                    contentRepository,
                                    DaggerAppComponent.this.sessionStore));
        }

        public void injectMembers(AboutActivity aboutActivity) {
            injectAboutActivity(aboutActivity);
        }

        /**
         * Same four steps. The presenter goes through AboutPresenterInjector.
         */
        private AboutActivity injectAboutActivity(AboutActivity instance) {
            FrameActivityInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            FrameActivityInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
            FrameActivityInjector.injectViewFactory(instance, viewFactoryProvider.get());
            AboutPresenterInjector.inject(instance, aboutPresenterProvider.get());
            return instance;
        }

    }

    /**
     * Same layout. SplashPresenter takes contentRepository alone.
     */
    private final class SplashActivitySubcomponentImpl implements SplashActivityModule.Subcomponent {
        private Provider<ViewFactory>
                viewFactoryProvider;

        private Provider<SplashPresenter>
                splashPresenterProvider;

        @Override
        public void inject(SplashActivity splashActivity) {
            injectMembers(splashActivity);
        }

        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The same two support fragments as the other activities.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                fragmentInjectors() {
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2)
                    .put(HistoryFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .historyFragmentSubcomponentFactory)
                    .put(CollectionFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .collectionFragmentSubcomponentFactory)
                    .build();
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectors(), Collections.emptyMap());
        }

        private void initialize(SplashActivitySubcomponentBuilder builder) {
            // This subcomponent's own ViewFactory, built from the shared sessionStore.
            viewFactoryProvider =
                    DoubleCheck.provider(ViewFactory_Factory.create(sessionStore));
            // The only activity presenter built from contentRepository alone.
            this.splashPresenterProvider =
                    DoubleCheck.provider(SplashPresenterFactory.create(contentRepository));
        }

        public void injectMembers(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        /**
         * Same four steps. The presenter goes through SplashPresenterInjector.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            FrameActivityInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            FrameActivityInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
            FrameActivityInjector.injectViewFactory(instance, viewFactoryProvider.get());
            SplashPresenterInjector.inject(instance, splashPresenterProvider.get());
            return instance;
        }

    }

    /**
     * Same layout. WatchMorePresenter takes contentRepository and localRepository.
     */
    private final class WatchMoreActivitySubcomponentImpl implements WatchMoreActivityModule.Subcomponent {
        private Provider<ViewFactory>
                viewFactoryProvider;

        private Provider<WatchMorePresenter>
                watchMorePresenterProvider;

        @Override
        public void inject(WatchMoreActivity watchMoreActivity) {
            injectMembers(watchMoreActivity);
        }

        private WatchMoreActivitySubcomponentImpl(WatchMoreActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The same two support fragments as the other activities.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                fragmentInjectors() {
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2)
                    .put(HistoryFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .historyFragmentSubcomponentFactory)
                    .put(CollectionFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .collectionFragmentSubcomponentFactory)
                    .build();
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectors(), Collections.emptyMap());
        }

        private void initialize(WatchMoreActivitySubcomponentBuilder builder) {
            // This subcomponent's own ViewFactory, built from the shared sessionStore.
            viewFactoryProvider =
                    DoubleCheck.provider(ViewFactory_Factory.create(sessionStore));
            // Receives contentRepository, then localRepository; no sessionStore.
            this.watchMorePresenterProvider =
                    DoubleCheck.provider(
                            WatchMorePresenterFactory.create(
                                    contentRepository,
                                    DaggerAppComponent.this.localRepository));
        }

        public void injectMembers(WatchMoreActivity watchMoreActivity) {
            injectWatchMoreActivity(watchMoreActivity);
        }

        /**
         * Same four steps. The presenter goes through WatchMorePresenterInjector.
         */
        private WatchMoreActivity injectWatchMoreActivity(WatchMoreActivity instance) {
            FrameActivityInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            FrameActivityInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
            FrameActivityInjector.injectViewFactory(instance, viewFactoryProvider.get());
            WatchMorePresenterInjector.inject(instance, watchMorePresenterProvider.get());
            return instance;
        }

    }

    /**
     * Same layout. VideoDetailPresenter takes three outer providers, the most of any activity
     * presenter besides MainPresenter.
     */
    private final class VideoDetailActivitySubcomponentImpl implements VideoDetailActivityModule.Subcomponent {
        private Provider<ViewFactory> viewFactoryProvider;

        private Provider<VideoDetailPresenter>
                videoDetailPresenterProvider;

        @Override
        public void inject(VideoDetailActivity videoDetailActivity) {
            injectMembers(videoDetailActivity);
        }

        private VideoDetailActivitySubcomponentImpl(VideoDetailActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The same two support fragments as the other activities.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                fragmentInjectors() {
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2)
                    .put(HistoryFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .historyFragmentSubcomponentFactory)
                    .put(CollectionFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .collectionFragmentSubcomponentFactory)
                    .build();
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectors(), Collections.emptyMap());
        }

        private void initialize(VideoDetailActivitySubcomponentBuilder builder) {
            // This subcomponent's own ViewFactory, built from the shared sessionStore.
            viewFactoryProvider =
                    DoubleCheck.provider(ViewFactory_Factory.create(sessionStore));
            // Receives contentRepository, localRepository and sessionStore, in the same order
            // MainPresenter does.
            this.videoDetailPresenterProvider =
                    DoubleCheck.provider(
                            VideoDetailPresenterFactory.create(
                                    contentRepository,
                                    DaggerAppComponent.this.localRepository,
                                    DaggerAppComponent.this.sessionStore));
        }

        public void injectMembers(VideoDetailActivity videoDetailActivity) {
            injectVideoDetailActivity(videoDetailActivity);
        }

        /**
         * Same four steps. The presenter goes through VideoDetailActivityInjector.injectPresenter.
         */
        private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
            FrameActivityInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            FrameActivityInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
            FrameActivityInjector.injectViewFactory(instance, viewFactoryProvider.get());
            VideoDetailActivityInjector.injectPresenter(instance, videoDetailPresenterProvider.get());
            return instance;
        }

    }

    /**
     * Same layout as MainActivitySubcomponentImpl. LivePlayPresenter gets LiveRepository.
     */
    private final class LiveActivitySubcomponentImpl implements LiveActivityModule.Subcomponent {
        private Provider<ViewFactory>
                viewFactoryProvider;

        private Provider<LivePlayPresenter>
                livePlayPresenterProvider;

        @Override
        public void inject(LiveActivity liveActivity) {
            injectMembers(liveActivity);
        }

        private LiveActivitySubcomponentImpl(LiveActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The same two support fragments as the other activities.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                fragmentInjectors() {
            return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2)
                    .put(HistoryFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .historyFragmentSubcomponentFactory)
                    .put(CollectionFragment.class,
                            (Provider)
                                    DaggerAppComponent.this
                                            .collectionFragmentSubcomponentFactory)
                    .build();
        }

        private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectors(), Collections.emptyMap());
        }

        private void initialize(LiveActivitySubcomponentBuilder builder) {
            // The ViewFactory still comes from sessionStore, even though this screen's presenter
            // reads only the live data.
            viewFactoryProvider =
                    DoubleCheck.provider(ViewFactory_Factory.create(sessionStore));
            // The only consumer of liveRepository, which in turn reads liveApi and sessionStore.
            this.livePlayPresenterProvider =
                    DoubleCheck.provider(LivePlayPresenterFactory.create(liveRepository));
        }

        public void injectMembers(LiveActivity liveActivity) {
            injectLiveActivity(liveActivity);
        }

        /**
         * Same four steps. The presenter goes through LivePlayPresenterInjector.
         */
        private LiveActivity injectLiveActivity(LiveActivity instance) {
            FrameActivityInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            FrameActivityInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
            FrameActivityInjector.injectViewFactory(instance, viewFactoryProvider.get());
            LivePlayPresenterInjector.inject(instance, livePlayPresenterProvider.get());
            return instance;
        }

    }

    /**
     * One instance per injected HistoryFragment. It builds no ViewFactory: the fragment gets only
     * a fragment dispatcher and a HistoryPresenter.
     */
    private final class HistoryFragmentSubcomponentImpl implements HistoryFragmentModule.Subcomponent {
        /**
         * Cached per subcomponent, so each HistoryFragment injection gets its own presenter.
         */
        private Provider<HistoryPresenter>
                historyPresenterProvider;

        /**
         * Reached from an activity's support-fragment dispatcher after the builder is seeded with
         * the fragment.
         */
        @Override
        public void inject(HistoryFragment historyFragment) {
            injectMembers(historyFragment);
        }

        private HistoryFragmentSubcomponentImpl(HistoryFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * HistoryPresenter receives localRepository, then contentRepository. CollectPresenter
         * below takes the same two in the reverse order, each matching its own factory's
         * parameters.
         */
        private void initialize(HistoryFragmentSubcomponentBuilder builder) {
            this.historyPresenterProvider =
                    DoubleCheck.provider(
                            HistoryPresenterFactory.create(
                                    DaggerAppComponent.this.localRepository, DaggerAppComponent.this.contentRepository));
        }

        public void injectMembers(HistoryFragment historyFragment) {
            injectHistoryFragment(historyFragment);
        }

        /**
         * Two steps: the fragment dispatcher, then the presenter.
         */
        private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
            // This class declares no fragmentInjector(), so the call resolves to the enclosing
            // component's framework-fragment dispatcher, which has no bindings.
            FrameFragmentInjector.injectFragmentInjector(instance, fragmentInjector());
            HistoryFragmentInjector.injectPresenter(instance, historyPresenterProvider.get());
            return instance;
        }

    }

    /**
     * One instance per injected CollectionFragment, with the same shape as the history
     * subcomponent.
     */
    private final class CollectionFragmentSubcomponentImpl implements CollectionFragmentModule.Subcomponent {
        /**
         * Cached per subcomponent, so each CollectionFragment injection gets its own presenter.
         */
        private Provider<CollectPresenter>
                collectPresenterProvider;

        @Override
        public void inject(CollectionFragment collectionFragment) {
            injectMembers(collectionFragment);
        }

        private CollectionFragmentSubcomponentImpl(CollectionFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(CollectionFragmentSubcomponentBuilder builder) {
            // Receives contentRepository, then localRepository.
            this.collectPresenterProvider =
                    DoubleCheck.provider(
                            CollectPresenterFactory.create(
                                    DaggerAppComponent.this.contentRepository, DaggerAppComponent.this.localRepository));
        }

        public void injectMembers(CollectionFragment collectionFragment) {
            injectCollectionFragment(collectionFragment);
        }

        /**
         * Same two steps as the history fragment.
         */
        private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
            // This call also resolves to the outer framework-fragment dispatcher, since this class
            // declares no fragmentInjector().
            FrameFragmentInjector.injectFragmentInjector(instance, fragmentInjector());
            CollectionFragmentInjector.injectPresenter(instance, collectPresenterProvider.get());
            return instance;
        }

    }

    /**
     * Holds the three modules until buildComponent. The component's initialize reads them straight
     * from these fields, so they must not change after build.
     */
    private static final class DaggerAppComponentBuilder extends AppComponent.Builder {
        /**
         * Required, because the network chain, the database and the Application provider all take
         * it.
         */
        private AppModule appModule;

        /**
         * Optional; buildComponent creates a default if it is unset. It is read only by channelApi
         * and liveApi.
         */
        private ApiServiceModule apiServiceModule;

        /**
         * Optional; buildComponent creates a default if it is unset. It is read only by the three
         * DAO providers.
         */
        private DaoModule daoModule;

        /**
         * Delegates to appModule so that a null module is rejected at set time with
         * NullPointerException rather than later at build.
         */
        @Override
        AppComponent.Builder setAppModule(AppModule appModule) {
            return appModule(appModule);
        }

        /**
         * Returns the result of buildComponent, typed as AndroidInjector<App>.
         */
        @Override
        public AndroidInjector<App> build() {
            return buildComponent();
        }

        /**
         * appModule is mandatory because most application-wide providers take it. apiServiceModule
         * and daoModule fall back to their no-argument constructors.
         */
        public AppComponent buildComponent() {
            // Without an AppModule, most shared providers would have no module to build from, so
            // construction stops here.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // The default is stored back into the builder, so a second build() reuses this same
            // module object.
            if (apiServiceModule == null) {
                this.apiServiceModule = new ApiServiceModule();
            }
            // The default is stored back into the builder in the same way as for apiServiceModule.
            if (daoModule == null) {
                this.daoModule = new DaoModule();
            }
            // The builder stays usable after this. Calling build() again makes a second component
            // with its own cached singletons but the same module objects.
            return new DaggerAppComponent(this);
        }

        /**
         * Package-private. It returns this so calls can be chained, and setAppModule passes its
         * result back up.
         */
        DaggerAppComponentBuilder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

    }

}
