/*
 * Describes each kind of app dialog as a sealed set of Android string and color resource ids plus
 * callbacks, which displayAlertDialog reads to fill one shared layout. Subclasses fix most
 * resources and take only callbacks (and, for Error, optional text), so callers choose a dialog by
 * its type.
 */
package com.eldavia.celebs.ui.utils

import com.eldavia.celebs.R

/**
 * Null values switch parts of the dialog off: no inputHint or inputError hides the text field, no
 * negative or onNegative hides the second button, and a null maxWidthInDp makes the card span the
 * width. onPositive receives the field's text and returns whether the dialog may close.
 */
sealed class AlertDialogInput(
    val maxWidthInDp: Int? = null,
    open val title: Int,
    open val body: Int,
    open val bodyStr: String? = null,
    val inputHint: Int? = null,
    val inputError: Int? = null,
    val positive: Int,
    val positiveBgColor: Int = R.color.primary,
    open val onPositive: ((String) -> Boolean),
    val negative: Int? = null,
    open val onNegative: (() -> Unit)? = null,
    val isCancellable: Boolean = true,
    open val onDismiss: (() -> Unit)? = null
) {

    /**
     * Overriding these properties makes them part of the data class's equals and copy while the
     * same values still go up to the base. A non-null bodyStr is shown instead of the body
     * resource.
     */
    data class Error(
        override val title: Int = R.string.common_unexpected_error_title,
        override val body: Int = R.string.common_unexpected_error_body,
        override val bodyStr: String? = null,
        override val onPositive: ((String) -> Boolean)
    ) : AlertDialogInput(
        300,
        title,
        body,
        bodyStr,
        positive = R.string.dialog_error_button,
        onPositive = onPositive
    )

    /**
     * The only subclass with isCancellable false, so back presses and outside taps leave it open
     * until its button is used.
     */
    data class NoConnection(
        override val onPositive: ((String) -> Boolean)
    ) : AlertDialogInput(
        300,
        R.string.dialog_no_connection_title,
        R.string.dialog_no_connection_body,
        positive = R.string.dialog_no_connection_button,
        onPositive = onPositive,
        isCancellable = false
    )

    data class PremiumExpired(
        override val onPositive: ((String) -> Boolean),
        override val onDismiss: () -> Unit
    ) : AlertDialogInput(
        300,
        R.string.dialog_premium_expired_title,
        R.string.dialog_premium_expired_body,
        positive = R.string.dialog_premium_expired_button,
        onPositive = onPositive,
        onDismiss = onDismiss
    )

    /**
     * The only subclass with an input field and a negative button, and it leaves maxWidthInDp
     * null, so its card fills the width.
     */
    data class UsePromoCode(
        override val onPositive: ((String) -> Boolean),
        override val onNegative: () -> Unit,
        override val onDismiss: () -> Unit
    ) : AlertDialogInput(
        title = R.string.dialog_use_premium_code_title,
        body = R.string.dialog_use_premium_code_body,
        inputHint = R.string.dialog_use_premium_code_input_hint,
        inputError = R.string.dialog_use_premium_code_input_error,
        positive = R.string.dialog_use_premium_code_positive_button,
        negative = R.string.dialog_use_premium_code_negative_button,
        onPositive = onPositive,
        onNegative = onNegative,
        onDismiss = onDismiss,
    )
}
