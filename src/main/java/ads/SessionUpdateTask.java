/*
 * Holds one of three unrelated jobs, chosen by constructor and recorded in mode. Mode 1 builds a
 * map from command type strings to recognizers and sends each stream request to the recognizer for
 * its key, or to a default one. Mode 2 implements a() to apply an asset pack session update bundle
 * to the service's session table. It either refreshes an existing session or builds a new one from
 * the bundle. Mode 0 fetches a mute reason's description once, at construction, and toString
 * returns it. value and extra hold different types in each mode, so each method relies on the
 * matching mode.
 */
package ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ads.internal.AdsLog;

import interpreter.AbstractRecognizerW;
import interpreter.ArrayRecognizer;
import interpreter.Checks;
import interpreter.Command;
import interpreter.DefaultRecognizer;
import interpreter.HeaderRecognizer;
import interpreter.ListRecognizer;
import interpreter.ParamRecognizer;
import interpreter.Request;
import interpreter.RequestContext;
import interpreter.StreamRequest;
import interpreter.TextRecognizer;

import keys.KeyFormat;

public final class SessionUpdateTask
    implements com.google.android.play.core.assetpacks.u0 {

    /**
     * 0 for a mute reason, 1 for the recognizer table, 2 for an asset pack update. Only toString
     * checks it; the other methods assume the right mode.
     */
    public final int mode;
    /**
     * Mode 0 holds the description string, mode 1 the recognizer map and mode 2 the asset pack
     * service.
     */
    public Object value;
    /**
     * Mode 0 holds the reason object, mode 1 the fallback recognizer and mode 2 the update bundle.
     */
    public Object extra;

    // mode 1: recognizers keyed by command type
    public SessionUpdateTask() {
        mode = 1;

        // The map must exist before registerHandler runs below.
        value = new HashMap<String, AbstractRecognizerW>();
        this.extra = new DefaultRecognizer();

        // The order matters: a later recognizer that handles the same command type replaces the
        // earlier entry for that key.
        registerHandler(new HeaderRecognizer(0));
        registerHandler(new ParamRecognizer(0));
        registerHandler(new ArrayRecognizer());
        registerHandler(new ListRecognizer());
        registerHandler(new TextRecognizer());
        registerHandler(new HeaderRecognizer(1));
        registerHandler(new ParamRecognizer(1));
    }

    // mode 2: asset pack session update
    public SessionUpdateTask(com.google.android.play.core.assetpacks.v0_2 services, Bundle bundle) {
        // Stores the inputs only. The update is applied when a() is called.
        mode = 2;
        this.value = services;
        this.extra = bundle;
    }

    // mode 0: mute this ad reason
    public SessionUpdateTask(RemoteMuteThisAdReason reason) {
        // The description is fetched once, here, so toString never makes a remote call.
        mode = 0;
        this.extra = reason;

        String result = null;
        // When the remote call fails, the error is logged and value stays null, so toString then
        // returns null.
        try {
            result = reason.getDescription();
        } catch (RemoteException e) {
            AdsLog.errorThrowable("", e);
        }
        this.value = result;
    }

    // mode 2
    @Override
    public final Object a() {
        final com.google.android.play.core.assetpacks.v0_2 services = (com.google.android.play.core.assetpacks.v0_2) value;
        final Bundle bundle = (Bundle) extra;

        // The service must be set. The bundle is used without a null check.
        Objects.requireNonNull(services);
        // Bundle.getInt returns 0 for a missing key, so a bundle without a session id is rejected
        // with false.
        int i = bundle.getInt("session_id");
        if (i == 0)
            return false;

        // A known session id refreshes the stored session. An unknown one builds a new session
        // from the bundle.
        if (services.e.containsKey(i)) {
            com.google.android.play.core.assetpacks.s0_2 session = services.d(i);
            // The status key is built from the stored pack name, so it must match how the bundle
            // was keyed.
            int i2 = bundle.getInt(KeyFormat.forPack("status", session.c.a));
            // When e1_2.b flags the incoming status against the stored one, the update is logged
            // as stale, the stored status is kept, and the stored status is re-reported through
            // services.b.a().
            if (com.google.android.play.core.assetpacks.e1_2.b(session.c.c, i2)) {
                com.google.android.play.core.assetpacks.v0_2.g.a(3, "Found stale update for session %s with status %d.", new Object[]{Integer.valueOf(i), Integer.valueOf(session.c.c)});
                com.google.android.play.core.assetpacks.r0_2 state = session.c;
                String str = state.a;
                int i3 = state.c;
                // Stored status 4 passes the session id and pack name, 5 passes the session id,
                // and 6 passes the pack name as a one-element list. Any other stored status
                // re-reports nothing.
                if (i3 == 4) {
                    services.b.a().z(i, str);
                } else if (i3 == 5) {
                    services.b.a().b(i);
                } else if (i3 == 6) {
                    services.b.a().x(Arrays.asList(str));
                }
            } else {
                // A fresh update overwrites the stored status before that status is classified.
                session.c.c = i2;
                // For a status that e1_2.d accepts, services.b(i) runs and the pack's progress
                // entry is reset to 0.0. Otherwise per-chunk flags are refreshed.
                if (com.google.android.play.core.assetpacks.e1_2.d(i2)) {
                    services.b(i);
                    com.google.android.play.core.assetpacks.m0_2 progress = services.c;
                    String packName = session.c.a;
                    // The progress map is updated while holding the progress object's lock.
                    synchronized (progress) {
                        progress.a.put(packName, 0.0);
                    }
                } else {
                    // For each stored slice, chunks whose intent is present and carries data are
                    // marked true. Chunks already marked are never reset to false here. The loop
                    // needs at least as many chunk entries in slice.d as there are intents.
                    int size = session.c.e.size();
                    for (int i4 = 0; i4 < size; i4++) {
                        com.google.android.play.core.assetpacks.t0_2 slice = session.c.e.get(i4);
                        ArrayList<Intent> parcelableArrayList = bundle.getParcelableArrayList(KeyFormat.forSlice("chunk_intents", session.c.a, slice.a));
                        if (parcelableArrayList != null) {
                            for (int i5 = 0; i5 < parcelableArrayList.size(); i5++) {
                                if (parcelableArrayList.get(i5) != null && parcelableArrayList.get(i5).getData() != null) {
                                    slice.d.get(i5).a = true;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A new session takes its pack name from the bundle through v0_2.e, and every per-pack
            // key below is built from that name.
            String str2 = com.google.android.play.core.assetpacks.v0_2.e(bundle);
            long j = bundle.getLong(KeyFormat.forPack("pack_version", str2));
            int i6 = bundle.getInt(KeyFormat.forPack("status", str2));
            long j2 = bundle.getLong(KeyFormat.forPack("total_bytes_to_download", str2));
            ArrayList<String> stringArrayList = bundle.getStringArrayList(KeyFormat.forPack("slice_ids", str2));
            ArrayList arrayList = new ArrayList();
            // A missing slice list is treated as empty, which gives a pack state with no slices.
            for (String str3 : stringArrayList == null ? Collections.<String>emptyList() : stringArrayList) {
                List parcelableArrayList2 = bundle.getParcelableArrayList(KeyFormat.forSlice("chunk_intents", str2, str3));
                ArrayList arrayList2 = new ArrayList();
                if (parcelableArrayList2 == null) {
                    parcelableArrayList2 = Collections.emptyList();
                }
                Iterator it = parcelableArrayList2.iterator();
                while (it.hasNext()) {
                    // Each chunk starts with a flag that is true when its intent is non-null.
                    // Unlike the refresh path, data is not checked here.
                    arrayList2.add(new com.google.android.play.core.assetpacks.q0_2(((Intent) it.next()) != null));
                }
                String string = bundle.getString(KeyFormat.forSlice("uncompressed_hash_sha256", str2, str3));
                long j3 = bundle.getLong(KeyFormat.forSlice("uncompressed_size", str2, str3));
                // A nonzero patch format means a patch, so the compression format passes 0. Patch
                // format 2 gives (…, 0, 2), while patch format 0 with compression 1 gives (…, 1,
                // 0).
                int i7 = bundle.getInt(KeyFormat.forSlice("patch_format", str2, str3), 0);
                arrayList.add(i7 != 0 ? new com.google.android.play.core.assetpacks.t0_2(str3, string, j3, arrayList2, 0, i7) : new com.google.android.play.core.assetpacks.t0_2(str3, string, j3, arrayList2, bundle.getInt(KeyFormat.forSlice("compression_format", str2, str3), 0), 0));
            }
            com.google.android.play.core.assetpacks.r0_2 packState = new com.google.android.play.core.assetpacks.r0_2(str2, j, i6, j2, arrayList);
            com.google.android.play.core.assetpacks.s0_2 newSession = new com.google.android.play.core.assetpacks.s0_2(i, bundle.getInt("app_version_code"), packState);
            // A duplicate id cannot reach this branch, because known ids take the refresh path
            // above.
            services.e.put(Integer.valueOf(i), newSession);
        }
        // Every update that gets past the session id check returns true, stale ones included.
        return true;
    }

    // mode 1: hands stream requests to the recognizer registered for their key
    public final Request interceptRequest(RequestContext context, Request request) {
        // The context is checked even when the request is passed through unchanged.
        Checks.checkNotNull(context);

        // Only stream requests are rewritten. Any other request is returned as is.
        if (request instanceof StreamRequest) {
            final StreamRequest streamRequest = (StreamRequest) request;
            ArrayList args = streamRequest.params;
            String name = streamRequest.key;
            // The request key selects a registered recognizer. An unregistered key falls back to
            // the default recognizer held in extra, so each stream request is recognized.
            return (
                ((Map) value).containsKey(name)
                    ? (AbstractRecognizerW) ((Map) value).get(name)
                    : (DefaultRecognizer) extra
            )
            .recognize(
                name,
                context, args
            );
        }

        return request;
    }

    // mode 1
    public final void registerHandler(AbstractRecognizerW recognizer) {
        // Each command is keyed by its type as a decimal string, so type 7 is stored under "7". A
        // recognizer with several commands appears under several keys.
        for (Command command : (ArrayList<Command>) recognizer.handlers)
            ((Map<String, AbstractRecognizerW>) this.value).put(
                Integer.valueOf(command.type)
                    .toString(),
                recognizer
            );
    }

    @Override
    public final String toString() {
        // Only mode 0 has a text form: the fetched description, or null if the fetch failed. Other
        // modes use the default object string.
        switch (mode) {
            case 0:
                return (String) value;

            default:
                return super.toString();
        }
    }
}
