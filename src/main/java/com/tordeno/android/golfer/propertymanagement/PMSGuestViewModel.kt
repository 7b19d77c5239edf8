/*
 * setLookupResponse stores the lookup result and the system name and shows the first step.
 * updateModules pushes or pops steps on the modules stack. registerGuest checks the step on screen
 * and, while steps remain, shows the next one. Only after the last step does it post every filled
 * field, then publishes the account in golfer or a message in errorMessage.
 */
package com.tordeno.android.golfer.propertymanagement

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.propertymanagement.models.PMSGuest
import com.tordeno.android.golfer.propertymanagement.models.PMSLookupResponse
import com.tordeno.android.golfer.propertymanagement.models.PMSModule
import com.tordeno.android.golfer.propertymanagement.models.PMSRegistrationRequest
import com.tordeno.android.util.Common
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Walks a rental guest through the registration steps of the reservation found at sign-in, then
 * registers the guest and hands back the account to sign in with.
 */
class PMSGuestViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    /** The steps shown so far; the last one is on screen. */
    val modules = MutableLiveData<List<PMSModule>>()
    val golfer = MutableLiveData<PMSGuest>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Kept for registerGuest, which reads the full step list and the reservation number from it.
     */
    private var lookupResponse: PMSLookupResponse? = null
    private var managementSystem: String = ""

    fun setLookupResponse(response: PMSLookupResponse, managementSystem: String) {
        lookupResponse = response
        this.managementSystem = managementSystem
        // With no steps, modules stays unset, so updateModules and registerGuest do nothing.
        val first = response.modules?.firstOrNull() ?: return
        modules.value = listOf(first)
    }

    /**
     * With a module, moves on to it; with null, goes back one step.
     */
    fun updateModules(module: PMSModule?) {
        val shown = modules.value ?: return
        // Going back never removes the first step, so with one step shown, null changes nothing.
        if (module != null) {
            modules.value = shown + module
        } else if (shown.size > 1) {
            modules.value = shown.dropLast(1)
        }
    }

    fun registerGuest(context: Context) {
        val shown = modules.value ?: return
        // Only the step on screen is checked. Its first required field that Common.isStringValid
        // rejects stops the flow with an error naming that field.
        val missing = shown.last().fields?.firstOrNull { it.required && !Common.isStringValid(it.fieldValue) }
        if (missing != null) {
            errorMessage.value = context.getString(R.string.pms_field_required_message, missing.getFieldTitle(context))
            return
        }
        val all = lookupResponse?.modules ?: return
        // Steps are pushed in lookup order, so the count shown is the index of the next one; with
        // 3 steps and 2 shown, all[2] is pushed.
        if (shown.size < all.size) {
            updateModules(all[shown.size])
            return
        }

        val answers = HashMap<String, String>()
        // Fields with a null value are left out, and a key that appears twice keeps the value from
        // the later step.
        all.forEach { module -> module.fields?.forEach { field -> field.fieldValue?.let { answers[field.key] = it } } }
        loading.value = true
        Common.getRetrofit(context).create(PropertyManagementService::class.java)
            .registerGuest(Common.getClientID(context), managementSystem, PMSRegistrationRequest(lookupResponse?.reservationNumber, answers))
            .enqueue(object : Callback<PMSGuest> {
                override fun onResponse(call: Call<PMSGuest>, response: Response<PMSGuest>) {
                    loading.value = false
                    val guest = response.body()
                    // Success needs a 2xx status, a body, and no valid error message inside that
                    // body.
                    if (response.isSuccessful && guest != null && !Common.isStringValid(guest.errorMessage)) {
                        golfer.value = guest
                    } else {
                        errorMessage.value = guest?.errorMessage ?: context.getString(R.string.pms_lookup_error_message)
                    }
                }

                override fun onFailure(call: Call<PMSGuest>, t: Throwable) {
                    loading.value = false
                    errorMessage.value = context.getString(R.string.pms_lookup_error_message)
                }
            })
    }
}
