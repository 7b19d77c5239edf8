/*
 * Holds membership card and wallet pass link state in two state flows that the screen observes.
 * Each fetch method launches a coroutine in viewModelScope, collects a repository flow, and writes
 * loading, error or success into its own flow. Cards get a QR barcode only when config carries an
 * identifier type, so config should be set before getMembershipCards runs.
 */
package com.tordeno.android.golfer.membershipcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.util.Common
import com.tordeno.android.util.Resource
import com.tordeno.android.util.getLocalizableString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class MembershipCardViewModel : ViewModel() {
    /**
     * Read when the cards arrive, not when the fetch starts; null means no barcodes are built.
     */
    var config: MembershipCardLauncherConfig? = null

    /**
     * Starts as loading so observers can show progress before the first fetch begins.
     */
    val membershipCardResource: MutableStateFlow<Resource<ArrayList<MembershipCard>>> = MutableStateFlow(Resource.loading(null, true))
    val passLinkResource: MutableStateFlow<Resource<String>> = MutableStateFlow(Resource.loading(null, true))

    private val repository: MembershipCardRepository = MembershipCardRepository(MembershipCardService.getInstance())

    fun getMembershipCards() {
        viewModelScope.launch {
            repository.getMembershipCards()
                .onStart { membershipCardResource.value = Resource.loading(null) }
                .catch { membershipCardResource.value = Resource.error("Sorry, could not retrieve your membership card(s) at this time.", null) }
                .collect {
                    // A null or empty list is published as an error, not as an empty success.
                    if (it.data.isNullOrEmpty()) {
                        membershipCardResource.value = Resource.error("Sorry, no membership card(s) can be found.", null)
                    } else {
                        val identifierType = config?.identifierType
                        if (identifierType != null) {
                            // One dimension sets both width and height, so the code is square; for
                            // example, 120.6 px rounds to 121 by 121.
                            val size: Float = ApplicationPS.getInstance().resources.getDimension(R.dimen.mc_qr_code_size)
                            // Each card is changed in place and then the same list is published; a
                            // card whose identifier is null or fails the validity check keeps its
                            // existing barcode.
                            it.data.forEach { card ->
                                card.getIdentifier(identifierType)?.let { identifier ->
                                    if (Common.isStringValid(identifier)) {
                                        card.barcode = MembershipCard.Barcode(
                                            identifier = identifier,
                                            identifierFormat = card.identifierFormat,
                                            format = BarcodeFormat.QR_CODE,
                                            width = size.roundToInt(),
                                            height = size.roundToInt(),
                                            isUppercased = !config?.lowercasedIdentifier!!
                                        )
                                    }
                                }
                            }
                        }

                        membershipCardResource.value = Resource.success(it.data)
                    }
                }
        }
    }

    /**
     * This parameter hides the config property; it is only the string handed to the repository.
     */
    fun getGooglePassUri(config: String) {
        viewModelScope.launch {
            repository.getGooglePassUri(config)
                .onStart { passLinkResource.value = Resource.loading(null) }
                .catch { passLinkResource.value = Resource.error(getLocalizableString(R.string.api_default_error_message), null) }
                .collect {
                    // An empty string fails the same way as null, with the wallet-specific
                    // message.
                    if (it.data.isNullOrEmpty()) {
                        passLinkResource.value = Resource.error(getLocalizableString(R.string.wallet_pass_retrieval_error), null)
                    } else {
                        passLinkResource.value = Resource.success(it.data!!)
                    }
                }
        }
    }
}
