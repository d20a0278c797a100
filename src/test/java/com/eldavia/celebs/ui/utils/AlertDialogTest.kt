/*
 * Tests displayAlertDialog directly on a launched activity. The Error variant hides the input and
 * the negative button; UsePromoCode shows both. onPositive's Boolean result decides whether the
 * dialog closes. onDismiss runs only when it actually does.
 */
package com.eldavia.celebs.ui.utils

import android.view.View
import android.widget.EditText
import com.eldavia.celebs.R
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlertDialogTest {

    @Test
    fun inputShowsOnlyWithHintAndErrorAndAFalsePositiveKeepsTheDialog() {
        val activity = AppRobot.launch().get()
        // The Error variant's lambda returns true; the test only checks which views it hides.
        val error = activity.displayAlertDialog(AlertDialogInput.Error { true })
        assertEquals(View.GONE, error.findViewById<View>(R.id.input)!!.visibility)
        assertEquals(View.GONE, error.findViewById<View>(R.id.negativeButton)!!.visibility)
        error.dismiss()

        val given = mutableListOf<String>()
        var dismissed = 0
        // onPositive records each text it gets and accepts only "ok".
        val dialog = activity.displayAlertDialog(AlertDialogInput.UsePromoCode(
            onPositive = { given.add(it); it == "ok" },
            onNegative = {},
            onDismiss = { dismissed++ },
        ))
        val input = dialog.findViewById<EditText>(R.id.input)!!
        val inputError = dialog.findViewById<View>(R.id.inputError)!!
        assertEquals(View.VISIBLE, input.visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.negativeButton)!!.visibility)

        input.setText("no")
        dialog.findViewById<View>(R.id.positiveButton)!!.performClick()
        waitUntil { true }
        // A false result keeps the dialog open, shows inputError and does not call onDismiss.
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, inputError.visibility)
        assertEquals(0, dismissed)

        input.setText("ok")
        dialog.findViewById<View>(R.id.positiveButton)!!.performClick()
        waitUntil { true }
        // A true result closes the dialog, hides the error again and calls onDismiss exactly once;
        // both texts reached onPositive.
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, inputError.visibility)
        assertEquals(listOf("no", "ok"), given)
        assertEquals(1, dismissed)
    }
}
