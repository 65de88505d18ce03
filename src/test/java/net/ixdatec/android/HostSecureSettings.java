package net.ixdatec.android;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The host's secure settings: a device always has an ANDROID_ID, which App.onCreate reads, while
 * Robolectric's settings hold none. Every other setting is left to Robolectric.
 */
@Implements(Settings.Secure.class)
public class HostSecureSettings extends ShadowSettings.ShadowSecure {
    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        return Settings.Secure.ANDROID_ID.equals(name)
                ? "5e7a1c0ffee0a11d" : ShadowSettings.ShadowSecure.getString(resolver, name);
    }
}
