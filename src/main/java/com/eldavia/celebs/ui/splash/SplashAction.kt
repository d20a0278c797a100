/*
 * Outcomes of the splash view model's launch check, each mapped to one destination screen.
 */
package com.eldavia.celebs.ui.splash

enum class SplashAction {
    FIRST_LAUNCH,
    LOADED
}
