package app.util;

import a9.e_2;

import android.graphics.ColorMatrix;
import android.os.IBinder;
import android.text.TextUtils;

import cc.b0_2;
import cc.f1_2;
import cc.h0_2;
import cc.i_2;
import cc.j_2;
import cc.l0_2;
import cc.m0_2;
import cc.n1_2;
import cc.s1_2;
import cc.v_2;
import cc.x_2;
import cc.y_2;
import cc.z0_2;
import cc.z_2;

import com.google.android.play.core.appupdate.o_2;

import e3.m2_2;
import e3.n2_2;
import e3.o2_2;

import ec.d;
import ec.r_2;

import fc.n_2;

import flowcollect.h_2;

import hc.q_2;
import hc.s_2;
import hc.u_2;

import i4.j0_2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;

import jb.c_2;
import jb.g_2;
import jb.k_2;

import app.ads.internal.m3_2;

import t4.f_2;

import functions.p_2;

import v2.ka_2;

import vc.w_2;

import kotlin.jvm.internal.Intrinsics;

public class AppUtils implements f_2, i4.f_2, m2_2 {

	public static e_2 sharedValue;

	public static final AppUtils sharedInstance = new AppUtils();

	public static final w_2 variantFive = new w_2(5, null);
	public static final AppUtils secondaryInstance = new AppUtils();
	public static final AppUtils tertiaryInstance = new AppUtils();
	public static final w_2 variantSix = new w_2(6, null);
	public static final s_2 NO_VALUE = new s_2("NO_VALUE");
	public static final s_2 NULL_VALUE = new s_2("NULL");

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
	public Object d(t4.c_2 container) {
		Set set = ((t4.v_2) container).b(e6.c_2.a.class);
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
	 * Closes the channel with a CancellationException. A cause that already is one is passed as it
	 * is; any other cause is wrapped with a message and the original cause attached. A null cause
	 * closes with null.
	 */
	public static final void closeChannelWithCause(r_2 $this$close, Throwable cause) {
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

		$this$close.a(exception);
	}

	public static final fc.e_2 createBufferedChannel(n_2 $this$createBufferedChannel, lb.f_2 context, int capacity, d onBufferOverflow) {
		// The source is reused only for capacity 0 or -3 together with SUSPEND; every other
		// combination is wrapped in h_2.
		if ((capacity == 0 || capacity == -3) && onBufferOverflow == d.SUSPEND) {
			return $this$createBufferedChannel;
		} else {
			return new h_2($this$createBufferedChannel, context, capacity, onBufferOverflow);
		}
	}

	public static final Object runInContext(lb.f_2 context, p_2 block, lb.d $completion) {
		lb.f_2 context2 = $completion.getContext();

		lb.f_2 newContext;
		// Two paths build the combined context: a plain plus(), or v_2.a with false, depending on
		// v_2.b(context).
		if (!v_2.b(context)) {
			newContext = context2.plus(context);
		} else {
			newContext = v_2.a(context2, context, false);
		}

		b0_2.h(newContext);
		Object result;
		// When the context is unchanged, the block runs in the caller's context with no dispatch.
		if (newContext == context2) {
			q_2 scopeCoroutine = new q_2(newContext, $completion);
			result = c7.a.e(scopeCoroutine, scopeCoroutine, block);
		} else {
			lb.e_2.a interceptorKey = lb.e_2.a.m;
			// When the interceptor differs, the block is dispatched through h0_2 instead.
			if (Intrinsics.areEqual(newContext.get(interceptorKey), context2.get(interceptorKey))) {
				// Same interceptor: run the block directly with the new context installed.
				s1_2 undispatchedCoroutine = new s1_2(newContext, $completion);
				Object oldState = u_2.c(newContext, null);
				try {
					result = c7.a.e(undispatchedCoroutine, undispatchedCoroutine, block);
				} finally {
					// Restores the state saved at u_2.c even when the block throws.
					u_2.a(newContext, oldState);
				}
			} else {
				h0_2 dispatchedCoroutine = new h0_2(newContext, $completion);
				o_2.p(block, dispatchedCoroutine, dispatchedCoroutine);
				result = dispatchedCoroutine.h0();
			}
		}
		return result;
	}

	/*
	 * Reuses the continuation held by a hc.e_2 when it is still usable,
	 * otherwise creates a new one.
	 */
	public static final j_2 getOrCreateContinuation(lb.d $this$getOrCreateContinuation) {
		// Anything that is not an hc.e_2 always gets a new continuation in mode 1.
		if (!($this$getOrCreateContinuation instanceof hc.e_2)) {
			return new j_2($this$getOrCreateContinuation, 1);
		}

		j_2 cancellableContinuation = ((hc.e_2) $this$getOrCreateContinuation).k();

		// Reuses the held continuation only when B() returns true; otherwise a new one is created
		// in mode 2.
		if (cancellableContinuation != null && cancellableContinuation.B()) {
			return cancellableContinuation;
		} else {
			return new j_2($this$getOrCreateContinuation, 2);
		}
	}

	public static final void disposeOnCancellation(i_2 continuation, l0_2 handle) {
		m0_2 disposeHandler = new m0_2(handle, 0);
		((j_2) continuation).r(disposeHandler);
	}

	/**
	 * Clamps brightness to [-100, 100] and adds it as an offset to R, G and B; alpha is left
	 * unchanged. A value of 0 leaves the matrix untouched.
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

		$this$applyBrightness.postConcat(new ColorMatrix(matrix));
	}

	/**
	 * The value is clamped to [-100, 100] and then truncated to an int. Negative values scale
	 * linearly, so -50 gives a transform of -0.5. Positive values are looked up in contrastCurve,
	 * whose 101 entries cover 0 to 100.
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
			// After the int truncation the fraction is always 0, so the interpolation branch is
			// never reached.
			float fraction = contrastValue % 1;
			if (fraction == 0f) {
				contrastTransform = (float) contrastCurve[(int) contrastValue];
			} else {
				// Interpolates between neighbouring curve entries.
				int index = ((int) contrastValue) << 0;
				float lowerPart = (1 - fraction) * (float) contrastCurve[index];
				contrastTransform = (float) contrastCurve[index + 1] * fraction + lowerPart;
			}
		}

		// For example 50 gives curve value 1.0, scaled = 254, scale factor 2 and bias -63.5.
		float scaledContrast = 127 + (contrastTransform * 127);

		float[] matrix = new float[20];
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

	public static final void applyBrightnessContrast(ColorMatrix $this$applyBrightnessContrast, float brightnessContrast) {
		ColorMatrix tempBrightnessMatrix = new ColorMatrix();
		// The same input lowers brightness and raises contrast. Brightness is applied first, then
		// contrast.
		applyBrightness(tempBrightnessMatrix, -brightnessContrast);
		ColorMatrix tempContrastMatrix = new ColorMatrix();
		applyContrast(tempContrastMatrix, brightnessContrast);

		tempBrightnessMatrix.postConcat(tempContrastMatrix);
		$this$applyBrightnessContrast.postConcat(tempBrightnessMatrix);
	}

	/**
	 * Always passes 3 as the mode, so which lazy class is returned depends only on k.b_2.b(3). A
	 * result other than 0, 1 or 2 throws jb.d.
	 */
	public static final c_2 createLazyValue(final tb.a initializer) {
		android.support.v4.media.a.g(3, "mode");
		int modeIndex;
		modeIndex = k.b_2.b(3);
		if (modeIndex != 0) {
			if (modeIndex != 1) {
				if (modeIndex != 2) {
					throw new jb.d();
				}
				return new k_2(initializer);
			}
			return new g_2(initializer);
		}
		return new jb.h_2(initializer);
	}

	public static final c_2 lazyInit(tb.a initializer){
		Intrinsics.checkNotNullParameter(initializer, "initializer");
		return new jb.h_2(initializer);
	}

	public static z0_2 launchCoroutine(z_2 $this$launch, lb.f_2 context, p_2 block, int defaultsMask) {
		// Bit 1 of defaultsMask replaces the context with lb.h_2.m, and bit 2 sets startMode to 1.
		if ((defaultsMask & 1) != 0) {
			context = lb.h_2.m;
		}

		int startMode;
		if ((defaultsMask & 2) != 0) {
			startMode = 1;
		} else {
			startMode = 0;
		}

		lb.f_2 newContext = v_2.c($this$launch, context);
		// A startMode of 0, which happens when bit 2 is not set, throws NullPointerException here.
		if (startMode == 0) {
			throw null;
		}
		cc.a coroutine;
		if (startMode == 2) {
			coroutine = new f1_2(newContext, block);
		} else {
			coroutine = new n1_2(newContext, true);
		}

		coroutine.g0(startMode, coroutine, block);
		return coroutine;
	}

	public static final void handleCoroutineException(lb.f_2 context, Throwable exception) {
		try {
			int handlerKeyValue = x_2.a_4;
			// An installed handler gets the exception first. If the handler itself throws, the
			// handler's failure is wrapped with the original attached and reported through y_2.a.
			x_2 handler = context.get(x_2.a.m);
			if (handler != null) {
				handler.handleException(context, exception);
				return;
			}
		} catch (Throwable handlerException) {
			Throwable reported;
			// When the handler rethrows the same exception, it is reported as it is rather than
			// wrapped.
			if (exception == handlerException) {
				reported = exception;
			} else {
				RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
				m3_2.a(wrapped, exception);
				reported = wrapped;
			}

			y_2.a(context, reported);
			return;
		}

		y_2.a(context, exception);
	}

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
		// The result does not depend on order, so it matches the Set.hashCode contract for the
		// same elements.
		int hashCode = 0;
		Iterator iterator = setWrapper.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			hashCode += (element != null) ? element.hashCode() : 0;
		}


