/*
 * Shows the app suggestions screen, reloading the list on every resume and dropping any load still
 * running on pause. Tapping a suggestion either launches the installed app or opens its store
 * page, and each case sends an analytics event with the package, the row index and the total
 * count. Before opening the store page it remembers the package. On the next resume, if that
 * package is now installed, it sends an install event, and it clears the remembered package either
 * way. The binding gets the fragment itself as a variable, so the layout can reach its members.
 */
package com.eldavia.celebs.ui.appsuggestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldavia.celebs.databinding.FragmentAppSuggestionsBinding
import com.eldavia.celebs.extension.appInstalledOrNot
import com.eldavia.celebs.extension.buildPlayStoreIntent
import com.eldavia.celebs.extension.safeFindNavController
import com.eldavia.celebs.managers.AnalyticsManager
import com.eldavia.celebs.managers.AppSuggestionsManager
import com.eldavia.celebs.model.ads.AppSuggestion
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode

class AppSuggestionsFragment : Fragment() {

    /**
     * Inflated once per fragment instance on first access, so any later onCreateView returns this
     * same root view.
     */
    private val binding: FragmentAppSuggestionsBinding by lazy(LazyThreadSafetyMode.NONE) { FragmentAppSuggestionsBinding.inflate(layoutInflater) }

    /**
     * Cleared, not disposed, in onPause so it stays usable for the subscription added on the next
     * resume.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Created from the first load result and reused for every later result.
     */
    private var adapter: AppSuggestionAdapter? = null
    /**
     * Set only when the store page is opened. It is read and reset in the next onResume.
     */
    private var pendingPackage: String? = null

    fun onCloseButtonClicked(view: View) {
        AnalyticsManager.send(requireContext(), "appSuggestionsClose_button")
        // If no nav controller is found, the tap only sends the analytics event.
        safeFindNavController()?.navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.fragment = this

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
        }

        return binding.root
    }

    override fun onPause() {
        // Stops a load still in flight so that its result is not delivered while the screen is
        // paused.
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Loads again on each resume so that button labels reflect apps installed while the user
        // was away.
        loadSuggestions()

        pendingPackage?.let { packageName ->
            if (requireContext().appInstalledOrNot(packageName)) {
                AnalyticsManager.send(requireContext(), "appSuggestionsNewAppInstalled", hashMapOf<String, Any>(
                    "bundle_id" to packageName
                ))
            }

        }
        // Reset whether or not the app was installed, so each store visit is checked only once.
        pendingPackage = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsManager.send(requireContext(), "appSuggestions_screen")
        super.onViewCreated(view, savedInstanceState)
    }

    private fun loadSuggestions() {
        // Loads on the IO scheduler and delivers on the main thread, because the result touches
        // the RecyclerView.
        disposables.add(
            AppSuggestionsManager.loadAppSuggestions(requireContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { suggestions ->
                    if (adapter == null) {
                        // The first result creates the adapter and attaches it. Later results only
                        // swap its data.
                        adapter = AppSuggestionAdapter(suggestions, ::appSuggestionClicked)
                        binding.recyclerView.adapter = adapter
                    } else {
                        adapter?.refreshData(suggestions)
                    }

                }
        )
    }

    /**
     * Called by the adapter for both row and button taps. A suggestion with no package name does
     * nothing.
     */
    private fun appSuggestionClicked(appSuggestion: AppSuggestion, index: Int, count: Int) {
        try {
            val context = requireContext()

            appSuggestion.packageName?.let { packageName ->
                if (context.appInstalledOrNot(packageName)) {
                    AnalyticsManager.send(requireContext(), "appSuggestionsOpen_button", hashMapOf<String, Any>(
                        "bundle_id" to packageName,
                        "index" to index,
                        "total_count" to count
                    ))

                    // The package was found installed, so this launches it through its launcher
                    // intent.
                    startActivity(context.packageManager.getLaunchIntentForPackage(packageName))

                } else {
                    AnalyticsManager.send(requireContext(), "appSuggestionsGet_button", hashMapOf<String, Any>(
                        "bundle_id" to packageName,
                        "index" to index,
                        "total_count" to count
                    ))

                    // Remembered so that onResume can tell whether the user installed the app from
                    // the store.
                    pendingPackage = appSuggestion.packageName

                    packageName.buildPlayStoreIntent()
                        .let {
                            startActivity(it)
                        }
                }
            }
        } catch (exception: Exception) {
            // Failures to open the app or the store are ignored
        }
    }
}
