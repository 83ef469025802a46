package app.gms.connection;

import api.ApiHandle;

/**
 * 基礎的 Client，繼承自 ApiHandle。
 */
public class ApiClientBase extends ApiHandle {

}
