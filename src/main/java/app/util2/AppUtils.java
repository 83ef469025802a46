/*
 * Groups static helpers with implementations of several single-method interfaces. The static
 * helpers read JVM system properties. getSystemProperty swallows SecurityException, and
 * parseLongProperty parses the text as a signed decimal and checks it against a range.
 * getIntProperty, getLongProperty and getBooleanProperty are thin front ends that supply bounds or
 * a default. formatDateTime renders a DateTimeRecord as an ISO 8601-style string and drops
 * trailing parts that are zero or absent. The instance methods keep no state, so the three shared
 * instances behave alike.
 */
package app.util2;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;

import com.google.android.play.core.assetpacks.m0_2;

import e3.Supplier;
import e3.TextResponseN2;
import e3.TextResponses;

import mlkit.i_2;

import hc.t_2;

import i4.Mapper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.ads.internal.EntryPointLookup;

import app.gms.connection.ContextComponents;

import app.model.FilterModel;

import g5.StackTraceFilter;

import g6.b_2;

import l0.Factory;

import t4.c_2;
import t4.f_2;
import t4.v_2;

import v2.ConfigProviders;
import v2.PrivilegedAction;

import vc.AbstractRecognizerW;

import w0.Function;

import x2.x1_2;

import z8.DateTimeRecord;

/**
 * The class has no instance fields, so any instance can be passed wherever one of the six
 * interfaces is expected.
 */
public class AppUtils implements f_2, Supplier, StackTraceFilter, Factory, Mapper, Function {
    public static final AppUtils INSTANCE_A = new AppUtils();
    public static final AppUtils INSTANCE_B = new AppUtils();

    /**
     * Both arrays hold 15 entries, and at each index the short form sits beside its long name,
     * e.g. "first_open_time" with "_fot". "_sno" and "_sid" each appear twice, once beside the ga_
     * name and once beside the plain session name.
     */
    public static final String[] RESERVED_EVENT_PARAMS = {
            "firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"
    };
    public static final String[] RESERVED_PARAM_ALIASES = {
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"
    };

    public static final AppUtils INSTANCE_C = new AppUtils();

    /**
     * Writes nothing and returns an empty string unless dateTime.B() is true. The year is padded
     * to four digits, so year 7 gives "0007". Month and day each get a '-' prefix, and output
     * stops early when the month or day is zero.
     */
    public static String formatDateTime(DateTimeRecord dateTime) {
        StringBuffer buffer = new StringBuffer();
        if (dateTime.B()) {
            // Locale.ENGLISH symbols keep ASCII digits and a '.' decimal separator whatever the
            // device locale is.
            DecimalFormat format = new DecimalFormat("0000", new DecimalFormatSymbols(Locale.ENGLISH));
            buffer.append(format.format(dateTime.x()));
            if (dateTime.y() == 0) {
                return buffer.toString();
            }
            format.applyPattern("'-'00");
            buffer.append(format.format(dateTime.y()));
            if (dateTime.A() == 0) {
                return buffer.toString();
            }
            buffer.append(format.format(dateTime.A()));
            if (dateTime.t()) {
                buffer.append('T');
                format.applyPattern("00");
                buffer.append(format.format(dateTime.r()));
                buffer.append(':');
                buffer.append(format.format(dateTime.s()));
                // Seconds are omitted only when both seconds and nanoseconds are zero. For
                // example, w=5 and k=250000000 give 5.25, written as ":05.25". The nine '#' keep
                // nanosecond digits and drop trailing zeros.
                if (!(dateTime.w() == 0 && dateTime.k() == 0)) {
                    double seconds = ((double) dateTime.w()) + (((double) dateTime.k()) / 1.0E9d);
                    format.applyPattern(":00.#########");
                    buffer.append(format.format(seconds));
                }
                if (dateTime.n()) {
                    long timeInMillis = dateTime.o().getTimeInMillis();
                    int offset = dateTime.C().getOffset(timeInMillis);
                    if (offset == 0) {
                        buffer.append('Z');
                    } else {
                        // Hours are truncated toward zero and minutes taken as absolute. An offset
                        // of -19800000 ms gives hours -5, written "-05", and minutes 30, written
                        // ":30", so the result is "-05:30".
                        int hours = offset / 3600000;
                        int minutes = Math.abs((offset % 3600000) / 60000);
                        format.applyPattern("+00;-00");
                        buffer.append(format.format((long) hours));
                        format.applyPattern(":00");
                        buffer.append(format.format((long) minutes));
                    }
                }
            }
        }
        return buffer.toString();
    }

