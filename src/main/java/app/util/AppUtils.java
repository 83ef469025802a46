/*
 * Collects unrelated static helpers alongside three single-method factory implementations. The
 * coroutine helpers cancel channels with a wrapped cause, pick a buffered flow, run a block in a
 * merged context with or without dispatch, reuse continuations, launch jobs from a defaults
 * bitmask and route exceptions to a handler or the global path. The ColorMatrix helpers clamp a
 * level to -100..100 and post-concatenate an offset or scale matrix, with contrast read from
 * contrastCurve. The rest wraps Lazy creation, sums set element hashes and produces a SHA-256 hex
 * digest. No helper keeps state between calls; the only shared data are static constants.
 */
package app.util;

import a9.e_2;

import android.graphics.ColorMatrix;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import e3.m2_2;
import e3.n2_2;
import e3.o2_2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;

import i4.j0_2;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import v2.ka_2;

import vc.w_2;

public class AppUtils implements ComponentFactory, i4.f_2, m2_2 {

	public static e_2 sharedValue;

	/**
	 * The class has no instance fields, so sharedInstance, secondaryInstance and tertiaryInstance
	 * differ only by identity.
	 */
	public static final AppUtils sharedInstance = new AppUtils();

	public static final w_2 variantFive = new w_2(5, null);
	public static final AppUtils secondaryInstance = new AppUtils();
	public static final AppUtils tertiaryInstance = new AppUtils();
	public static final w_2 variantSix = new w_2(6, null);
	/**
	 * Two distinct Symbol objects; identity comparison tells each apart from the other and from
	 * any other value.
	 */
	public static final Symbol NO_VALUE = new Symbol("NO_VALUE");
	public static final Symbol NULL_VALUE = new Symbol("NULL");

	public static final String[] hexDigestList = {
			"e2f856b9f9a4fd4cb2795aeaf83268e4bff189aaec05d691ffde76e075b82648",
			"173cf86fe9894a0f70dadd09d4fd88c380836099d4939f8c3754361bdc16a32b",
			"b368b110e3b565fe97c91f786e11bc48754cc8e4e6f21d8a94a68ac6ad67aaaf",
			"db48223fd9e143f7e133c57f5d08a4e38549ce3ebd921fe3b4003c26e5e35bed",
			"4bdecdf772491e35c4e8b48f88aee22bae1311984f2e1da4dfad0b78ee7f5163",
			"3081a0adab3018d57165e6dd24074bdbac640f6dbe21a9e24d3474a87ebf38b8",
			"db53fcdc9ab71e9bdd4eab257fe1aba7989ad2b24fbe3a85dfef72ea1dd6bae2",
			"d80f18e8081b624cc64985f87f70118f1702985d2e10dbc985ee7be334fd3c7d",
			"5fed96c85bd58c58aadbd465c172a4c9a794d8eb2f86cbc7bcee6caf4c7a2c5f",
			"07ff9b7aeeff969173c45b285fe0fecdbaae244576ff7a2796a36f1c0c11adb4",
			"92974c6802419e4d18b5ec536cbfa167b8e8eff09ec4c8510a5b95750b1e0c82",
			"403f14ad2f0e5eb3c4f3a0bcd5c1592cc4492662ad53191c92905255d4990656",
			"4230baa077b401374d0fc012375047e79ea0790d58d095ef18d97d95470c738d",
			"f8d927750a0952ffb5bd87dfb83d781ae65f7bed043a7886d1d3cdcfc94bb77a",
			"e9702f1e92e97fce49cdf81a5fa730a4e913554d09b3fe41e1d8a7fba00a8459",
			"24fbae40bcd50b759b26e3ba0f46aa25e932fa7da05f226d75ec507bcf53bce5"};

	@Override
	public Object create(ComponentContainer container) {
		// Gathers every component registered in the container under e6.c_2.a into a set, which may
		// be empty, and hands it to a new e6.c_2.
		Set set = container.setOf(e6.c_2.a.class);
		return new e6.c_2(set);
	}

	@Override
	public Object zza() {
		n2_2 textResponse = o2_2.b;
		return ka_2.n.zza().n();
	}

	@Override
	public Object a(IBinder binder) {
		return j0_2.A1(binder);
	}

	/**
	 * A null cause cancels the channel with a null exception, letting cancel use its default; a
	 * CancellationException is passed on as is; any other throwable is wrapped. Example: an
	 * IOException becomes CancellationException("Channel was consumed, consumer had failed") whose
	 * cause is that IOException.
	 */
	public static final void closeChannelWithCause(ReceiveChannel $this$close, Throwable cause) {
		CancellationException exception = null;

		if (cause != null) {
			if (cause instanceof CancellationException) {
				exception = (CancellationException) cause;
			}

			if (exception == null) {
				exception = new CancellationException("Channel was consumed, consumer had failed");
				exception.initCause(cause);
			}
		}

		$this$close.cancel(exception);
	}

