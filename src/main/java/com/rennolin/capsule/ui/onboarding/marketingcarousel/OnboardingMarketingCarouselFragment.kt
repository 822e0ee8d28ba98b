/*
 * Runs an onboarding marketing carousel: a ViewPager2 of pages with a position indicator, a
 * get-started button and a sign-in action in the app bar menu. Page selections and clicks go to
 * the view model. Its view state drives the indicator's selected index, and its navigation channel
 * delivers destinations that are handed to navigateSafe. onViewCreated subscribes to the view
 * model first, then builds the pager from the items in the current state, then wires the button.
 */
package com.rennolin.capsule.ui.onboarding.marketingcarousel

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentMarketingCarouselBinding
import com.rennolin.capsule.ui.marketingcarousel.MarketingCarouselAdapter
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.setBlueAppBar
import com.module.bff.util.setDebounceClickListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingMarketingCarouselFragment : Fragment(R.layout.fragment_marketing_carousel) {

    private val viewModel: OnboardingMarketingCarouselViewModel by viewModel()

    private val binding: FragmentMarketingCarouselBinding by viewBinding(FragmentMarketingCarouselBinding::bind)

    /**
     * Each page selection goes to the view model, which returns it as selectedItemIndex in the
     * view state for processViewState to apply.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.itemSelected(position)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_onboarding, menu)
        // The item's view is replaced with a custom layout, so the click is handled on that action
        // view instead of through onOptionsItemSelected. If actionView is null, sign-in stays
        // unwired.
        menu.findItem(R.id.sign_in).setActionView(R.layout.sign_in_button).actionView
            ?.setDebounceClickListener {
                viewModel.signInClicked()
            }
    }

    // Both flows are collected only while the view lifecycle is at least STARTED.
    private fun subscribeToViewModel() {
        val viewState = viewModel.viewState
        val viewStateOwner = viewLifecycleOwner
        viewStateOwner.lifecycleScope.launch {
            viewStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewState.collect {
                    processViewState(it)
                }
            }
        }
        // A channel hands each element to only one receiver, so a navigation event is consumed
        // once and is not replayed when the view restarts.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect {
                    navigateSafe(findNavController(), it)
                }
            }
        }
    }

    fun processViewState(viewState: OnboardingMarketingCarouselViewState) {
        binding.carouselPositionIndicator.selectedIndex = viewState.selectedItemIndex
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        subscribeToViewModel()
        setupViewPager()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.getStartedButton.setDebounceClickListener {
            viewModel.getStartedButtonClicked()
        }
    }

    private fun setupViewPager() {
        // Items are read once from the state's current value. Later item changes do not rebuild
        // the adapter, because only the selected index is observed.
        val items = viewModel.viewState.value.items
        binding.marketingCarousel.adapter = MarketingCarouselAdapter(items)
        binding.marketingCarousel.registerOnPageChangeCallback(onPageChangeCallback)
        // Matching the adapter's item count keeps one indicator position per page.
        binding.carouselPositionIndicator.numPages = items.size
    }

    override fun onResume() {
        super.onResume()
        // The app bar styling is reapplied on every resume, not just once when the view is
        // created.
        setBlueAppBar()
    }
}
