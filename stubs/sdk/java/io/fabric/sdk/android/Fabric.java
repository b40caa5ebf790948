// Stand-in for Fabric: with() keeps the kits it is given and sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {

    private static volatile Fabric instance;

    private final List<Kit> kits;

    private Fabric(Kit[] kits) {
        this.kits = Collections.unmodifiableList(Arrays.asList(kits.clone()));
    }

    /** Each call replaces the previous set-up (tests start the application again and again). */
    public static synchronized Fabric with(Context context, Kit... kits) {
        instance = new Fabric(kits);
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public List<Kit> getKits() {
        return kits;
    }
}
