/*
 * Builds the Retrofit services the app calls and sets up the shared API client. createService gets
 * the single ApiManager and builds a new Retrofit for the base URL. It backs that Retrofit with
 * one of two OkHttp clients, which are created once and reused. The two clients differ only in
 * their middle interceptor. initializeSharedApiClient is independent and hands the URLs and
 * callbacks to ApiClient.
 */
package com.tordeno.android.golfer.api

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.util.Common
import com.tordeno.android.util.DefaultInterceptor
import com.tordeno.android.util.PublicInterceptor
import com.tordeno.android.util.SecureInterceptor
import com.tordeno.android.util.getFromSecuredPreferences
import com.tordeno.android.util.getLocalizableString
import com.tordeno.com.shared.api.ApiClient
import com.tordeno.com.shared.api.ApiClientConfiguration

import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class ApiManager {
  companion object {
    /**
     * Holds the one instance used by every createService call; it is set on the first getInstance
     * call and never cleared.
     */
    private var sInstance: ApiManager? = null

    @JvmStatic
    fun getInstance(): ApiManager {
      if (sInstance == null) {
        sInstance = ApiManager()
      }
      val instance = sInstance

      return instance ?: throw IllegalStateException("ApiManager could not be instantiated")
    }

    /**
     * Each call builds a fresh Retrofit, but the OkHttp client behind it is shared.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> createService(
      context: Context,
      serviceClass: Class<T>,
      signBody: Boolean = true,
      encodeSignatureQuery: Boolean = true
    ): T =
      getInstance().getRetrofit(context, signBody, encodeSignatureQuery).create(serviceClass)

    @JvmStatic
    fun initializeSharedApiClient() {
      val clientID = Common.getClientID(ApplicationPS.getInstance())
      val mobileBaseUrl = getLocalizableString(R.string.api_mobile_base_url)
      val baseUrl = getLocalizableString(R.string.api_base_url)
      val integrationsBaseUrl = getLocalizableString(R.string.api_integrations_base_url)
      // Member ID and salt are passed as lambdas, so they are read whenever ApiClient calls them,
      // not once here; a missing salt becomes an empty string.
      val getMemberId: () -> String = { Common.getMemberID(ApplicationPS.getInstance()) }
      val getSalt: () -> String = { getFromSecuredPreferences("salt").orEmpty() }
      // A 403 forces a logout; every other error code is only logged at debug level.
      val onError: (Int, String) -> Unit = { errorCode: Int, description: String ->
        if (errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
          Common.forceLogout(ApplicationPS.getInstance())
        } else {
          Timber.d("API Error: $description")
        }
      }
      
      ApiClient.initialize(
        ApiClientConfiguration(
          clientID = clientID,
          webBaseUrl = mobileBaseUrl,
          defaultBaseUrl = baseUrl,
          integrationBaseUrl = integrationsBaseUrl,
          apiKeyHandler = getMemberId,
          apiSaltHandler = getSalt,
          exceptionHandler = onError
        )
      )
    }
  }

  /**
   * Built on first use, then reused by every Retrofit this instance creates.
   */
  private val secureClient: OkHttpClient by lazy { this.constructSecureClient() }
  private val publicClient: OkHttpClient by lazy { this.constructPublicClient() }

  private fun getRetrofit(
    context: Context,
    signBody: Boolean = true,
    encodeSignatureQuery: Boolean = true
  ): Retrofit {
    // The first factory also reads primitive boolean fields through BooleanTypeAdapter. Its date
    // pattern writes seconds as a literal 00 followed by an RFC 822 zone such as +0000.
    val builder =
      Retrofit.Builder()
        .baseUrl(context.getString(R.string.api_base_url))
        .addConverterFactory(
          GsonConverterFactory.create(
            GsonBuilder()
              .setDateFormat("yyyy-MM-dd'T'HH:mm:00ZZZZ")
              .registerTypeAdapter(
                Boolean::class.javaPrimitiveType,
                BooleanTypeAdapter()
              )
              .create()
          )
        )
        .addConverterFactory(
          GsonConverterFactory.create(
            GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:00ZZZZ").create()
          )
        )

    // Only true for both flags selects the secure client; createService(ctx, cls, false, true)
    // goes through PublicInterceptor.
    if (signBody && encodeSignatureQuery) {
      builder.client(secureClient)
    } else {
      builder.client(publicClient)
    }

    return builder.build()
  }

  /**
   * The lazy field calls this with the defaults, so SecureInterceptor always gets true for both
   * flags. Interceptors run in the order added on requests and in reverse on responses, so the
   * error interceptor sees responses first.
   */
  private fun constructSecureClient(
    signBody: Boolean = true,
    encodeSignatureQuery: Boolean = true
  ): OkHttpClient =
    OkHttpClient().newBuilder()
      .connectTimeout(120, TimeUnit.SECONDS)
      .readTimeout(120, TimeUnit.SECONDS)
      .writeTimeout(120, TimeUnit.SECONDS)
      .addInterceptor(DefaultInterceptor())
      .addInterceptor(
        SecureInterceptor(
          signBody = signBody,
          context = ApplicationPS.getInstance(),
          urlEncode = encodeSignatureQuery
        )
      )
      .addInterceptor(Common.getErrorInterceptor(ApplicationPS.getInstance()))
      .build()

  private fun constructPublicClient(): OkHttpClient =
    OkHttpClient().newBuilder()
      .connectTimeout(120, TimeUnit.SECONDS)
      .readTimeout(120, TimeUnit.SECONDS)
      .writeTimeout(120, TimeUnit.SECONDS)
      .addInterceptor(DefaultInterceptor())
      .addInterceptor(PublicInterceptor(ApplicationPS.getInstance()))
      .addInterceptor(Common.getErrorInterceptor(ApplicationPS.getInstance()))
      .build()

  /**
   * Number 1 and string "1" give true. Any other value falls through to asBoolean, which keeps
   * JSON booleans and parses text otherwise, so 0 or "yes" give false.
   */
  class BooleanTypeAdapter : JsonDeserializer<Boolean> {
    @Throws(JsonParseException::class)
    override fun deserialize(
      json: JsonElement,
      typeOfT: Type,
      context: JsonDeserializationContext
    ): Boolean =
      // "1" is read as true in addition to regular JSON booleans.
      if (json.asString.equals("1", true)) true else json.asBoolean
  }
}
