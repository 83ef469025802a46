// Stand-in for Huawei HMS ML kit (com.huawei.hms.ml.common.utils.KeepOriginal): not served.
// A marker annotation that keeps a class from being renamed.
package com.huawei.hms.ml.common.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepOriginal {
}
