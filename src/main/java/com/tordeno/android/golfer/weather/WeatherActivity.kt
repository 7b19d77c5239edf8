/*
 * Shows a weather forecast for a location passed in through the launching intent: current
 * conditions at the top, a horizontal hourly list, and one tab per day whose selection fills a
 * details panel. onCreate reads the config, builds the views, and launches collection of the view
 * model's resource state before it asks the view model to fetch. A SUCCESS that carries data goes
 * through setForecast into updateForecastUI. Missing coordinates, a SUCCESS without data, or an
 * ERROR show a prompt that leaves the screen. The selected day index is shared between the tab
 * listener and the update path, and the details container is padded on each layout so the bottom
 * section fills the scroll view.
 */
package com.tordeno.android.golfer.weather

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.databinding.ActivityWeatherBinding
import com.tordeno.android.util.Common
import com.tordeno.android.util.DateUtil
import com.tordeno.android.util.FontType
import com.tordeno.android.util.PromptUtil
import com.tordeno.android.util.Resource
import com.tordeno.android.util.StringUtil
import com.tordeno.android.widget.ProgressDialogActivity
import com.tordeno.android.widget.ToolbarView
import kotlinx.coroutines.launch

class WeatherActivity : ProgressDialogActivity(), TabLayout.OnTabSelectedListener,
	View.OnLayoutChangeListener, ToolbarView.ToolbarViewListener {

	companion object {
		/**
		 * Intent extra key for the WeatherLauncherConfig parcelable; onCreate requires it to be
		 * present.
		 */
		const val WEATHER_CONFIGS = "weather_configs"
	}

	private lateinit var binding: ActivityWeatherBinding
	private val viewModel: WeatherViewModel by viewModels()
	private lateinit var configs: WeatherLauncherConfig
	private lateinit var hourlyAdapter: WeatherHourlyAdapter
	private lateinit var timeFormat: String
	/**
	 * Stays null until a SUCCESS with data arrives; every update path checks it before touching
	 * the views.
	 */
	private var forecast: Weather? = null
	/**
	 * Index of the day shown in the details panel. It starts at 0, so the first day is shown once
	 * data loads, and onTabSelected compares against it to ignore repeat selections.
	 */
	private var currentTabSelection = 0
	/**
	 * Bottom padding last applied to the details container; onLayoutChange subtracts it to recover
	 * the content's unpadded height.
	 */
	private var previousPadding = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityWeatherBinding.inflate(layoutInflater)
		// The !! throws if the activity was started without the config extra.
		configs = intent.getParcelableExtra(WEATHER_CONFIGS)!!
		// Matches the device clock setting, so the same time shows as 14:05 or as 2:05 PM.
		timeFormat = if (DateUtil.isDevice24HourFormatted(this)) "H:mm" else "h:mm a"
		setContentView(binding.root)
		setupUI()
		setupApiLifecycleScopes()

		// Both coordinates must pass the string check; otherwise no request is made and the prompt
		// falls back to the default message because null is passed.
		if (StringUtil.isStringValid(configs.latitude) && StringUtil.isStringValid(configs.longitude)) {
			viewModel.fetchForecast(configs.latitude!!, configs.longitude!!, configs.units)
		} else {
			showErrorPrompt(null)
		}
	}

	private fun setupUI() {
		binding.weatherToolbarView.setToolbarTitle(configs.title)
		binding.weatherToolbarView.setToolbarViewListener(this)
		binding.weatherScrollview.overScrollMode = View.OVER_SCROLL_NEVER

		// A result of 0 is treated as no image, and the header image is hidden.
		val imageID = Common.getImageResource(baseContext, configs.image)
		if (imageID != 0) {
			binding.weatherTopImageview.setImageResource(imageID)
		} else {
			binding.weatherTopImageview.visibility = View.GONE
		}

		binding.weatherTopTextview.setTextColor(ApplicationPS.sharedInstance.menuSectionColor)
		binding.weatherTopTextview.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)
		if (StringUtil.isStringValid(configs.topText)) {
			binding.weatherTopTextview.text = configs.topText
		} else {
			binding.weatherTopTextview.visibility = View.GONE
		}

		binding.weatherBottomTextview.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)
		if (StringUtil.isStringValid(configs.bottomText)) {
			binding.weatherBottomTextview.text = configs.bottomText
		} else {
			binding.weatherBottomTextview.visibility = View.GONE
		}

		binding.weatherCurrentForecastSummary.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.BOLD)
		binding.weatherCurrentFeelsForecastSummary.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)
		binding.weatherExtraSummary.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.BOLD)
		binding.weatherHourlyRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
		// Starts with no data; updateForecastUI fills it through refresh.
		hourlyAdapter = WeatherHourlyAdapter(this, null)
		binding.weatherHourlyRecyclerview.adapter = hourlyAdapter

		binding.weatherTabLayout.setTabTextColors(Color.BLACK, ApplicationPS.sharedInstance.menuSectionFontColor)
		binding.weatherTabLayout.isSelected = true
		binding.weatherTabLayout.tabRippleColor = null
		binding.weatherTabLayout.addOnTabSelectedListener(this)
		binding.weatherDailyLowTemp.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)
		binding.weatherDailyHighTemp.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)
		binding.weatherDailyForecastSummary.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)
		binding.weatherDailyLowHeader.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)
		binding.weatherDailyHighHeader.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)

		// Lets onLayoutChange re-pad the container after the day rows are added or replaced.
		binding.weatherDailyDetailsContainer.addOnLayoutChangeListener(this)
	}

	private fun updateForecastUI() {
		if (forecast != null) {
			if (forecast!!.currently != null) {
				updateCurrentForecastUI(forecast!!.currently!!)
			}

			// Refreshed on every update, including when hourly is null.
			hourlyAdapter.refresh(forecast!!.hourly)

			if (forecast!!.daily != null) {
				// Adds one tab per daily entry, so tab positions line up with list indexes.
				populateDailyTabs(forecast!!.daily!!)
				// getOrNull leaves the panel unchanged when the saved index is past the end of the
				// list; shouldScroll stays false, so loading does not scroll.
				forecast!!.daily!!.getOrNull(currentTabSelection)?.let { updateDailyForecastUI(it) }
			}
		}
	}

	private fun updateCurrentForecastUI(current: WeatherCurrently) {
		if (current.icon != null) {
			binding.weatherCurrentForecastLogo.setImageResource(WeatherUtils.getForecastIconID(this, current.icon!!, true))
		}

		if (current.summary != null) {
			binding.weatherCurrentForecastSummary.text = getString(
				R.string.weather_current_summary,
				WeatherUtils.getTemperatureString(this, current.temperature),
				current.summary
			)
		}

		// The feels-like and extra views are only made visible when a value exists; otherwise they
		// keep their layout visibility.
		if (current.feelsLikeTemperature != null) {
			binding.weatherCurrentFeelsForecastSummary.visibility = View.VISIBLE
			val feels = String.format(
				getString(
					R.string.weather_feels_temp_degrees,
					WeatherUtils.getTemperatureString(this, current.feelsLikeTemperature)
				)
			)
			binding.weatherCurrentFeelsForecastSummary.text = feels
		}

		if (current.extraDetail != null) {
			binding.weatherExtraSummary.visibility = View.VISIBLE
			binding.weatherExtraSummary.text = current.extraDetail
		}
	}

	private fun updateDailyForecastUI(daily: WeatherDaily, shouldScroll: Boolean = false) {
		if (daily.icon != null) {
			binding.weatherDailyForecastLogo.setImageResource(WeatherUtils.getForecastIconID(this, daily.icon!!, false))
		}

		if (StringUtil.isStringValid(daily.summary)) {
			binding.weatherDailyForecastSummary.text = daily.summary
		}

		binding.weatherDailyLowTemp.text = WeatherUtils.getTemperatureString(this, daily.temperatureLow)
		binding.weatherDailyHighTemp.text = WeatherUtils.getTemperatureString(this, daily.temperatureHigh)
		// Rows are built first and attached later in the posted block, after the old rows are
		// removed.
		val views = ArrayList<View>()

		if (daily.details != null) {
			for (detail in daily.details!!) {
				val view = addDailyForecastDetail(detail.title, detail.value)
				views.add(view)
			}
		}

		if (daily.sunriseTime != null) {
			// Parses the timestamp with an offset-suffixed pattern and reformats it with
			// timeFormat; no row is added when the conversion returns null.
			val sunriseTime =
					DateUtil.convertStringDateTimeFormat("yyyy-MM-dd'T'HH:mm:ssX", timeFormat, daily.sunriseTime!!)
			if (sunriseTime != null) {
				views.add(addDailyForecastDetail(StringUtil.getLocalizableString(this, R.string.weather_sunrise_header), sunriseTime))
			}
		}

		if (daily.sunsetTime != null) {
			val sunriseTime =
					DateUtil.convertStringDateTimeFormat("yyyy-MM-dd'T'HH:mm:ssX", timeFormat, daily.sunsetTime!!)
			if (sunriseTime != null) {
				views.add(addDailyForecastDetail(StringUtil.getLocalizableString(this, R.string.weather_sunset_header), sunriseTime))
			}
		}

		// Old rows are removed right away, but the new ones are added only when the posted
		// runnable runs on the main thread.
		binding.weatherDailyDetailsContainer.removeAllViews()
		binding.weatherDailyDetailsContainer.post {
			for (view in views) {
				// After removeAllViews the count equals the number already added, so only the last
				// row loses its divider; for 3 rows, the third is added when childCount is 2.
				if (binding.weatherDailyDetailsContainer.childCount == views.size - 1) {
					view.findViewById<View>(R.id.weather_detail_divider).visibility = View.GONE
				}
				binding.weatherDailyDetailsContainer.addView(view)
			}

			// Only tab changes pass true; this animates scrollY to the bottom of the bottom
			// divider over 450 ms.
			if (shouldScroll) {
				ObjectAnimator.ofInt(
					binding.weatherScrollview,
					"scrollY",
					binding.weatherBottomDivider.bottom
				).setDuration(450).start()
			}
		}
	}

	private fun populateDailyTabs(dailies: ArrayList<WeatherDaily>) {
		for (daily in dailies) {
			// A day without a name gets the literal tab label "N/A".
			binding.weatherTabLayout.addTab(binding.weatherTabLayout.newTab().setText(daily.day ?: "N/A"))
		}
	}

	/**
	 * Inflates with the container as parent so layout params apply, but with attach false, so the
	 * caller adds the view. A null title or description is replaced by the localized not-available
	 * string.
	 */
	private fun addDailyForecastDetail(title: String?, description: String?): View {
		val inflater = LayoutInflater.from(this)
		val view = inflater.inflate(
			R.layout.weather_daily_detail_view,
			binding.weatherDailyDetailsContainer,
			false
		)

		val titleView: TextView = view.findViewById(R.id.weather_detail_title)
		titleView.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.BOLD)
		titleView.text = title ?: StringUtil.getLocalizableString(this, R.string.not_available)

		val descriptionView: TextView = view.findViewById(R.id.weather_detail_description)
		descriptionView.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR)
		descriptionView.setTextColor(Color.BLACK)
		descriptionView.text = description ?: StringUtil.getLocalizableString(this, R.string.not_available)

		return view
	}

	/**
	 * Passing null clears the stored forecast but leaves the views as they are.
	 */
	fun setForecast(value: Weather?) {
		forecast = value
		if (forecast != null) {
			updateForecastUI()
		}
	}

	fun showErrorPrompt(message: String?) {
		// A null or invalid message falls back to the default API error text.
		val errorMessage = if (StringUtil.isStringValid(message)) message!! else {
			baseContext.getString(R.string.api_default_error_message)
		}
		val okMsg = baseContext.getString(R.string.prompt_back_button)
		// The prompt's button backs out of the screen.
		PromptUtil.showErrorPrompt(this, errorMessage, okMsg) {
			onBackPressed()
		}
	}

	override fun onTabSelected(tab: TabLayout.Tab) {
		// mutate() gives this tab its own drawable state, so the color filter does not spread to
		// other drawables loaded from the same resource; SRC mode paints the shape in the menu
		// section color.
		val shape = ContextCompat.getDrawable(this, R.drawable.pill_tab_background) as GradientDrawable?
		if (shape != null) {
			shape.mutate().setColorFilter(
				ApplicationPS.sharedInstance.menuSectionColor,
				PorterDuff.Mode.SRC
			)
			tab.view.background = shape
		}

		if (tab.position != currentTabSelection) {
			// Make sure we trigger an update only when there's a new selection to prevent the screen UI
			// from updating each time a selected tab gets clicked.
			currentTabSelection = tab.position
			if (forecast != null) {
				val daily = forecast!!.daily
				if (daily != null) {
					// Passes true so the newly shown day's details scroll into view.
					updateDailyForecastUI(daily[tab.position], true)
				}
			}
		}
	}

	override fun onTabUnselected(tab: TabLayout.Tab) {
		// The deselected tab swaps the pill for the shadow_test background.
		tab.view.background = ContextCompat.getDrawable(this, R.drawable.shadow_test)
	}

	override fun onTabReselected(tab: TabLayout.Tab) {}

	override fun leftOptionClicked() {
		onBackPressed()
	}

	override fun rightOptionClicked() {
		// No-Op
	}

	override fun onLayoutChange(
		v: View?,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int
	) {
		// Only layout changes of the details container are handled.
		if (v == binding.weatherDailyDetailsContainer) {
			val rootHeight = binding.weatherScrollview.height
			val contentHeight = binding.weatherBottomContainer.height - previousPadding
			// Pads the details container so the bottom section fills the scroll view. For
			// example, with a 1000px scroll view, an 800px container and no earlier padding,
			// the padding becomes 200. On the next layout the content is still 800, so the
			// padding stays 200, is not set again, and the listener does not loop.
			val paddingY = maxOf(rootHeight - contentHeight, 0)
			if (paddingY != previousPadding) {
				previousPadding = paddingY
				binding.weatherDailyDetailsContainer.setPadding(0, 0, 0, paddingY)
			}
		}
	}

	private fun setupApiLifecycleScopes() {
		// Setup LifecycleScope for API/View State callback
		lifecycleScope.launch {
			// LOADING shows progress, and both SUCCESS and ERROR end it before acting.
			viewModel.forecastResourceState.collect { response ->
				when (response.status) {
					Resource.Status.LOADING -> startProgress()
					Resource.Status.SUCCESS -> {
						endProgress()
						// A SUCCESS without data is handled like an error, using the response
						// message.
						if (response.data != null) {
							setForecast(response.data)
						} else {
							showErrorPrompt(response.message)
						}
					}
					Resource.Status.ERROR -> {
						endProgress()
						showErrorPrompt(response.message)
					}
				}
			}
		}
	}
}
