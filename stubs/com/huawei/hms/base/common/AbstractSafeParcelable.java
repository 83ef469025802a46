// Stand-in for Huawei HMS base (com.huawei.hms.base.common.AbstractSafeParcelable): not served.
// The base of the HMS ML kit's SafeParcel classes.
package com.huawei.hms.base.common;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
