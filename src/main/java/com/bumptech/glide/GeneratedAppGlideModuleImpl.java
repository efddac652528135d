/*
 * Supplies Glide with a module that excludes no other modules and builds every request manager
 * through GlideRequests' constructor.
 */
package com.bumptech.glide;

import com.zenririx.jiankanghui.utils.GlideRequests;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class Glide's annotation processor would generate (running the
 * processor would also generate a second GlideRequests). Glide loads it by this name, and its
 * factory makes every request manager a GlideRequests, which GlideHelper casts to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference compiles only if GlideRequests has a constructor taking the
        // factory's build parameters in the same order.
        return GlideRequests::new;
    }
}
