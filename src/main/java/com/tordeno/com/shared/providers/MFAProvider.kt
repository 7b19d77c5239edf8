/*
 * Drives a multi-factor sign-in step. It holds the login credentials and the available factor
 * options, and tracks which option is selected. For that option it asks the repository to send a
 * code, then submits the entered code. A successful submit hands back the returned user encoded as
 * JSON. An option must be selected, at construction or through selectedOptionAt, before
 * requestCode does anything.
 */
package com.tordeno.com.shared.providers

import com.tordeno.com.shared.api.ApiStatus
import com.tordeno.com.shared.entities.mfa.MFAOption
import com.tordeno.com.shared.entities.user.User
import com.tordeno.com.shared.repositories.auth.MFARepository
import com.tordeno.com.shared.repositories.auth.MFARepositoryInterface

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

data class MFAProvider(
    val clientId: Int,
    val userId: Int,
    val userName: String,
    val password: String,
    val options: List<MFAOption>,
    private val repository: MFARepositoryInterface = MFARepository(),
) {
    var selectedOption: MFAOption? = null
        private set
    var authCode: String? = null

    /**
     * Exactly one option is preselected; with none or several, the caller must choose one.
     */
    init {
        if (options.isNotEmpty() && options.size == 1) {
            selectedOption = options[0]
        }
    }

    constructor(
        clientId: Int,
        userId: Int,
        userName: String,
        password: String,
        optionJsonString: String
    ) : this(
        clientId = clientId,
        userId = userId,
        userName = userName,
        password = password,
        // Invalid JSON yields no options
        options = try {
            Json.decodeFromString(ListSerializer(MFAOption.serializer()), optionJsonString)
        } catch (e: Exception) {
            listOf()
        },
    )

    fun areOptionsAvailable(): Boolean {
        return options.isNotEmpty()
    }

    fun selectedOptionAt(index: Int?) {
        // A null or out-of-range index clears the selection rather than keeping the old one.
        selectedOption = if (index == null) null else options.getOrNull(index)
    }

    fun requestCode() {
        // Without a selection no request is made and no result is reported.
        selectedOption?.let { option ->
            repository.requestCode(userId, option)
        }
    }

    fun submitCode(
        code: String,
        completion: (apiStatus: ApiStatus, userJson: String?) -> Unit
    ) {
        // If nothing is selected, the factor type is sent as an empty string.
        repository.submitCode(
            email = userName,
            password = password,
            clientId = clientId,
            mfaType = selectedOption?.type?.value ?: "",
            mfaCode = code
        ) { apiStatus, user ->
            try {
                if (apiStatus.isSuccessful && user != null) {
                    val userJsonString = Json.encodeToString(User.serializer(), user)
                    completion(apiStatus, userJsonString)
                } else {
                    completion(apiStatus, null)
                }
            } catch (e: Exception) {
                // A failure while encoding the user is reported as an error with no JSON.
                completion(ApiStatus.error("Invalid user"), null)
            }
        }
    }
}
