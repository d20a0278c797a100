/*
 * Callback receiving a data-binding Observable and the id of its changed property.
 */
package com.eldavia.celebs.ui.utils

import androidx.databinding.Observable

interface PropertyListener {
    fun onPropertyChanged(sender: Observable?, propertyId: Int)
}
