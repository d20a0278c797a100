/*
 * Lists the analytics events the app logs. Each constant's key is the exact event name that
 * FirebaseAnalyticsServiceImplem.track passes to Firebase Analytics, so the key, not the
 * constant's name, is what shows up in reports.
 */
package com.eldavia.celebs.model.event

/**
 * key is the event name sent to analytics: the constant's name in lower case.
 */
enum class AnalyticEvent(val key: String) {
    /**
     * Renaming a key starts a new event name in analytics and splits its history from the old one,
     * so keys are kept as they are even when a constant is renamed.
     */
    CAMERA_BUTTON("camera_button"),
    CLOSE_BUTTON("close_button"),
    CONTINUE_BUTTON_TAP("continue_button_tap"),
    DOPPELGANGER_CLOSE("doppelganger_close"),
    DOPPELGANGER_SCREEN("doppelganger_screen"),
    DOPPELGANGER_SEE_MATCH("doppelganger_see_match"),
    HOME_MENU_CANCEL("home_menu_cancel"),
    HOME_MENU_CONTACT_US("home_menu_contact_us"),
    HOME_MENU_ON_BOARDING("home_menu_on_boarding"),
    HOME_MENU_PRIVACY_POLICY("home_menu_privacy_policy"),
    HOME_MENU_RESTORE_PURCHASES("home_menu_restore_purchases"),
    /**
     * The tests look up events by these key strings, for example "home_menu_show" and
     * "push_notif_opened", so changing one of these keys also means changing the tests that check
     * for it.
     */
    HOME_MENU_SHOW("home_menu_show"),
    HOME_MENU_SUBSCRIPTION("home_menu_subscription"),
    HOME_MENU_TERMS_OF_USE("home_menu_terms_of_use"),
    HOME_MENU_USE_PREMIUM_CODE("home_menu_use_premium_code"),
    HOME_PREMIUM_CODE_CANCEL("home_premium_code_cancel"),
    HOME_PREMIUM_CODE_CONFIRM("home_premium_code_confirm"),
    HOME_PREMIUM_CODE_INVALID("home_premium_code_invalid"),
    HOME_PREMIUM_CODE_SCREEN("home_premium_code_screen"),
    HOME_PREMIUM_CODE_SUCCESS("home_premium_code_success"),
    INSTAGRAM_BUTTON("instagram_button"),
    LOADING_SCREEN("loading_screen"),
    LOGIN_PRIVACY_CLICKED("login_privacy_clicked"),
    LOGIN_TERMS_CLICKED("login_terms_clicked"),
    PAYWALL_BUTTON("paywall_button"),
    PAYWALL_CONVERTED("paywall_converted"),
    PUSH_NOTIF_OPENED("push_notif_opened"),
    PUSH_NOTIF_RECEIVED("push_notif_received"),
    SHARE_DOWNLOAD("share_download"),
    SHARE_SCREEN("share_screen"),
    SHARE_TRY_AGAIN("share_try_again"),
    SNAPCHAT_BUTTON("snapchat_button")
}
