/*
 * Reports the OS release and brand plus model from Build, along with a fixed app version string
 * and a placeholder free-space value.
 */
package com.eldavia.celebs.tools

import android.os.Build

object DeviceHelper {

    val OSVersion: String
        get() = Build.VERSION.RELEASE

    val deviceModel: String
        get() = Build.BRAND + " " + Build.MODEL

    val appVersion: String
        get() = "2.10.0.2639"

    /**
     * Returns the free space in Megabytes; always -1.
     */
    val freeSpaceInMB: Long
        get() = -1

}
