package com.huawei.hms.feature.dynamic.descriptors.huawei_module_mlkit_dsc;

import com.huawei.hms.ml.common.utils.KeepOriginal;

/**
 * <p>This class is KeepOriginal ModuleDescriptor.</p>
 *
 */
@KeepOriginal
public class ModuleDescriptor {

    /**
     * <p>This field is module id.</p>
     *
     */
    public static final String MODULE_ID = "huawei_module_mlkit_dsc";

    /**
     * <p>This field is module version.</p>
     *
     */
    public static final int MODULE_VERSION = 30500301;
}
