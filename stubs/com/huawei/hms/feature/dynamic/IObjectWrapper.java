// Stand-in for Huawei HMS dynamic loading (com.huawei.hms.feature.dynamic.IObjectWrapper): not served.
// The binder interface an object is handed across in; ObjectWrapper is its only implementation here.
package com.huawei.hms.feature.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
