package com.huawei.hms.mlsdk.dsc;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import mlcommon.MLApplication;

/**
 * The DocumentSkewCorrector factory class.
 * Use the instance factory method to create a MLDocumentSkewCorrectionAnalyzer object.
 *
 */
@KeepOriginal
public class MLDocumentSkewCorrectionAnalyzerFactory {
    /**
     * Application bound to this factory; every analyzer it creates is keyed by this app's id.
     */
    private final MLApplication application;

    /**
     * A single default setting is shared by every factory instance. Default-created analyzers for
     * the same app therefore resolve to the same cached analyzer.
     */
    private static MLDocumentSkewCorrectionAnalyzerSetting documentSkewCorrectionSetting =
            new MLDocumentSkewCorrectionAnalyzerSetting.Factory().create();

    private MLDocumentSkewCorrectionAnalyzerFactory(MLApplication application) {
        this.application = application;
    }

    /**
     * A new factory object is built on every call; no factory instance is cached here.
     */
    private static MLDocumentSkewCorrectionAnalyzerFactory getInstance(MLApplication app) {
        return new MLDocumentSkewCorrectionAnalyzerFactory(app);
    }

    /**
     * Creates a factory bound to the default application.
     * @return instance MLDocumentSkewCorrectionAnalyzerFactory
     */
    public static MLDocumentSkewCorrectionAnalyzerFactory getInstance() {
        return getInstance(MLApplication.getInstance());
    }

    /**
     * Create default document skew detect and correct analyzer
     *
     * @return mlDocumentSkewCorrectionAnalyzer MLDocumentSkewCorrectionAnalyzer
     */
    public MLDocumentSkewCorrectionAnalyzer getDocumentSkewCorrectionAnalyzer() {
        // The analyzer is cached and reused per app and setting by
        // MLDocumentSkewCorrectionAnalyzer.create.
        return MLDocumentSkewCorrectionAnalyzer.create(application,
                documentSkewCorrectionSetting);
    }

    /**
     * Create document skew detect and correct analyzer with custom analyzer setting
     *
     * @param documentSkewCorrectionSetting MlDocumentSkewCorrectionAnalyzerSetting
     * @return mlDocumentSkewCorrectionAnalyzer MLDocumentSkewCorrectionAnalyzer
     */
    public MLDocumentSkewCorrectionAnalyzer getDocumentSkewCorrectionAnalyzer(
            MLDocumentSkewCorrectionAnalyzerSetting documentSkewCorrectionSetting) {
        return MLDocumentSkewCorrectionAnalyzer.create(application,
                documentSkewCorrectionSetting);
    }
}
