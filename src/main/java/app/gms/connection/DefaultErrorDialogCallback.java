package app.gms.connection;

/**
 * 錯誤的 Callback 實作
 *
 */
public final class DefaultErrorDialogCallback extends ErrorResolutionCallback {

}
