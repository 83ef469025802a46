/*
 * Builds a Context whose configuration carries a requested language, and returns it wrapped in
 * this ContextWrapper subclass.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrapWithLocale(Context context, String language) {
        Configuration config = context.getResources().getConfiguration();
        Locale currentLocale = Build.VERSION.SDK_INT > 24 ? config.getLocales().get(0) : config.locale;
        // Leaves the locale untouched when language is empty or already current. For example, "fr"
        // on a device set to French changes nothing, while "fr" on an English device replaces both
        // the configuration locale and the JVM default.
        if (!(language.equals("") || currentLocale.getLanguage().equals(language))) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= 24) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }
        }
        // The configuration is applied in both cases. From API 24 a new configuration context is
        // made, while older versions update the existing resources in place.
        if (Build.VERSION.SDK_INT >= 24) {
            context = context.createConfigurationContext(config);
        } else {
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
        return new LocaleContextWrapper(context);
    }
}
