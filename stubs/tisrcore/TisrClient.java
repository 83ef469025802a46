// Stand-in for Huawei HMS ML kit (text image super resolution engine client): not served.
// The engine is a machine-learning model that can't be had here: this plain stand-in answers
// the input bitmap unchanged.
package tisrcore;

import android.content.Context;

import com.huawei.hms.mlkit.textimagesuperresolution.common.TISRFrameParcel;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISROptionsParcel;
import com.huawei.hms.mlkit.textimagesuperresolution.common.TISRResultParcel;

import mlcommon.AnalyzerException;

public class TisrClient {
    public boolean initialized;

    public static final class Holder {
        public static final TisrClient INSTANCE = new TisrClient();
    }

    public int initialize(TISROptionsParcel options) {
        initialized = true;
        return 0;
    }

    public TISRResultParcel analyse(Context context, TISRFrameParcel frame, TISROptionsParcel options) throws AnalyzerException {
        if (frame == null || frame.image == null) {
            throw new AnalyzerException("Missing frame.");
        }
        return new TISRResultParcel(frame.image, 0);
    }

    public void release() {
    }
}
