/*
 * Asks the version update service whether this app version needs updating and returns the answer
 * as LiveData. The call is queued asynchronously, so the returned MutableLiveData is empty at
 * first and is filled later by the callback. It sends the client id, the platform "android", the
 * version, the flag "true" and the stored "app_settings_id" preference.
 */
package com.tordeno.android.golfer.home

import androidx.lifecycle.MutableLiveData

import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.api.ApiManager
import com.tordeno.android.golfer.versionupdate.VersionUpdateResponse
import com.tordeno.android.golfer.versionupdate.VersionUpdateService
import com.tordeno.android.util.Resource
import com.tordeno.android.util.stringFromPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeRepository {
    fun checkAppVersion(clientId: String?, version: String?): MutableLiveData<Resource<VersionUpdateResponse>> {
        val data: MutableLiveData<Resource<VersionUpdateResponse>> = MutableLiveData()
        val service: VersionUpdateService = ApiManager.createService(
            ApplicationPS.sharedInstance, VersionUpdateService::class.java, true, true
        )
        val call: Call<VersionUpdateResponse> = service.checkAppVersion(
            clientId, "android", version, "true",
            stringFromPreferences("app_settings_id")
        )
        // The method returns before either callback runs, so observers must wait for the value
        // rather than read it at once.
        call.enqueue(object : Callback<VersionUpdateResponse> {
            override fun onResponse(call: Call<VersionUpdateResponse>, response: Response<VersionUpdateResponse>) {
                // A successful HTTP status with an empty body is treated as an error, the same as
                // a non-2xx response or a network failure.
                if (response.isSuccessful && response.body() != null) {
                    val version: VersionUpdateResponse = response.body()!!
                    data.setValue(Resource.success(version))
                } else {
                    data.setValue(Resource.error("Error", null))
                }
            }

            override fun onFailure(call: Call<VersionUpdateResponse>, t: Throwable) {
                val returnedError = "Error"
                data.setValue(Resource.error(returnedError, null))
            }
        })
        return data
    }
}
