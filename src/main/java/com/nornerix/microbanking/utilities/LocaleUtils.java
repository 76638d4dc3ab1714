/*
 * setLocale records the locale and makes it the JVM default; updateConfig then applies it to a
 * copy of the given configuration and pushes that into the application's resources.
 */
package com.nornerix.microbanking.utilities;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Holds the language chosen in the settings and applies it to the application's resources.
 */
public class LocaleUtils {
    private static Locale locale;

    public static void setLocale(Locale newLocale) {
        locale = newLocale;
        Locale.setDefault(newLocale);
    }

    public static void updateConfig(Application app, Configuration configuration) {
        // Until setLocale is called nothing is changed.
        if (locale != null) {
            Configuration config = new Configuration(configuration);
            config.setLocale(locale);
            Resources res = app.getBaseContext().getResources();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
