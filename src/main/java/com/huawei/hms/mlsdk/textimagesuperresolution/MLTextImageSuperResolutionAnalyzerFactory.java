/*
 * Creates analyzers bound to the application context holder and prepares the shared
 * super-resolution client for them. Each request runs under a lock on the analyzer class and
 * attaches the shared resource loader to the context. It then registers the context and loader
 * together, adds a service-name entry to the holder's options bundle, publishes that bundle as the
 * analyzers' static options, and initializes the client with it. A nonzero result from initialize
 * is only logged, and the analyzer is returned anyway.
 */
package com.huawei.hms.mlsdk.textimagesuperresolution;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISROptionsParcel;

import loader.ResourceLoader;

import mlcommon.AppContextHolder;

import mllog.MlLog;

import registry.RegistryProvider;

import tisrcore.LoaderProvider;
import tisrcore.TisrClient;

/**
 * A factory class to create the instances of {@link MLTextImageSuperResolutionAnalyzer}.
 */
public class MLTextImageSuperResolutionAnalyzerFactory {
    public final AppContextHolder config;

    public MLTextImageSuperResolutionAnalyzerFactory(AppContextHolder config) {
        this.config = config;
    }

    /**
     * Each call builds a new factory around the holder returned by AppContextHolder.getInstance;
     * nothing is cached here.
     */
    @KeepOriginal
    public static MLTextImageSuperResolutionAnalyzerFactory getInstance() {
        AppContextHolder config = AppContextHolder.getInstance();
        return new MLTextImageSuperResolutionAnalyzerFactory(config);
    }

    /**
     * Creates an instance of {@link MLTextImageSuperResolutionAnalyzer}.
     *
     * @return An instance of {@link MLTextImageSuperResolutionAnalyzer}
     */
    @KeepOriginal
    public MLTextImageSuperResolutionAnalyzer getTextImageSuperResolutionAnalyzer() {
        MLTextImageSuperResolutionAnalyzer analyzer;
        // The outer lock serializes the whole setup across all factories. The inner lock on the
        // client matches the monitor that stop uses.
        synchronized (MLTextImageSuperResolutionAnalyzer.class) {
            analyzer = new MLTextImageSuperResolutionAnalyzer(config);
            TisrClient tisr = TisrClient.Holder.INSTANCE;
            Context context = config.context;
            synchronized (tisr) {
                int loadState = LoaderProvider.loadState;
                ResourceLoader resourceLoader = LoaderProvider.Holder.INSTANCE;
                resourceLoader.attach(context);
                RegistryProvider.Holder.INSTANCE.register(context, resourceLoader);
            }
            Bundle bundles = config.getOptionsBundle();
            // The key is added before the bundle is published, so initialize and every later
            // analysis see it.
            bundles.putString("com.huawei.hms.client.service.name:ml-computer-vision", "ml-computer-vision-textimagesuperresolution:3.5.0.300");
            MLTextImageSuperResolutionAnalyzer.sharedOptions = bundles;
            if (tisr.initialize(new TISROptionsParcel(bundles)) != 0) {
                MlLog.error("SDK_TISR_Analyzer", "Initial failed.");
            }
        }
        return analyzer;
    }
}
