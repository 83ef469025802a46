/*
 * Each method shown calls the same method on the wrapped delegate with the same arguments and
 * returns its result unchanged. It holds no state besides the delegate and adds no checks, so its
 * behaviour is exactly the delegate's.
 */
package app.session.proxy;

import android.os.Bundle;

import e3.r5_2;

import java.util.List;
import java.util.Map;

public final class ForwardingSession extends BaseSession {
    /**
     * Fixed at construction; a null delegate is not rejected and makes the first call throw
     * NullPointerException.
     */
    public final r5_2 delegate;

    public ForwardingSession(r5_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long a() {
        return delegate.a();
    }

    @Override
    public final String d() {
        return delegate.d();
    }

    @Override
    public final String g() {
        return delegate.g();
    }

    @Override
    public final void o(String query) {
        delegate.o(query);
    }

    @Override
    public final String m() {
        return delegate.m();
    }

    @Override
    public final String n() {
        return delegate.n();
    }

    @Override
    public final void s(String query) {
        delegate.s(query);
    }

    /**
     * Returns the same list object the delegate returns, with no copy made here.
     */
    @Override
    public final java.util.List q(String query, String key) {
        return delegate.q(query, key);
    }

    @Override
    public final void p(String action, String value, Bundle extras) {
        delegate.p(action, value, extras);
    }

    @Override
    public final void u(Bundle bundle) {
        delegate.u(bundle);
    }

    @Override
    public final void v(String category, String value, Bundle params) {
        delegate.v(category, value, params);
    }

    @Override
    public final java.util.Map r(String action, String query, boolean flag) {
        return delegate.r(action, query, flag);
    }

    @Override
    public final int t(String type) {
        return delegate.t(type);
    }
}
