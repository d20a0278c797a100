/*
 * Exposes a string resource id through its annotated res getter.
 */
package com.eldavia.celebs.abstraction

import androidx.annotation.StringRes

interface ResAction {
    @get:StringRes
    val res: Int
}
