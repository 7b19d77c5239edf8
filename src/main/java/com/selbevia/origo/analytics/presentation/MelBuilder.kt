/*
 * Collects analytics SDK settings through chained setters, then validates them and hands itself to
 * MelAnalyticsApi in build(). The setters only store values and defer every range check to
 * validateParameters, so a bad value is reported only when build() runs. build() initializes
 * SdsCommon storage first because validation reads a previously stored region from it. After
 * validation passes, the configured region is written back, so later builds are compared against
 * it. The internal getters let the API read the final configuration.
 */
package com.selbevia.origo.analytics.presentation

import android.content.Context
import com.selbevia.origo.analytics.data.sds.common.SdsCommon
import com.selbevia.origo.analytics.data.sds.roomdb.MelSdsDatabase
import com.selbevia.origo.analytics.error.MelErrorCode
import com.selbevia.origo.analytics.error.MelEventTrackException
import com.selbevia.origo.analytics.error.MelSdkError

class MelBuilder(
    private val context: Context,
    private val productIdentity: String,
    private val appId: String,
    private val apiKey: String,
    private val invitationCode: String
) {

    /**
     * The numeric defaults pass validation as they are: 20 is in 1..50, 3 in 0..5, 60,000 ms in
     * 1,000..3,600,000 and 500,000 in 10,000..1,000,000.
     */
    private var batchLimit: Int = DEFAULT_BATCH_LIMIT
    private var enabled: Boolean = true
    private var region: String = ""
    private var apiRetryCount: Int = DEFAULT_API_RETRY_COUNT
    private var batchSyncInterval: Long = DEFAULT_BATCH_SYNC_INTERVAL
    private var dataStorageLimit: Int = DEFAULT_DATA_STORAGE_LIMIT
    private var dataStorageTimeLimit: Long = DEFAULT_DATA_STORAGE_TIME_LIMIT
    private var buildEnvironment: MelBuildEnvironments = MelBuildEnvironments.PROD

    /**
     * When this is null, a validation failure surfaces only as the thrown exception.
     */
    private var errorHandler: ((MelSdkError) -> Unit)? = null

    fun setBatchLimit(limit: Int): MelBuilder {
        this.batchLimit = limit
        return this
    }

    fun setEnabled(enabled: Boolean): MelBuilder {
        this.enabled = enabled
        return this
    }

    /**
     * Only the constant's name is kept, so any enum type works; a constant named EU is stored as
     * the string "EU".
     */
    fun <Region : Enum<Region>> setRegion(region: Region): MelBuilder {
        this.region = region.name
        return this
    }

    fun setApiRetryCount(count: Int): MelBuilder {
        this.apiRetryCount = count
        return this

    }

    fun setBatchSyncInterval(milliSeconds: Long): MelBuilder {
        this.batchSyncInterval = milliSeconds
        return this
    }

    fun setDataStorageLimit(limit: Int): MelBuilder {
        this.dataStorageLimit = limit
        return this
    }

    fun setDataStorageTimeLimit(timeLimitInMillis: Long): MelBuilder {
        this.dataStorageTimeLimit = timeLimitInMillis
        return this
    }

    fun setErrorHandler(handler: (MelSdkError) -> Unit): MelBuilder {
        this.errorHandler = handler
        return this
    }

    fun setBuildEnvironment(environment: MelBuildEnvironments): MelBuilder {
        this.buildEnvironment = environment
        return this
    }

    internal fun getApiKey(): String = apiKey
    internal fun getAppId(): String = appId
    internal fun getBatchSize(): Int = batchLimit
    internal fun getApiRetryCount(): Int = apiRetryCount
    internal fun getBatchSyncInterval(): Long = batchSyncInterval
    internal fun getInvitationCode(): String = invitationCode
    internal fun getDataStorageLimit(): Int = dataStorageLimit
    internal fun getDataStorageTimeLimit(): Long = dataStorageTimeLimit
    internal fun getBuildEnvironment(): MelBuildEnvironments = buildEnvironment
    internal fun getRegion(): String = region
    internal fun isEnabled(): Boolean = enabled
    internal fun getProductIdentity(): String = productIdentity

    /**
     * Storage must be initialized before validateParameters runs, because that check reads the
     * stored region; the instance is requested only after every check returns ALL_OK.
     */
    @Throws(MelEventTrackException::class)
    fun build(): MelAnalyticsBaseApi {
        SdsCommon.initialize(context, MelSdsDatabase.getDatabase(context))

        val validationErrorCode = validateParameters()
        if (validationErrorCode != MelErrorCode.ALL_OK) {
            // The handler receives the code's name and message before the exception is thrown with
            // the same message.
            errorHandler?.invoke(MelSdkError(validationErrorCode.name, validationErrorCode.message))
            throw MelEventTrackException(validationErrorCode.message)
        }

        val api = MelAnalyticsApi.getInstance(context, this, errorHandler)
        if (SdsCommon.isInitialized()) {
            // Remember the region this builder was configured with
            SdsCommon.saveString("", region)
        }
        return api
    }

    /**
     * Checks run in a fixed order and the first failure wins: a blank appId combined with
     * batchLimit 0 yields MEL_INVALID_APP_ID. All ranges are inclusive, so 1 and 50 are valid
     * batch limits and 51 is not.
     */
    private fun validateParameters(): MelErrorCode {
        // A region stored earlier must match the configured one
        val storedRegion = SdsCommon.getStringOrDefault("", "")
        // A mismatched stored region rejects the build before any other check, even when other
        // parameters are also invalid.
        if (storedRegion != "" && storedRegion != region) {
            return MelErrorCode.MEL_REGIONAL_CODE_ENVIRONMENT
        }
        return when {
            appId.isBlank() -> MelErrorCode.MEL_INVALID_APP_ID
            productIdentity.isBlank() -> MelErrorCode.MEL_INVALID_PRODUCT_IDENTITY
            apiKey.isBlank() -> MelErrorCode.MEL_INVALID_API_KEY
            invitationCode.isBlank() -> MelErrorCode.MEL_INVALID_INVITATION_CODE
            batchLimit !in MIN_BATCH_LIMIT..MAX_BATCH_LIMIT -> MelErrorCode.MEL_INVALID_BATCH_LIMIT
            apiRetryCount !in MIN_API_RETRY_COUNT..MAX_API_RETRY_COUNT -> MelErrorCode.MEL_INVALID_RETRY_LIMIT
            batchSyncInterval !in MIN_BATCH_SYNC_INTERVAL..MAX_BATCH_SYNC_INTERVAL -> MelErrorCode.MEL_INVALID_BATCH_SYNC_INTERVAL
            dataStorageLimit !in MIN_DATA_STORAGE_LIMIT..MAX_DATA_STORAGE_LIMIT -> MelErrorCode.MEL_INVALID_DATA_STORAGE_LIMIT
            // The upper bound is 372 days, or 32,140,800,000 ms; the 31-day default of
            // 2,678,400,000 ms falls inside it.
            dataStorageTimeLimit < MIN_DATA_STORAGE_TIME_LIMIT || dataStorageTimeLimit > ONE_YEAR_MILLI_SECONDS -> MelErrorCode.MEL_INVALID_DATA_STORAGE_TIME_LIMIT
            else -> MelErrorCode.ALL_OK
        }
    }

    private companion object {
        const val DEFAULT_BATCH_LIMIT = 20
        const val DEFAULT_API_RETRY_COUNT = 3
        const val DEFAULT_BATCH_SYNC_INTERVAL = 60_000L
        const val DEFAULT_DATA_STORAGE_LIMIT = 500_000
        /**
         * 31 × 86,400,000 = 2,678,400,000 ms. The leading 31L keeps the product in Long.
         */
        const val DEFAULT_DATA_STORAGE_TIME_LIMIT = 31L * 24 * 60 * 60 * 1000

        const val ONE_DAY_MILLI_SECONDS = 24 * 60 * 60 * 1000L
        /**
         * 12 × 31 days gives 372 days, not 365. Because ONE_DAY_MILLI_SECONDS is Long, the whole
         * product stays in Long.
         */
        const val ONE_YEAR_MILLI_SECONDS = 12 * 31 * ONE_DAY_MILLI_SECONDS

        // Min & Max Limits
        const val MIN_BATCH_LIMIT = 1
        const val MAX_BATCH_LIMIT = 50

        const val MIN_API_RETRY_COUNT = 0
        const val MAX_API_RETRY_COUNT = 5

        const val MIN_BATCH_SYNC_INTERVAL = 1_000L
        const val MAX_BATCH_SYNC_INTERVAL = 3_600_000L

        // Data Storage Size
        const val MIN_DATA_STORAGE_LIMIT = 10_000
        const val MAX_DATA_STORAGE_LIMIT = 1_000_000

        const val MIN_DATA_STORAGE_TIME_LIMIT = 1_000L
    }
}
