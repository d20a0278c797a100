/*
 * Names the one-shot user actions the home view model sends out.
 */
package com.eldavia.celebs.ui.home

enum class HomeAction {
    LAUNCH_CAMERA,
    LAUNCH_PAYWALL,
    MATCH_CLICK,
    ADS_CLICK,
    SETTINGS_CLICK
}
