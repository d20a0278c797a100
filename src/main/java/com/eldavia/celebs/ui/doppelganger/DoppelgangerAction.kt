/*
 * Names the two actions the doppelganger screen reacts to: close, or see the match.
 */
package com.eldavia.celebs.ui.doppelganger

enum class DoppelgangerAction {
    CLOSE,
    SEE_MATCH
}
