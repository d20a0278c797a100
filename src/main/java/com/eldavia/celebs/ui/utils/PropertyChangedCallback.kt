package com.eldavia.celebs.ui.utils

import androidx.databinding.Observable

/**
 * Hands each property change to [onChanged], which has the shape of [PropertyListener].
 */
fun propertyChangedCallback(onChanged: (sender: Observable?, propertyId: Int) -> Unit): Observable.OnPropertyChangedCallback =
    object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            onChanged(sender, propertyId)
        }
    }
