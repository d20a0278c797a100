/*
 * Builds, shows and returns an AlertDialog whose content is one inflated layout filled from an
 * AlertDialogInput. The dialog is shown first, then its window and card are styled and the texts,
 * field and buttons bound, so the caller gets an already visible dialog. The positive listener
 * passes the field's text to onPositive and closes only on true. Every close, from either button
 * or a cancel, runs onDismiss through the dismiss listener.
 */
package com.eldavia.celebs.ui.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.eldavia.celebs.R
import com.eldavia.celebs.databinding.ViewAlertDialogBinding
import com.eldavia.celebs.extension.toPx

fun Context.displayAlertDialog(input: AlertDialogInput): AlertDialog {
    val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AppTheme))
    val binding = ViewAlertDialogBinding.inflate(LayoutInflater.from(this))
    builder.setView(binding.root)

    // The window background is cleared after show(), once the dialog has its window, leaving the
    // inflated card as the visible frame.
    val alertDialog = builder.show()
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    binding.card.apply {
        // The cast requires the card's parent to be a FrameLayout. Width is maxWidthInDp passed
        // through toPx, for example 300 for Error, NoConnection and PremiumExpired, while null, as
        // in UsePromoCode, gives MATCH_PARENT.
        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
            width = input.maxWidthInDp?.toPx(this@displayAlertDialog) ?: ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }
    }

    binding.title.setText(input.title)
    binding.body.text = input.bodyStr ?: getString(input.body)

    // The field appears only when both hint and error text are given. When it is hidden,
    // onPositive still receives its text.
    val displayInput = input.inputHint != null && input.inputError != null
    if (displayInput) {
        binding.input.hint = getString(input.inputHint!!)
        binding.inputError.text = getString(input.inputError!!)
    }
    binding.input.visibility = if (displayInput) View.VISIBLE else View.GONE
    binding.positiveButton.setText(input.positive)
    binding.positiveButton.setBackgroundColor(ContextCompat.getColor(this, input.positiveBgColor))
    binding.positiveButton.setOnClickListener {
        // True restores the normal background and closes, while false shows the error background
        // and message and keeps the dialog open for another try.
        if (input.onPositive(binding.input.text.toString())) {
            binding.input.background = ContextCompat.getDrawable(this, R.drawable.background_input_ok)
            binding.inputError.visibility = View.GONE
            alertDialog.dismiss()
        } else {
            binding.input.background = ContextCompat.getDrawable(this, R.drawable.background_input_error)
            binding.inputError.visibility = View.VISIBLE
        }
    }

    val displayNegative = input.negative != null && input.onNegative != null
    if (displayNegative) {
        binding.negativeButton.setText(input.negative!!)
        binding.negativeButton.setOnClickListener {
            input.onNegative?.invoke()
            alertDialog.dismiss()
        }
    }
    binding.negativeButton.visibility = if (displayNegative) View.VISIBLE else View.GONE

    // Also fires for the dismiss() calls in both button listeners, so onDismiss runs after
    // onPositive or onNegative as well as after a cancel.
    alertDialog.setOnDismissListener {
        input.onDismiss?.invoke()
    }
    alertDialog.setCancelable(input.isCancellable)
    return alertDialog
}
