/*
 * Hosts the navigation fragments and acts as their toolbar and message sink. Fragments call
 * setActionBar and the displayError and displayMessage methods through the listener interfaces
 * this class implements, and each message is shown as a Toast. onCreate inflates the layout and
 * injects dependencies from the application's component, then starts face scan loading and
 * AppLovin.
 */
package com.eldavia.celebs

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.eldavia.celebs.abstraction.BaseFragment
import com.eldavia.celebs.extension.getCurrentFragment
import com.eldavia.celebs.managers.AppLovinManager
import com.eldavia.celebs.tools.facescans.FaceScanManager
import javax.inject.Inject

class MainActivity : AppCompatActivity(), BaseFragment.OnMessageDisplayListener, BaseFragment.OnFragmentConfigureToolbar {

    @Inject
    lateinit var faceScanManager: FaceScanManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Must run before faceScanManager is read on the next line, because the lateinit field
        // throws until inject sets it.
        Celebs.get().injector.inject(this)
        // Starts loading the celebrity face scans that matching needs.
        faceScanManager.init()
        AppLovinManager.initialize(this)
    }

    /**
     * The current screen gets the press first; only when it does not consume it does the activity
     * handle it.
     */
    override fun onBackPressed() {
        // When there is no current fragment or it is not a BaseFragment, the safe cast gives null,
        // which also falls back to the default handling.
        if ((getCurrentFragment(R.id.nav_host_fragment) as? BaseFragment<*>)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun setActionBar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    override fun displayError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    override fun displayMessage(message: String, longDuration: Boolean) {
        Toast.makeText(this, message, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /**
     * The Int overloads take a string resource id, and Toast resolves that id itself.
     */
    override fun displayError(error: Int) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    override fun displayMessage(message: Int, longDuration: Boolean) {
        Toast.makeText(this, message, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
