// Stand-in for the Lingver library (com.yariksoffice.lingver), which isn't served here.
// Only the member the app calls: init(Application, String).
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Forces one app language: sets the JVM default Locale and the locale of the application's
 * resources, and re-applies it to every activity created and after every configuration change
 * (the system resets the default Locale when the device language changes).
 */
public final class Lingver {

    private static Lingver instance;

    private Locale locale;

    private Lingver() {
    }

    /** Sets the app locale from a tag such as "en_US" or "en-US" and returns the instance. */
    public static Lingver init(Application application, String language) {
        if (instance == null) {
            instance = new Lingver();
            instance.register(application);
        }
        instance.locale = parse(language);
        instance.apply(application.getResources());
        return instance;
    }

    private static Locale parse(String tag) {
        String[] parts = tag.split("[_-]");
        if (parts.length >= 3) {
            return new Locale(parts[0], parts[1], parts[2]);
        } else if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0]);
    }

    @SuppressWarnings("deprecation")
    private void apply(Resources resources) {
        Locale.setDefault(locale);
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        if (Build.VERSION.SDK_INT >= 24) {
            config.setLocales(new LocaleList(locale));
        }
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private void register(final Application application) {
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                apply(application.getResources());
            }

            @Override
            public void onLowMemory() {
            }
        });
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                apply(activity.getResources());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
