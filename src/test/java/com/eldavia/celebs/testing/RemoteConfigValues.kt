package com.eldavia.celebs.testing

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Runs [read] while Firebase Remote Config's defaults hold [values]. RemoteConfigManager applies its
 * xml defaults again, asynchronously, on every read: holding the defaults cache's lock keeps those
 * writes from landing until [read] returns.
 */
fun <T> withRemoteConfig(values: Map<String, String>, read: () -> T): T {
    val config = FirebaseRemoteConfig.getInstance()
    val defaults = FirebaseRemoteConfig::class.java.getDeclaredField("defaultConfigsCache")
        .apply { isAccessible = true }.get(config)!!
    while (true) {
        val put = config.setDefaultsAsync(values)
        AppRobot.waitUntil { put.isComplete }
        // An xml write queued before ours may have landed after it: then put ours again.
        synchronized(defaults) {
            if (values.all { config.getValue(it.key).asString() == it.value }) return read()
        }
    }
}
