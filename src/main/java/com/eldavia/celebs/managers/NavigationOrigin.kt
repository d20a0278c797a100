/*
 * Closed set of singleton origins; None serves as the default.
 */
package com.eldavia.celebs.managers

sealed class NavigationOrigin {
    object None : NavigationOrigin()
    object HomeMenu : NavigationOrigin()
    object EnableKeyboard : NavigationOrigin()
}