	public static final Flow createBufferedChannel(SharedFlow $this$createBufferedChannel, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
		// The source is reused only for capacity 0 or -3 together with SUSPEND; every other
		// combination is wrapped in ChannelFlowOperatorImpl.
		if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
			return $this$createBufferedChannel;
		} else {
			return new ChannelFlowOperatorImpl($this$createBufferedChannel, context, capacity, onBufferOverflow);
		}
	}

	public static final Object runInContext(CoroutineContext context, Function2 block, Continuation $completion) {
		// The caller's context; the merged context is compared with it to choose how the block
		// runs.
		CoroutineContext context2 = $completion.getContext();

		CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(context2, context);

		// Throws CancellationException at once if the merged context carries a job that is no
		// longer active, before the block starts.
		JobKt.ensureActive(newContext);
		Object result;
		// Identical contexts: the block runs in a ScopeCoroutine on the current thread without any
		// dispatch.
		if (newContext == context2) {
			ScopeCoroutine scopeCoroutine = new ScopeCoroutine(newContext, $completion);
			result = UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
		} else {
			ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
			// When the interceptor differs, the block is dispatched through DispatchedCoroutine instead.
			if (Intrinsics.areEqual(newContext.get(interceptorKey), context2.get(interceptorKey))) {
				// Same interceptor: run the block directly with the new context installed.
				UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine(newContext, $completion);
				// Installs the new context's thread-local elements for the duration of the
				// undispatched start.
				Object oldState = ThreadContextKt.updateThreadContext(newContext, null);
				try {
					result = UndispatchedKt.startUndispatchedOrReturn(undispatchedCoroutine, undispatchedCoroutine, block);
				} finally {
					// Restores the state saved by updateThreadContext even when the block throws.
					ThreadContextKt.restoreThreadContext(newContext, oldState);
				}
			} else {
				DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine(newContext, $completion);
				CancellableKt.startCoroutineCancellable(block, dispatchedCoroutine, dispatchedCoroutine);
				// Returns the block's value when it finished synchronously, otherwise the
				// suspension marker, and $completion is resumed later by the dispatched coroutine.
				result = dispatchedCoroutine.getResult$kotlinx_coroutines_core();
			}
		}
		return result;
	}

	/*
	 * Reuses the continuation held by a DispatchedContinuation when it is still usable,
	 * otherwise creates a new one.
	 */
	public static final CancellableContinuationImpl getOrCreateContinuation(Continuation $this$getOrCreateContinuation) {
		// Anything that is not a DispatchedContinuation always gets a new continuation in mode 1.
		if (!($this$getOrCreateContinuation instanceof DispatchedContinuation)) {
			return new CancellableContinuationImpl($this$getOrCreateContinuation, 1);
		}

		CancellableContinuationImpl cancellableContinuation = ((DispatchedContinuation) $this$getOrCreateContinuation).claimReusableCancellableContinuation$kotlinx_coroutines_core();

		// Reuses the held continuation only when resetStateReusable() returns true; otherwise a new
		// one is created in mode 2.
		if (cancellableContinuation != null && cancellableContinuation.resetStateReusable()) {
			return cancellableContinuation;
		} else {
			return new CancellableContinuationImpl($this$getOrCreateContinuation, 2);
		}
	}

	public static final void disposeOnCancellation(CancellableContinuation continuation, DisposableHandle handle) {
		// Registers the handle so it is disposed if the continuation is cancelled.
		CancellableContinuationKt.disposeOnCancellation(continuation, handle);
	}

	/**
	 * Clamps brightness to -100..100 and returns early on 0, leaving the matrix untouched; NaN
	 * fails the first check and becomes -100. Otherwise the same value is added to the red, green
	 * and blue offsets while alpha is kept. Example: 150 clamps to 100, so each of R, G and B
	 * gains 100 after the existing transform.
	 */
	public static final void applyBrightness(ColorMatrix $this$applyBrightness, float brightness) {
		var brightnessValue = brightness;
		if (!(-100f < brightnessValue)) {
			brightnessValue = -100f;
		}
		if (!(100f > brightnessValue)) {
			brightnessValue = 100f;
		}
		if ((brightnessValue == 0f)) {
			return;
		}

		var matrix = new float[20];
		matrix[0] = 1f;
		matrix[1] = 0f;
		matrix[2] = 0f;
		matrix[3] = 0f;
		matrix[4] = brightnessValue;
		matrix[5] = 0f;
		matrix[6] = 1f;
		matrix[7] = 0f;
		matrix[8] = 0f;
		matrix[9] = brightnessValue;
		matrix[10] = 0f;
		matrix[11] = 0f;
		matrix[12] = 1f;
		matrix[13] = 0f;
		matrix[14] = brightnessValue;
		matrix[15] = 0f;
		matrix[16] = 0f;
		matrix[17] = 0f;
		matrix[18] = 1f;
		matrix[19] = 0f;

		// postConcat applies the new matrix after the receiver's current transform rather than
		// before it.
		$this$applyBrightness.postConcat(new ColorMatrix(matrix));
	}

	/**
	 * Clamps to -100..100, then truncates toward zero, so 42.7 acts as 42 and -0.5 as 0, which
	 * returns early. A negative level gives a transform of level/100; a positive one reads
	 * contrastCurve at that index. Example: 50 reads 1.0, giving scaledContrast 254, scale 2.0 and
	 * bias (127-254)*0.5 = -63.5; -50 gives -0.5, 63.5, scale 0.5 and bias 31.75.
	 */
	public static final void applyContrast(ColorMatrix $this$applyContrast, float contrast) {
		var contrastValue = contrast;
		if (!(-100f < contrastValue)) {
			contrastValue = -100f;
		}
		if (!(100f > contrastValue)) {
			contrastValue = 100f;
		}
		contrastValue = (float) (int) contrastValue;
		if ((contrastValue == 0f)) {
			return;
		}

		float contrastTransform;
		if (contrastValue < 0) {
			contrastTransform = (contrastValue / 100);
		} else {
			float fraction = contrastValue % 1;
			if (fraction == 0f) {
				// The clamp keeps the index within 0..100, the bounds of the 101-entry curve.
				contrastTransform = (float) contrastCurve[(int) contrastValue];
			} else {
				// Interpolates between neighbouring curve entries.
				int index = ((int) contrastValue) << 0;
				float lowerPart = (1 - fraction) * (float) contrastCurve[index];
				contrastTransform = (float) contrastCurve[index + 1] * fraction + lowerPart;
			}
		}

		float scaledContrast = 127 + (contrastTransform * 127);

		float[] matrix = new float[20];
		// Each of R, G and B is multiplied by scaleFactor and shifted by bias, while alpha keeps
		// factor 1 and offset 0.
		float scaleFactor = scaledContrast / 127f;
		float bias = (127f - scaledContrast) * 0.5f;

		matrix[0] = scaleFactor;
		matrix[1] = 0f;
		matrix[2] = 0f;
		matrix[3] = 0f;
		matrix[4] = bias;
		matrix[5] = 0f;
		matrix[6] = scaleFactor;
		matrix[7] = 0f;
		matrix[8] = 0f;
		matrix[9] = bias;
		matrix[10] = 0f;
		matrix[11] = 0f;
		matrix[12] = scaleFactor;
		matrix[13] = 0f;
		matrix[14] = bias;
		matrix[15] = 0f;
		matrix[16] = 0f;
		matrix[17] = 0f;
		matrix[18] = 1f;
		matrix[19] = 0f;

		$this$applyContrast.postConcat(new ColorMatrix(matrix));
	}

	/**
	 * Applies brightness at the negated level first and contrast at the given level after it, then
	 * appends that combined step to the receiver. Example: 50 lowers each channel by 50, then
	 * scales it by 2.0 and shifts it by -63.5.
	 */
	public static final void applyBrightnessContrast(ColorMatrix $this$applyBrightnessContrast, float brightnessContrast) {
		ColorMatrix tempBrightnessMatrix = new ColorMatrix();
		applyBrightness(tempBrightnessMatrix, -brightnessContrast);
		ColorMatrix tempContrastMatrix = new ColorMatrix();
		applyContrast(tempContrastMatrix, brightnessContrast);

		tempBrightnessMatrix.postConcat(tempContrastMatrix);
		$this$applyBrightnessContrast.postConcat(tempBrightnessMatrix);
	}

	/**
	 * Always passes NONE as the mode, so the lazy value is not synchronized.
	 */
	public static final Lazy createLazyValue(final Function0 initializer) {
		return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
	}

	/**
	 * Unlike createLazyValue, uses the default synchronized Lazy mode, and rejects a null
	 * initializer with an exception before building it.
	 */
	public static final Lazy lazyInit(Function0 initializer){
		Intrinsics.checkNotNullParameter(initializer, "initializer");
		return LazyKt.lazy(initializer);
	}

	public static Job launchCoroutine(CoroutineScope $this$launch, CoroutineContext context, Function2 block, int defaultsMask) {
		// Bit 1 of defaultsMask replaces the context with EmptyCoroutineContext, and bit 2 sets
		// startMode to 1.
		if ((defaultsMask & 1) != 0) {
			context = EmptyCoroutineContext.INSTANCE;
		}

		int startMode;
		if ((defaultsMask & 2) != 0) {
			startMode = 1;
		} else {
			startMode = 2;
		}

		// A startMode of 0 throws NullPointerException here; when bit 2 is not set, startMode is 2.
		if (startMode == 0) {
			throw null;
		}
		// startMode 2 maps to CoroutineStart.LAZY and anything else to DEFAULT, so without bit 2
		// the returned Job stays idle until started or joined.
		return BuildersKt.launch($this$launch, context, startMode == 2 ? CoroutineStart.LAZY : CoroutineStart.DEFAULT, block);
	}

	public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
		try {
			// An installed handler gets the exception first. If the handler itself throws, the
			// handler's failure is wrapped with the original attached and reported through
			// handleUncaughtCoroutineException.
			CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
			if (handler != null) {
				handler.handleException(context, exception);
				return;
			}
		} catch (Throwable handlerException) {
			Throwable reported;
			// If the handler rethrew the very same exception, it is reported as is instead of
			// being wrapped with itself as suppressed.
			if (exception == handlerException) {
				reported = exception;
			} else {
				RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
				ExceptionsKt.addSuppressed(wrapped, exception);
				reported = wrapped;
			}

			CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, reported);
			return;
		}

		// Reached only when the context holds no handler.
		CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
	}

	/**
	 * Positive-contrast lookup table with 101 entries indexed 0..100, rising from 0.0 through 1.0
	 * at index 50 to 10.0 at index 100.
	 */
	public static final double[] contrastCurve = {
			0.0,  0.01, 0.02, 0.04, 0.05, 0.06, 0.07, 0.08, 0.1,  0.11,
			0.12, 0.14, 0.15, 0.16, 0.17, 0.18, 0.2,  0.21, 0.22, 0.24,
			0.25, 0.27, 0.28, 0.3,  0.32, 0.34, 0.36, 0.38, 0.4,  0.42,
			0.44, 0.46, 0.48, 0.5,  0.53, 0.56, 0.59, 0.62, 0.65, 0.68,
			0.71, 0.74, 0.77, 0.8,  0.83, 0.86, 0.89, 0.92, 0.95, 0.98,
			1.0,  1.06, 1.12, 1.18, 1.24, 1.3,  1.36, 1.42, 1.48, 1.54,
			1.6,  1.66, 1.72, 1.78, 1.84, 1.9,  1.96, 2.0,  2.12, 2.25,
			2.37, 2.5,  2.62, 2.75, 2.87, 3.0,  3.2,  3.4,  3.6,  3.8,
			4.0,  4.3,  4.7,  4.9,  5.0,  5.5,  6.0,  6.5,  6.8,  7.0,
			7.3,  7.5,  7.8,  8.0,  8.4,  8.7,  9.0,  9.4,  9.6,  9.8,
			10.0
	};

	/**
	 * Sums the hash codes of the set's elements, counting null elements as 0.
	 */
	public static int HashSetCopy(Set setWrapper) {
		int hashCode = 0;
		Iterator iterator = setWrapper.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			// Matches the Set.hashCode rule; int overflow wraps. Example: {"a", null} sums 97 + 0
			// = 97.
			hashCode += (element != null) ? element.hashCode() : 0;
		}


		return hashCode;
	}

	/**
	 * Allow-list that sha256Hash checks its algorithm name against.
	 */
	public static final String[] safeAlgorithms = {"SHA-256", "SHA-384", "SHA-512"};

	/**
	 * Hashes the UTF-8 bytes of content with SHA-256 and returns HexUtil's hex form of the digest.
	 * Null or empty content is logged and yields an empty string, as does any digest or encoding
	 * exception, so an empty result covers every failure path.
	 */
	public static String sha256Hash(String content) {
		String algorithm = "SHA-256";
		if (TextUtils.isEmpty(content) || TextUtils.isEmpty(algorithm)) {
			Log.e("SHA", "content or algorithm is null.");
			return "";
		}
		boolean isSafeAlgorithm = false;
		for (String a : safeAlgorithms) {
			if (a.equals(algorithm)) {
				isSafeAlgorithm = true;
				break;
			}
		}
		if (!isSafeAlgorithm) {
			Log.e("SHA", "algorithm is not safe or legal");
			return "";
		}
		String hashValue = null;
		MessageDigest messageDigest = null;
		try {
			if (messageDigest == null) {
				messageDigest = MessageDigest.getInstance(algorithm);
			}
			messageDigest.update(content.getBytes("UTF-8"));
			hashValue = HexUtil.byteArrayToHex(messageDigest.digest());
		} catch (UnsupportedEncodingException e) {
			Log.e("SHA", "Error in generate SHA UnsupportedEncodingException");
			return "";
		} catch (NoSuchAlgorithmException e) {
			Log.e("SHA", "Error in generate SHA NoSuchAlgorithmException");
			return "";
		}
		return hashValue;
	}

}
