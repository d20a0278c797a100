/*
 * Keeps one process-wide origin that callers set and later reset to None.
 */
package com.eldavia.celebs.managers

object NavigationManager {
    var navigationOrigin: NavigationOrigin = NavigationOrigin.None

    fun resetNavigationOrigin() {
        navigationOrigin = NavigationOrigin.None
    }
}
