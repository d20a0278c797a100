/*
 * Severity carried by displayText; fragments show WARNING and ERROR alike.
 */
package com.eldavia.celebs.abstraction

enum class DisplayTextAction {
    INFO,
    WARNING,
    ERROR
}
