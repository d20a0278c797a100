/*
 * Lists the three screens a redirect can lead to.
 */
package com.eldavia.celebs.managers

enum class RedirectDestination {
    ToCreateFont,
    ToPremium,
    ToUsingTheKeyboard,
}
