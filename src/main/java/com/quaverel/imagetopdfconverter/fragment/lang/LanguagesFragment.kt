/*
 * Lets the user pick the app language from a fixed list of 26 names, filter that list by search,
 * and move on to the main screen. A tap in the adapter is stored in selectedPos, and getPos turns
 * it into an index into the full languageList while taking the search filter into account.
 * markFirstStartDone clears the first-start flag in the "Wps" preferences and replaces this screen
 * with the base screen. onViewCreated hides the back button while that flag is set, and loads a
 * native ad only when online and not premium.
 */
package com.quaverel.imagetopdfconverter.fragment.lang

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NativeAdLoader
import app.billing.flow.BillingManager
import app.language.BackNavigationListener
import app.language.LanguageApplyAction
import app.language.LanguageSearchWatcher
import app.language.SearchClickListener
import app.ui.DebouncedClickListener
import app.settings.SavedSettings
import com.quaverel.imagetopdfconverter.activities.MainActivity
import com.quaverel.imagetopdfconverter.adapter.LanguagesAdapter
import com.quaverel.imagetopdfconverter.databinding.FragmentLanguagesBinding
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Locale

class LanguagesFragment : Hilt_LanguagesFragment(), LanguagesAdapter.LanguageSelectionListener,
    NativeAdLoader.NativeAdCallback {

    lateinit var languageAdapter: LanguagesAdapter
    lateinit var binding: FragmentLanguagesBinding
    var languageList = ArrayList<String>()
    /**
     * This is a position in the list the adapter shows, so while searching getPos reads it as an
     * index into searchedList rather than languageList.
     */
    var selectedPos: Int = DEFAULT_INDEX
    var displayedList = ArrayList<String>()
    lateinit var savevalue: SavedSettings
    var isSearching: Boolean = false
    /**
     * Points at this fragment from onCreateView until onDestroyView clears it.
     */
    var instance: LanguagesFragment? = null
    val searchedList: ArrayList<String> = arrayListOf()


    override fun onLanguageSelected(position: Int) {
        // Out-of-range positions, including -1, are ignored and keep the previous selection.
        if ((position >= 0) && (position < languageAdapter.languages.size)) {
            selectedPos = position
        }
    }


    companion object {

        const val DEFAULT_INDEX = 0
        /**
         * With an empty search box, selectedPos is returned as is. While searching, the name at
         * selectedPos in searchedList is looked up in languageList; if searchedList is
         * ["Japanese"] and selectedPos is 0, the result is 11. An empty searchedList or an
         * out-of-range selectedPos gives 0, and a name not in languageList gives -1 from indexOf.
         */
        fun getPos(languagesFragment: LanguagesFragment): Int {
            val index: Int
            if (languagesFragment.binding.searchText.text.isNotEmpty()) {
                if (languagesFragment.searchedList.isEmpty() || (languagesFragment.selectedPos >= languagesFragment.searchedList.size) || (languagesFragment.selectedPos < 0)) {
                    index = 0
                } else {
                    val lang = languagesFragment.searchedList[languagesFragment.selectedPos]
                    Log.i("AmbLogs", "getPos: lang = $lang")
                    index = if (languagesFragment.languageList.isEmpty()) {
                        0
                    } else {
                        languagesFragment.languageList.indexOf(lang)
                    }
                }
            } else {
                index = languagesFragment.selectedPos
            }
            return index
        }

        /**
         * Writes isFirstStart = false to "Wps" (mode 0 is MODE_PRIVATE), the flag onViewCreated
         * reads to decide whether to show the back button.
         */
        fun markFirstStartDone(languagesFragment: LanguagesFragment) {
            languagesFragment.requireContext().getSharedPreferences("Wps", 0).edit().apply {
                putBoolean("isFirstStart", false)
                apply()
            }

            val navController = languagesFragment.findNavController()
            // Navigating only from languagesFragment2 avoids an action lookup from a destination
            // lacking it, which the navigation library rejects with an exception. The inclusive
            // popUpTo removes this screen from the back stack.
            if (navController.currentDestination?.id == R.id.languagesFragment2) {
                val navOptions =
                    NavOptions.Builder().setPopUpTo(R.id.languagesFragment2, true).build()
                navController.navigate(R.id.action_languagesFragment2_to_baseFragment, null, navOptions)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        instance = this
        binding = FragmentLanguagesBinding.inflate(inflater, container, false)


        languageAdapter = LanguagesAdapter(
            requireContext(),
            languageList,this)

        savevalue = SavedSettings(requireContext())

        // Starts from the saved index, so the saved choice stays selected until the user taps
        // another.
        selectedPos = savevalue.languageIndex()

        val languageOptions = arrayOf(
            "English", "French", "Hindi",
            "Spanish", "Arabic", "Bengali", "Czech", "German", "Persian",
            "Indonesian", "Italian", "Japanese", "Korean", "Malay", "Dutch",
            "Polish", "Portuguese", "Russian", "Swedish", "Thai", "Turkish",
            "Ukrainian", "Urdu", "Vietnamese", "Chinese","Tamil",
        )
        languageList = arrayListOf(*languageOptions)
        displayedList.addAll(languageList)

        // The saved index must lie between 0 and 25, or this lookup throws.
        binding.selectedLang.text = languageList[savevalue.languageIndex()]
        // Create and set the adapter

        languageAdapter = LanguagesAdapter(
            requireContext(),
            displayedList,this
        )
        binding.languageRv.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.languageRv.adapter = languageAdapter

        // Clearing the text and focus puts getPos in its non-search branch when the screen opens.
        binding.searchText.setText("")

        binding.searchText.clearFocus()

        // Emptying the query returns getPos to using selectedPos directly.
        binding.btnSearchback.setOnClickListener {
            binding.searchText.setText("")

            binding.searchText.clearFocus()
        }
        binding.searchText.setOnClickListener(SearchClickListener(this))

        binding.btnBack.setOnClickListener(BackNavigationListener(this))

        binding.searchText.addTextChangedListener(
            LanguageSearchWatcher(this)
        )

        binding.btnNext.setOnClickListener(
            DebouncedClickListener(
                500L,
                LanguageApplyAction(this)
            )
        )

        (requireActivity() as MainActivity).logEvent("languagefragment")
        return binding.root
    }

    /**
     * Applies the chosen language to this screen's resources at once, without restarting the
     * activity.
     */
    fun setLocale(languageCode: String) {
        val locale = Locale(languageCode)
        // Locale.setDefault changes the process-wide default, so locale-aware formatting elsewhere
        // also follows the new language.
        Locale.setDefault(locale)
        val resources = requireActivity().resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        instance = null
    }

    override fun onPause() {
        super.onPause()
        try {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Once the view is gone, the token is null; any failure here is only logged.
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        }catch (e:Exception){
            Log.i("AmbLogs", "onPause: ")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requireContext()
                .getSharedPreferences("Wps", Context.MODE_PRIVATE)
                .getBoolean("isFirstStart", true)
        ) {
            // The flag reads as true until it is first written, so the back button stays hidden
            // until markFirstStartDone has run.
            binding.btnBack.visibility = View.GONE
        }
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // Online means the active network reports Wi-Fi, cellular or Ethernet transport; with no
        // active network the capabilities are null and the result is false.
        val isConnectedToInternet =
            capabilities != null
                    && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

        // The native ad is only requested when online and not premium
        if (isConnectedToInternet && !BillingManager.premium) {
            // The coroutine switches straight to Main, so the ad request starts on the main
            // thread.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    NativeAdLoader(requireActivity()).showAdMobNative(
                        binding.nativeContainer,
                        binding.admobContainer,
                        binding.loadingAd,
                        2,
                        this@LanguagesFragment
                    )
                }
            }
        } else {
            // When offline or premium, the ad container is hidden.
            binding.nativeContainer.visibility = View.GONE
        }
    }

    override fun setNoResultState(isNoResult: Boolean) {
        if (isNoResult) {
            binding.noLangFoundImg.visibility = View.VISIBLE
            binding.noLangFoundText.visibility = View.VISIBLE
        } else {
            binding.noLangFoundImg.visibility = View.GONE
            binding.noLangFoundText.visibility = View.GONE
        }
    }

    override fun onNativeAdReady(adDisplayWrapper: NativeAd) {
        // Premium is checked again, so a user who is premium by the time this fires gets no ad.
        if (BillingManager.premium) return

        // The loader runs again only while the fragment is visible and attached, so
        // requireActivity and binding refer to a live screen.
        if (isVisible && !isDetached) {
            NativeAdLoader(requireActivity()).showAdMobNative(
                binding.nativeContainer,
                binding.admobContainer,
                binding.loadingAd,
                2,
                this@LanguagesFragment
            )
        }
    }

}
