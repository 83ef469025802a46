// Stand-in for Huawei HMS ML kit (com.huawei.hms.mlsdk.common.MLAnalyzer): not served.
package mlcommon;

import android.util.SparseArray;

public abstract class AnalyzerBase<T> {
    public abstract SparseArray<T> analyseFrame(BitmapHolder frame);
}
