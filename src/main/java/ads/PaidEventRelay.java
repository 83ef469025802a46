/*
 * Concrete paid event stub that holds the nullable callback the stub invokes.
 */
package ads;

import androidx.annotation.Nullable;

import callbacks.PaidEventCallback;

public final class PaidEventRelay extends PaidEventListenerStub {
    @Nullable
    public final PaidEventCallback listener;

    public PaidEventRelay(@Nullable PaidEventCallback listener) {
        this.listener = listener;
    }
}
