/*
 * Base fragment that relays its view model's displayText actions to the host's message callbacks.
 * onAttach captures the host as the toolbar and message listener, and onCreate then subscribes to
 * displayText so that each action's string is shown as info or error.
 */
package com.eldavia.celebs.abstraction

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

abstract class BaseFragment<T : BaseViewModel> : Fragment() {

    /**
     * Read in onCreate, so a subclass must assign it before calling super.onCreate, or the
     * lateinit access throws.
     */
    lateinit var vm: T
        protected set

    protected lateinit var messageDisplayListener: OnMessageDisplayListener
    protected lateinit var toolbarConfigurator: OnFragmentConfigureToolbar

    interface OnFragmentConfigureToolbar {
        fun setActionBar(toolbar: Toolbar)
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.displayText.observe(this, Observer { action ->
            showDisplayText(action)
        })
    }

    private fun showDisplayText(action: DisplayTextAction) {
        val text = vm.displayText.data<String>()
        // Actions sent without string data yield null here and show nothing.
        if (text != null) {
            when (action) {
                DisplayTextAction.INFO -> messageDisplayListener.displayMessage(text, false)
                // Warnings use the same error display as errors.
                DisplayTextAction.WARNING -> messageDisplayListener.displayError(text)
                DisplayTextAction.ERROR -> messageDisplayListener.displayError(text)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that implements neither interface leaves these lateinit fields unset, and their
        // first use throws.
        if (context is OnFragmentConfigureToolbar) {
            toolbarConfigurator = context
        }
        if (context is OnMessageDisplayListener) {
            messageDisplayListener = context
        }
    }

    interface OnMessageDisplayListener {
        fun displayError(error: String)
        fun displayMessage(message: String, longDuration: Boolean = false)
        fun displayError(@StringRes error: Int)
        fun displayMessage(@StringRes message: Int, longDuration: Boolean = false)
    }
}