		return hashCode;
	}

	public static final String[] safeAlgorithms = {"SHA-256", "SHA-384", "SHA-512"};

	public static String sha256Hash(String content) {
		String algorithm = "SHA-256";
		// Empty or null content returns "" and logs an error rather than hashing.
		if (TextUtils.isEmpty(content) || TextUtils.isEmpty(algorithm)) {
			b8.d.e("SHA", "content or algorithm is null.");
			return "";
		}
		boolean isSafeAlgorithm = false;
		// The algorithm is fixed to SHA-256, so the allow-list check always passes.
		for (String a : safeAlgorithms) {
			if (a.equals(algorithm)) {
				isSafeAlgorithm = true;
				break;
			}
		}
		if (!isSafeAlgorithm) {
			b8.d.e("SHA", "algorithm is not safe or legal");
			return "";
		}
		String hashValue = null;
		MessageDigest messageDigest = null;
		try {
			if (messageDigest == null) {
				messageDigest = MessageDigest.getInstance(algorithm);
			}
			// The content is hashed as UTF-8 bytes and returned as a hex string. If the encoding
			// or the algorithm is missing, "" is returned.
			messageDigest.update(content.getBytes("UTF-8"));
			hashValue = HexUtil.byteArrayToHex(messageDigest.digest());
		} catch (UnsupportedEncodingException e) {
			b8.d.e("SHA", "Error in generate SHA UnsupportedEncodingException");
			return "";
		} catch (NoSuchAlgorithmException e) {
			b8.d.e("SHA", "Error in generate SHA NoSuchAlgorithmException");
			return "";
		}
		return hashValue;
	}

}