    /**
     * When the property is absent, defaultValue is returned without any range check. A present
     * value must parse as a decimal long within minValue..maxValue. Otherwise
     * IllegalStateException is thrown, and this includes an empty string.
     */
    public static final long parseLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        String propertyValue = getSystemProperty(name);
        if (propertyValue != null) {
            b8.d.h(10);
            int length = propertyValue.length();
            Long parsed = null;
            parse:
            if (length != 0) {
                char charAt = propertyValue.charAt(0);
                // For unsigned or '+' input the bound stays at -Long.MAX_VALUE, so the final
                // negation cannot overflow. A '-' sign widens it to Long.MIN_VALUE.
                long limit = -9223372036854775807L;
                int firstCompare = x1_2.p(charAt, 48);
                int index;
                boolean negative;
                // When x1_2.p ranks the first character below 48, that character is accepted only
                // as '-' or '+' with more characters after it. Anything else fails the parse.
                if (firstCompare < 0) {
                    if (length == 1) {
                        break parse;
                    }
                    if (charAt == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                        index = 1;
                    } else if (charAt == '+') {
                        negative = false;
                        index = 1;
                    } else {
                        break parse;
                    }
                } else {
                    negative = false;
                    index = 0;
                }
                // digits are accumulated as a negative number so that Long.MIN_VALUE fits
                long accumulated = 0;
                long threshold = -256204778801521550L;
                while (index < length) {
                    int digit = Character.digit((int) propertyValue.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    // The initial threshold is a first cutoff. The first time accumulated falls
                    // below it, it is replaced by limit / 10, and falling below that bound means
                    // another digit would overflow.
                    if (accumulated < threshold) {
                        if (threshold != -256204778801521550L) {
                            break parse;
                        }
                        threshold = limit / 10;
                        if (accumulated < threshold) {
                            break parse;
                        }
                    }
                    long shifted = accumulated * 10;
                    long digitValue = (long) digit;
                    // Tests whether accumulated*10 - digit would pass limit, without doing the
                    // subtraction that could overflow.
                    if (shifted < limit + digitValue) {
                        break parse;
                    }
                    // For "-42", the steps are 0*10-4 = -4, then -40-2 = -42, and the negative
                    // flag keeps that value. "42" builds the same -42 and is negated at the end.
                    accumulated = shifted - digitValue;
                    index++;
                }
                if (negative) {
                    parsed = Long.valueOf(accumulated);
                } else {
                    parsed = Long.valueOf(-accumulated);
                }
            }
            if (parsed != null) {
                long longValue = parsed.longValue();
                if (!(minValue <= longValue && longValue <= maxValue)) {
                    throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + longValue + '\'').toString());
                }
                defaultValue = longValue;
            } else {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + propertyValue + '\'').toString());
            }
        }
        return defaultValue;
    }

    public static final String getSystemProperty(String name) {
        // reads a static of t_2 so that class is initialised first
        int marker = t_2.a;
        String value = null;

        try {
            // A SecurityException leaves value null, so callers treat a property they may not read
            // as absent.
            value = System.getProperty(name);
        } catch (SecurityException unused) {
        }

        return value;
    }

    public static int getIntProperty(String name, int defaultValue, int minValue, int maxValue, int mask) {
        // Bit 4 of mask replaces minValue with 1, and bit 8 replaces maxValue with
        // Integer.MAX_VALUE, so mask 12 accepts 1..Integer.MAX_VALUE. Because both bounds are
        // ints, the range check keeps the narrowing cast exact.
        return (int) parseLongProperty(name, defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * The action first runs under the caller's Binder identity. Only if that throws
     * SecurityException is it run again with the identity cleared, so permission checks see this
     * process instead. The finally restores the identity even when the retry throws, and that
     * exception propagates.
     */
    public static Object callWithClearedIdentity(PrivilegedAction privilegedAction) {
        Object ret=null;
        try {
            ret = privilegedAction.run();
        } catch (SecurityException unused) {
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                ret = privilegedAction.run();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
        return ret;
    }

    public AppUtils() {
    }

    @Override // g5.StackTraceFilter
    public StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] frames) {
        int ii = 0;
        HashMap hashMap = new HashMap();
        StackTraceElement[] collapsed = new StackTraceElement[frames.length];
        int recurs = 1;
        int ii2 = 0;
        while (ii2 < frames.length) {
            StackTraceElement frame = frames[ii2];
            Integer num = (Integer) hashMap.get(frame);
            int current = ii2;
            boolean isRecurs = false;
            if (num != null) {
                int intValue = num.intValue();
                int recurseLen = ii2 - intValue;
                isRecurs = recurseLen + ii2 <= frames.length;
                int ji = 0;
                while (isRecurs && ji < recurseLen) {
                    isRecurs = frames[intValue + ji].equals(frames[ii2 + ji]);
                    ji++;
                }
            }
            if (isRecurs) {
                int length = ii2 - num.intValue();
                // repeated blocks are kept at most ten times in a row
                if (recurs < 10) {
                    System.arraycopy(frames, ii2, collapsed, ii, length);
                    ii = ii + length;
                    recurs++;
                }
                // Together with the ii2++ below, this skips past the whole matched block. Only the
                // block's first frame gets its index updated in the map.
                ii2 = ii2 + length - 1;
            } else {
                collapsed[ii] = frames[ii2];
                ii++;
                recurs = 1;
            }
            hashMap.put(frame, Integer.valueOf(current));
            ii2++;
        }
        StackTraceElement[] trimmed = new StackTraceElement[ii];
        System.arraycopy(collapsed, 0, trimmed, 0, ii);
        // The input array itself is returned when no frame was dropped.
        return ii < frames.length ? trimmed : frames;
    }



    /**
     * Each of the six entries gets its own AbstractRecognizerW(7, null). "None" uses
     * createFilter(1), and "B&W1" through "B&W5" use createFilter(2) through createFilter(6).
     */
    public List createFilterOptions() {
        List filters = new ArrayList();
        String[] names={"None","B&W1","B&W2","B&W3","B&W4","B&W5"};
        filters.clear();
        filters.add(new FilterModel(names[0], new AbstractRecognizerW(7, null).createFilter(1)));

        // i and j move together, so names[i] is paired with createFilter(i+1).
        for (int i = 1,j=1; i < 6; i++,j++) {
            filters.add(new FilterModel(
                    names[j],
                    new AbstractRecognizerW(7, null).createFilter(i+1)
            ));
        }
        return filters;
    }

    @Override
    public Object loadConfig() {
        Object config;
        TextResponseN2 response = TextResponses.DEFAULT;
        // The value is read from ConfigProviders.DEFAULT on every call, and nothing is cached.
        config = ConfigProviders.DEFAULT.get().value();

        return config;
    }

    public AppUtils(Context context) {
    }

    public static final Object getService(Context context, Class cls) {
        x1_2.n(context, "context");
        // The lookup always goes through the application context, so passing an Activity or
        // Service context gives the same components.
        Context applicationContext = context.getApplicationContext();
        return EntryPointLookup.get(ContextComponents.fromApplicationContext(applicationContext), cls);
    }


    public static final boolean getBooleanProperty(String name, boolean defaultValue) {
        String value = getSystemProperty(name);
        // parseBoolean is true only for "true" in any letter case. Any other present value, even
        // "1", gives false instead of defaultValue.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public static long getLongProperty(String name, long defaultValue) {
        // With bounds 1..Long.MAX_VALUE, a set value of zero or below throws
        // IllegalStateException, while the default is returned unchecked.
        return parseLongProperty(name, defaultValue,1,Long.MAX_VALUE);
    }

    public static final boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, so it reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Object d(c_2 container) {
        // The container must be a v_2 or the cast throws ClassCastException. Each call returns a
        // new b_2.
        i_2 dependency = ((v_2) container).a(i_2.class);
        return new b_2();
    }



    @Override
    public Object apply(Object bytes) {
        // Only a cast is done: a byte[] passes through as the same object, null passes, and any
        // other type throws ClassCastException.
        return (byte[]) bytes;
    }

    @Override
    public Object createPackLoader() {
        // Each call builds a new m0_2.
        return new m0_2();
    }
}
