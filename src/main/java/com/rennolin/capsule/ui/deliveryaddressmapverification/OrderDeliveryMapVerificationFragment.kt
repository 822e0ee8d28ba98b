/*
 * Shows a delivery address on a map and lets the user either confirm it or change it, passing both
 * choices to the view model. On view creation the fragment wires the buttons and touch handling,
 * then collects two streams: one-shot navigation events from the view model's channel, collected
 * only while started, and view states that drive map visibility, address text and map setup. Each
 * state that yields a display model reloads the map style. When both coordinates are present, it
 * also adds a marker and centers the camera on them.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentDeliveryAddressMapVerificationBinding
import com.rennolin.capsule.design.system.utils.ImageUtils
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OrderDeliveryMapVerificationViewModel
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragmentArgs
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.scalebar.scalebar
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderDeliveryMapVerificationFragment :
	Fragment(R.layout.fragment_delivery_address_map_verification) {
	private val binding by viewBinding(FragmentDeliveryAddressMapVerificationBinding::bind)

	private val args by navArgs<RescheduleDeliveryWindowSelectionFragmentArgs>()

	/**
	 * The navigation args go into the view model's constructor as a Koin parameter, so they are
	 * read the first time viewModel is accessed, which happens in onViewCreated.
	 */
	private val viewModel by viewModel<OrderDeliveryMapVerificationViewModel> {
		parametersOf(args.args)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupClickListeners()
		subscribeToViewModel()
	}

	private fun subscribeToViewModel() {
		// With receiveAsFlow, each navigation event is delivered to one collector only. Collecting
		// only while STARTED means events are not collected, and no navigation happens, while the
		// fragment is stopped.
		val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
		val owner = viewLifecycleOwner
		owner.lifecycleScope.launch {
			owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				navigationFlow.collect { findNavController().navigateSafe(it) }
			}
		}

		// View state is collected for the whole view lifecycle, not just while started, so updates
		// keep reaching the binding while the fragment is stopped.
		owner.lifecycleScope.launch { viewModel.viewState.collect { processViewState(it) } }
	}

	private fun processViewState(viewState: DeliveryAddressMapVerificationViewState) {
		binding.mapView.visibleIf(viewState.shouldShowMap)
		// Without a display model, only the map visibility changes, and the labels and map keep
		// their previous content.
		val displayModel =
			viewState.getDeliveryAddressMapVerificationDisplayModel(resources) ?: return
		with(binding) {
			addressLabel.setText(displayModel.deliveryAddressDisplayModel.mapAddressTitle)
			addressText.setText(displayModel.deliveryAddressDisplayModel.mapAddressSubtitle)
		}
		setupMap(displayModel)
	}

	private fun setupMap(displayModel: DeliveryMapVerificationDisplayModel) {
		val latitude = displayModel.deliveryAddressDisplayModel.latitude
		val longitude = displayModel.deliveryAddressDisplayModel.longitude
		binding.mapView.mapboxMap.loadStyle(
			"mapbox://styles/example-account/STYLE_ID_PLACEHOLDER"
		)
		binding.mapView.compass.enabled = false

		// The marker, camera and scalebar changes need both coordinates. If either is null, only
		// the style and compass settings are applied.
		if (latitude != null && longitude != null) {
			// The marker is skipped when the fragment has no activity, but the camera is still
			// centered.
			if (activity != null) addAnnotationToMap(longitude, latitude)
			centerMapOnCoordinate(longitude, latitude)
			binding.mapView.scalebar.enabled = false
		}
	}

	private fun setupClickListeners() {
		binding.deliverToThisAddressButton.onClick = {
			viewModel.deliverToThisAddressClicked()
		}

		binding.changeAddressButton.onClick = {
			viewModel.changeAddressButtonClicked()
		}
		// Keep the scrolling container from stealing map gestures
		binding.mapView.setOnTouchListener { _, _ ->
			binding.container.requestDisallowInterceptTouchEvent(true)
			// Returning false leaves the event unconsumed, so the map still handles the gesture
			// itself.
			return@setOnTouchListener false
		}
		// A touch that reaches the container releases the lock taken by the map's listener, so
		// scrolling works again outside the map.
		binding.container.setOnTouchListener { _, _ ->
			binding.container.requestDisallowInterceptTouchEvent(false)
			false
		}
	}

	/**
	 * Builds the green marker bitmap and places it at the coordinate through a point annotation
	 * manager created on this call. Nothing is added if there is no context or the bitmap comes
	 * back null.
	 */
	private fun addAnnotationToMap(longitude: Double, latitude: Double) {
		context?.let {
			ImageUtils.bitmapFromDrawableRes(
				it,
				R.drawable.capsule_map_marker_green
			)?.let { bitmap ->
				val annotationApi = binding.mapView.annotations
				val pointAnnotationManager =
					annotationApi.createPointAnnotationManager()
				val options: PointAnnotationOptions =
					PointAnnotationOptions()
						.withPoint(Point.fromLngLat(longitude, latitude))
						.withIconImage(bitmap)

				pointAnnotationManager.create(options)
			}
		}
	}

	/**
	 * The parameters are nullable, so they are checked again here. When both are present, the
	 * camera centers on the point at zoom 16.
	 */
	private fun centerMapOnCoordinate(longitude: Double?, latitude: Double?) {
		if (longitude != null && latitude != null) {
			binding.mapView.mapboxMap.setCamera(
				CameraOptions.Builder()
					.center(Point.fromLngLat(longitude, latitude))
					.zoom(16.0)
					.build()
			)
		}
	}
}
