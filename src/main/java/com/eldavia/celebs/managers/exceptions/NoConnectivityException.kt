/*
 * An IOException whose message is always the fixed text held in its companion constant.
 */
package com.eldavia.celebs.managers.exceptions

import java.io.IOException

class NoConnectivityException : IOException() {
    companion object {
        const val message = "Internet not found"
    }
    override val message: String
        get() = Companion.message
}
