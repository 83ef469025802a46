/*
 * Collects four callback roles around one stored target that each entry point casts to its own
 * type. attachCompleter forwards to a camera helper. then converts a messaging RPC's reply bundle
 * into a token string or an IOException. onComplete cancels a scheduled future once a task
 * completes. onRefresh reloads the gallery's images after a swipe-to-refresh, but only for folder
 * 0 and when the fragment is not busy.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaverel.imagetopdfconverter.adapter.GalleryRecycler;
import com.quaverel.imagetopdfconverter.fragment.gallery.GalleryFragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import messaging.MessagingRpc;

import kotlin.jvm.internal.Intrinsics;

public final class TokenCallback implements CallbackToFutureAdapter.Resolver, Continuation, OnCompleteListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Has no kind field; the type expected depends on the entry point used: Camera2CameraControl,
     * MessagingRpc, ScheduledFuture or GalleryFragment.
     */
    public final Object target;

    public TokenCallback(Object obj) {
        this.target = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControl.e((Camera2CameraControl) this.target, completer);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        try {
            MessagingRpc messagingRpc = (MessagingRpc) this.target;
            Objects.requireNonNull(messagingRpc);
            // A task that failed with an IOException rethrows it here; any other failure is
            // wrapped by getResult.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle != null) {
                String token = bundle.getString("registration_id");
                // registration_id wins over unregistered, and either value, when present, is
                // returned as the continuation's result.
                if (token != null || ((token = bundle.getString("unregistered")) != null)) {
                    return token;
                }
                String error = bundle.getString("error");
                // The error RST becomes INSTANCE_ID_RESET and any other error text becomes the
                // exception message; a bundle with none of the three keys is logged and reported
                // as SERVICE_NOT_AVAILABLE, as is a null bundle.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (error != null) {
                    throw new IOException(error);
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            } else {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable throwable) {
            // Propagates the caught throwable unchanged, checked IOException included, so the
            // continuation's task fails with the same exception.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs on success and failure alike; cancel(false) stops a scheduled action that has not
     * started yet but lets one already running finish.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        GalleryFragment galleryFragment = (GalleryFragment) this.target;
        GalleryFragment.Companion companion = GalleryFragment.companion;
        Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
        // The refresh spinner is stopped while the fragment is busy and when any folder other than
        // index 0 is shown; only folder 0 actually reloads.
        if (!galleryFragment.isBusy) {
            if (galleryFragment.currentFolderIndex == 0) {
                // Clears the images and the selection and resets the adapter's select-all flag
                // before reloading, so the import label's count shown next is always 0.
                galleryFragment.getViewModel().images.clear();
                galleryFragment.selectedPaths.clear();
                GalleryRecycler galleryRecycler = galleryFragment.galleryRecycler;
                if (galleryRecycler != null) {
                    galleryRecycler.allSelected = false;
                }
                galleryFragment.getBinding().importTextView.setText(galleryFragment.getString(R.string.importText) + " (" + galleryFragment.selectedPaths.size() + ")");
                galleryFragment.getBinding().selectAll.setText(galleryFragment.getString(R.string.selectall));
                // Unlike the other two branches, this one returns without calling
                // setRefreshing(false).
                galleryFragment.getViewModel().loadImages();
                return;
            }
            galleryFragment.getBinding().swipeToRefresh.setRefreshing(false);
            return;
        }
        galleryFragment.getBinding().swipeToRefresh.setRefreshing(false);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; at the call
        // site T is inferred as RuntimeException, so no throws clause is needed and no value is
        // ever returned.
        throw (T) thrown;
    }
}
