// Stand-in for the Mobile Ads SDK's bundled text splitter (the SDK is not served here): holds the
// strategy that tells where each piece ends.
package com.google.android.play.core.appupdate;

import util.ChunkStrategy;

public final class g_2 {
    public final ChunkStrategy strategy;

    public g_2(ChunkStrategy strategy) {
        this.strategy = strategy;
    }
}
