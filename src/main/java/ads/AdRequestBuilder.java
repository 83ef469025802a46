/*
 * Turns caller-supplied DefaultOption values into a zzl ad request, merging in the shared
 * RequestSettings from AdSettingsManager. It maps missing or empty inputs to sentinel values and
 * checks the device id from AdClientUtil against both the option and global id lists. It also
 * walks the current thread's stack to record the class that called a loadAd entry point, unless
 * that class lies inside the app's own package.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.internal.client.zzl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import app.ads.internal.AdClientUtil;
import config.RequestSettings;

public final class AdRequestBuilder {
    public static final AdRequestBuilder INSTANCE = new AdRequestBuilder();

    public final zzl createAdRequest(Context context, DefaultOption options) {
        DefaultOption options2 = options;
        Date date = options2.date;
        // A missing date is encoded as -1 rather than 0.
        long time = date != null ? date.getTime() : -1;
        int i = options2.code;
        Set set = options2.stringSet;
        // An empty set becomes null, not an empty list; a non-empty one is copied, so later
        // changes to the set do not reach the request.
        List unmodifiableList = !set.isEmpty() ? Collections.unmodifiableList(new ArrayList(set)) : null;
        RequestSettings settings = AdSettingsManager.getInstance().requestSettings;
        AdClientUtil util = ClientRegistry.instance.util;
        String deviceId = AdClientUtil.getDeviceId(context);
        // True when this device's id appears in either the per-request list or the global settings
        // list.
        boolean z = options2.deviceIds.contains(deviceId) || settings.deviceIds.contains(deviceId);
        Bundle bundle2 = options2.extras.getBundle(AdMobAdapter.class.getName());
        String caller;
        String callerClass;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            callerClass = null;
        } else {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int index = 0;
            // find the class that called loadAd on one of the SDK entry classes
            while (true) {
                // Stops one frame early because a match reads the next frame, index + 1, which is
                // the method that invoked loadAd.
                if (index + 1 >= stackTrace.length) {
                    caller = null;
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[index];
                String className = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName())) {
                    if (AdClientUtil.firstLoaderClass.equalsIgnoreCase(className)
                            || AdClientUtil.secondLoaderClass.equalsIgnoreCase(className)
                            || AdClientUtil.thirdLoaderClass.equalsIgnoreCase(className)
                            || AdClientUtil.fourthLoaderClass.equalsIgnoreCase(className)
                            || AdClientUtil.fifthLoaderClass.equalsIgnoreCase(className)
                            || AdClientUtil.sixthLoaderClass.equalsIgnoreCase(className)) {
                        caller = stackTrace[index + 1].getClassName();
                        break;
                    }
                }
                index++;
            }

            if (packageName != null) {
                // keep at most the first three parts of the package name
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    // parts counts the segments still to append after the first, so a.b.c.d
                    // becomes a.b.c, while a.b stays a.b.
                    int parts = 2;
                    while (true) {
                        int nextParts = parts - 1;
                        if (parts <= 0 || !stringTokenizer.hasMoreElements()) {
                            break;
                        }
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                        parts = nextParts;
                    }
                    packageName = sb.toString();
                }
                // No caller found, or a caller whose class name contains the truncated package,
                // leaves nothing to report, so only callers outside the app are kept.
                if (caller == null || caller.contains(packageName)) {
                    caller = null;
                }
            } else {
                caller = null;
            }

            callerClass = caller;
        }
        boolean flag = options2.flag;
        AdSettingsManager.getInstance();
        // Any setting below -1 is raised to -1.
        int max = Math.max(options2.setting, -1);
        // Always -1.
        int max2 = Math.max(-1, -1);
        String[] candidates = {null, ""};
        // Picks whichever of null and the empty string sits later in RequestSettings.valueOrder;
        // on a tie, including when neither is listed, Collections.max keeps the first element,
        // null.
        String maxValue = Collections.max(Arrays.asList(candidates), StringOrderComparator.INSTANCE);
        ArrayList arrayList = new ArrayList(options2.values);
        // Argument k lands where AdRequestParcelCreator reads field id k, so the fixed 8 fills
        // field 1, time fills field 2 and callerClass fills field 17.
        zzl request = new zzl(
                8,
                time,
                bundle2,
                i,
                unmodifiableList,
                z,
                max,
                false,
                null,
                null,
                null,
                null,
                options2.extras,
                options2.moreExtras,
                Collections.unmodifiableList(new ArrayList(options2.items)),
                null,
                callerClass,
                flag,
                null,
                max2,
                maxValue,
                arrayList,
                options2.count,
                null);
        return request;
    }
}
