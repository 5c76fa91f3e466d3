/*
 * Bridges Glide's generated-module hooks to BuzzGlideModule by forwarding each option, registry
 * and manifest call unchanged. Its request manager factory makes Glide.with return GlideRequests.
 * Glide creates this class once with a Context while building its singleton, and calls
 * applyOptions before registerComponents.
 */
package com.bumptech.glide;

import android.content.Context;

import com.raltarex.buzz.BuzzGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide's annotation processor would generate it: Glide.get looks this
 * class up by name, applies BuzzGlideModule's options and uses GeneratedRequestManagerFactory.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final BuzzGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new BuzzGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library Glide module is excluded.
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // Builds a new factory on each call; the factory holds no state, so separate instances
        // behave the same.
        return new GeneratedRequestManagerFactory();
    }
}
