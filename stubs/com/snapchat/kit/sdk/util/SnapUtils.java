// Stand-in for Snapchat's kit utilities (Snapchat is another app, not here): the app's own FileProvider Uri for a file.
package com.snapchat.kit.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;

public final class SnapUtils {

    private SnapUtils() {
    }

    /**
     * Uses the authority of the FileProvider the app's manifest declares; throws
     * IllegalStateException if it declares none, IllegalArgumentException if the file is outside
     * its paths.
     */
    public static Uri getFileProviderUri(Context context, File file) {
        ProviderInfo[] providers;
        try {
            providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (providers != null) {
            for (ProviderInfo provider : providers) {
                if (FileProvider.class.getName().equals(provider.name)) {
                    return FileProvider.getUriForFile(context, provider.authority, file);
                }
            }
        }
        throw new IllegalStateException("No FileProvider declared for " + context.getPackageName());
    }
}
