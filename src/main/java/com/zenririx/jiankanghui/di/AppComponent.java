/*
 * Top-level injector for App; the nested builder ties the AppModule to the same App instance that
 * it injects.
 */
package com.zenririx.jiankanghui.di;

import com.zenririx.jiankanghui.App;
import com.zenririx.jiankanghui.di.module.AppModule;

import dagger.android.AndroidInjector;

/**
 * Application-wide injector for {@link App}. Its builder creates the {@link AppModule}
 * from the application instance it is seeded with.
 */
public interface AppComponent  extends AndroidInjector<App> {

    abstract class Builder extends AndroidInjector.Builder<App> {
        @Override
        public void seedInstance(App app) {
            // AndroidInjector.Builder.create calls seedInstance before build, so the module is
            // already set when the component is built.
            setAppModule(new AppModule(app));
        }

        abstract Builder setAppModule(AppModule appModule);
    }

}
