package com.tordeno.android.golfer.weather

import android.os.Parcelable
import com.tordeno.android.util.LauncherFactoryConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class WeatherLauncherConfig(
	val title: String,
	val configArray: @RawValue ArrayList<Any>
) : LauncherFactoryConfig, Parcelable {
	override fun parseConfig(configs: ArrayList<Any>) {
		try {
			// Entries are read by position: 0 image, 1 top text, 2 bottom text, 3 latitude, 4
			// longitude, 5 units; only latitude and longitude are required.
			this.image = configs.safeVal<String>(0)

			this.topText = configs.safeVal<String>(1)

			this.bottomText = configs.safeVal<String>(2)

			this.latitude = configs.safeVal<String>(3, required = true)

			this.longitude = configs.safeVal<String>(4, required = true)

			this.units = WeatherUtils.finalizeUnits(configs.safeVal<String>(5))
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Reads the raw string entry at [index] and converts it to [T].
	 * A missing or unconvertible entry yields null, or throws when [required] is set.
	 * An entry that is present but not a string always throws.
	 */
	private inline fun <reified T> ArrayList<Any>.safeVal(index: Int, required: Boolean = false): T? {
		if (index >= this.size) {
			if (required) {
				throw Exception("Missing config")
			}
			return null
		}
		if (this[index] !is String) {
			throw Exception("Bad data")
		}
		val value = this[index] as String
		val parser: ((String) -> T?)? = when (T::class) {
			Int::class -> { v: String -> v.toIntOrNull() as T? }
			// toBoolean never returns null, so a Boolean entry never fails; any text other than
			// true, ignoring case, reads as false.
			Boolean::class -> { v: String -> v.toBoolean() as T? }
			else -> null
		}
		if (parser != null) {
			if (parser(value) == null) {
				if (required) {
					throw Exception("Wrong type")
				}
				return null
			}
			return parser(value)
		}
		// For types without a parser, such as String, the stored string is returned only if it
		// already is a T.
		if (this[index] !is T) {
			if (required) {
				throw Exception("Wrong type")
			}
			return null
		}
		return this[index] as T
	}

	/**
	 * Not written to the parcel; these values are filled again when the constructor runs init on
	 * configArray.
	 */
	@IgnoredOnParcel
	var image: String? = null

	@IgnoredOnParcel
	var topText: String? = null

	@IgnoredOnParcel
	var bottomText: String? = null

	@IgnoredOnParcel
	var latitude: String? = null

	@IgnoredOnParcel
	var longitude: String? = null

	@IgnoredOnParcel
	lateinit var units: String

	/**
	 * Placed after the property initializers so they cannot reset the parsed values to null.
	 */
	init {
		parseConfig(configArray)
	}
}
