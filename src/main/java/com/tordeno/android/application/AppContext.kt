/*
 * Holds the session state the server sends back (user info, notification counts, promotions,
 * client associations, guest info, debug permission and currency locale), merges new responses
 * into it and stores it as JSON in shared preferences. `update` copies each section the response
 * carries into this object and records which `Attributes` changed in `lastestUpdatedAttributes`.
 * It then calls `save`, which reads that list through `wasAttributeUpdated` to decide whether to
 * push group codes to `ApplicationPS`, so the list must be set before saving. `Request` builds the
 * `include` and `expand` query parameters that ask the server for chosen sections.
 */
package com.tordeno.android.application

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.tordeno.android.golfer.entities.enums.BadgeNotifierType
import com.tordeno.android.util.Common
import com.tordeno.android.util.SecurePreferences
import com.tordeno.android.util.isStringValid
import com.tordeno.android.widget.adapters.models.MenuSelectionItem
import java.math.BigDecimal

class AppContext {

    @SerializedName("userInfo")                 @JvmField var userInfo: UserInfo? = null
    @SerializedName("notificationCounts")       @JvmField var notificationCounts: NotificationCounts? = null
    @SerializedName("promoItems")               @JvmField var promoItems: ArrayList<PromotionalItem>? = null
    @SerializedName("clientAssociations")       @JvmField var clientAssociations: ArrayList<ClientAssociation>? = null
    @SerializedName("guestInfo")                @JvmField var guestInfo: GuestInfo? = null
    @SerializedName("allowDebugMode")            @JvmField var allowDebugMode: Boolean = false
    @SerializedName("currencyLocale")           @JvmField var currencyLocale: String? = null

    var lastestUpdatedAttributes: ArrayList<Attributes>? = null

    /**
     * Writes the whole object as JSON under `APP_CONTEXT_PREFERENCE_KEY` in the "mypreferences"
     * file, then copies the organization code into secure preferences when `Common.isStringValid`
     * accepts it. It refreshes `currentGolferGroups` only when the last recorded update includes
     * GROUPS or EVERYTHING, so calling `save` on its own reuses whatever attributes were recorded
     * before.
     */
    fun save(context: Context) {
        val preferences = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE)
        // `apply()` commits the edit in memory at once and writes it to disk in the background, so
        // this call does not block.
        preferences.edit().putString(APP_CONTEXT_PREFERENCE_KEY, Gson().toJson(this)).apply()
        userInfo?.let {
            if (Common.isStringValid(it.organizationCode)) {
                val secure = SecurePreferences(context, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true)
                it.organizationCode?.let { orgCode -> secure.put("organization_code", orgCode) }
            }

            if (wasAttributeUpdated(Attributes.GROUPS)) {
                ApplicationPS.getInstance().currentGolferGroups = it.getGroupCodes()
            }
        }

        // When the server no longer allows debug mode but the local "debug_mode_on" flag is still
        // set, `Common.toggleDebugMode` is called once to flip it.
        if (!allowDebugMode && preferences.getBoolean("debug_mode_on", false)) {
            Common.toggleDebugMode()
        }
    }

    /**
     * Merges only the sections that the response actually carries. A null response returns this
     * unchanged and saves nothing. Any non-null response still overwrites `allowDebugMode`,
     * records the changed attributes and saves, even when nothing else differs. Example: stored
     * counts {notifications=3, socialGroupMessages=0} and a response holding only those same
     * counts adds no attribute, but the object is still saved.
     */
    fun update(fromResponse: AppContext?): AppContext {
        fromResponse?.let {
            val attributes: ArrayList<Attributes> = ArrayList()

            it.userInfo?.let { updatedInfo ->
                val userGroups: () -> Unit = { updatedInfo.groups = userInfo?.groups }

                // GROUPS is recorded only when user info was already stored and the sorted,
                // comma-joined group codes differ. The very first user info to arrive records
                // USER_INFO but never GROUPS.
                if (updatedInfo.groups != null) {
                    userInfo?.let { currentInfo ->
                        val groupCodes = currentInfo.getGroupCodes()
                        if (groupCodes != updatedInfo.getGroupCodes()) {
                            attributes.add(Attributes.GROUPS)
                        }
                    }
                } else {
                    // Keep the groups already known when the response carries none
                    userGroups()
                }

                // The response replaces the stored user info as a whole, so favorite features
                // missing from the response are carried over from the stored copy first.
                if (updatedInfo.favoriteFeatures == null) {
                    updatedInfo.favoriteFeatures = userInfo?.favoriteFeatures
                }

                userInfo = updatedInfo
                // USER_INFO is recorded whenever the response carries user info, even if every
                // field is identical.
                attributes.add(Attributes.USER_INFO)
            }

            // Counts are replaced only when none are stored yet or when either of the two numbers
            // differs.
            it.notificationCounts?.let { updatedNotificationCounts ->
                if ((notificationCounts == null) ||
                    (updatedNotificationCounts.notifications != notificationCounts?.notifications) ||
                    (updatedNotificationCounts.socialGroupMessages != notificationCounts?.socialGroupMessages)) {
                    notificationCounts = updatedNotificationCounts
                    attributes.add(Attributes.NOTIFICATION_COUNTS)
                }
            }

            // Promotions, guest info and associations are replaced as a whole whenever present,
            // and always record their attribute, even for an equal or empty list.
            it.promoItems?.let { updatedPromoItems ->
                promoItems = updatedPromoItems
                attributes.add(Attributes.PROMOS)
            }

            it.guestInfo?.let { updatedGuestInfo ->
                guestInfo = updatedGuestInfo
                attributes.add(Attributes.GUEST_INFO)
            }

            it.clientAssociations?.let { updatedAssociations ->
                clientAssociations = updatedAssociations
                attributes.add(Attributes.CLIENT_ASSOCIATIONS)
            }

            // Taken from every response without a null check. A response that omits the field
            // leaves the default-constructed value false.
            allowDebugMode = it.allowDebugMode

            it.currencyLocale?.let { updatedCurrencyLocale -> currencyLocale = updatedCurrencyLocale }

            // Must run before `save` so that `wasAttributeUpdated(GROUPS)` inside `save` sees this
            // call's changes.
            updateLatestUpdatedAttributes(attributes)
            save(ApplicationPS.getInstance() as Context)
        }
        return this
    }

    fun updateLatestUpdatedAttributes(attributes: java.util.ArrayList<Attributes>) {
        lastestUpdatedAttributes = attributes
    }

    /**
     * Adds up the counters whose badge types are in the set. An empty set or missing counts gives
     * 0. Example: counts {notifications=2, socialGroupMessages=5} with both types in the set gives
     * 7, and with only NOTIFICATIONS gives 2.
     */
    fun getNotificationCount(notifierTypeSet: Set<BadgeNotifierType>): Int {
        return notificationCounts?.let {
            var count: Int = 0
            if (notifierTypeSet.contains(BadgeNotifierType.SOCIAL_GROUPS)) {
                count += it.socialGroupMessages
            }
            if (notifierTypeSet.contains(BadgeNotifierType.NOTIFICATIONS)) {
                count += it.notifications
            }
            // This `return` leaves `getNotificationCount` itself, not just the `let` block, so the
            // `?: 0` applies only when `notificationCounts` is null.
            return count
        } ?: 0
    }

    /**
     * Wraps a single badge type in a one-element set so both overloads share the same summing
     * logic.
     */
    fun getNotificationCount(notifierType: BadgeNotifierType): Int {
        val notifierTypeSet: MutableSet<BadgeNotifierType> = HashSet()
        notifierTypeSet.add(notifierType)
        return getNotificationCount(notifierTypeSet)
    }

    /**
     * EVERYTHING counts as a match for any attribute. Returns false before any update has been
     * recorded. `update` itself never adds EVERYTHING.
     */
    fun wasAttributeUpdated(attribute: Attributes): Boolean {
        lastestUpdatedAttributes?.let {
            if (it.contains(attribute) || it.contains(Attributes.EVERYTHING)) {
                return true
            }
        }
        return false
    }

    class UserInfo {
        @SerializedName("externalId")           var externalId: String? = null
        @SerializedName("memberNumber")         var memberNumber: String? = null
        @SerializedName("avatarPath")           @JvmField var avatarPath: String? = null
        @SerializedName("organizationCode")     @JvmField var organizationCode: String? = null
        @SerializedName("organizationId")       var organizationId: String? = null
        @SerializedName("username")             @JvmField var username: String? = null
        @SerializedName("firstName")            @JvmField var firstName: String? = null
        @SerializedName("lastName")             @JvmField var lastName: String? = null
        @SerializedName("groups")               @JvmField var groups: ArrayList<Group>? = null
        @SerializedName("favoriteFeatures")     var favoriteFeatures: ArrayList<String>? = null

        class Group {
            @SerializedName("groupCode")        var groupCode: String? = null
            @SerializedName("groupName")        var name: String? = null
            @SerializedName("groupDescription") var description: String? = null
            @SerializedName("fBDiscount")       var discount: BigDecimal? = null
        }

        /**
         * Builds a comparable key from the group codes. Any group whose code equals
         * `organizationCode`, ignoring case, is replaced by
         * `ApplicationPS.currentOrganizationCode`, or by "" when that code is not valid. Example:
         * codes [B, ORG, A] with `organizationCode` "org" and a current code "X" become [B, X, A],
         * then "A,B,X". Null or empty groups give "".
         */
        fun getGroupCodes(): String {
            val groupCodes: ArrayList<String?> = ArrayList()
            groups?.let {
                if (it.size > 0) {
                    for (group in it) {
                        groupCodes.add(if (group.groupCode.equals(organizationCode, true)) {
                            if (ApplicationPS.getInstance().currentOrganizationCode.isStringValid()) {
                                ApplicationPS.getInstance().currentOrganizationCode
                            } else {
                                ""
                            }
                        } else {
                            group.groupCode
                        })
                    }
                }
            }
            // Sorting makes the key independent of the order the server lists groups in, so
            // `update` does not report a change for a mere reordering.
            if (groupCodes.size > 1) {
                groupCodes.sortBy { it }
            }
            return TextUtils.join(",", groupCodes)
        }
    }

    class NotificationCounts {
        @SerializedName("notifications")            @JvmField var notifications: Int = 0
        @SerializedName("socialGroupMessages")      var socialGroupMessages: Int = 0
    }

    class PromotionalItem {
        @SerializedName("id")                       @JvmField var id: Int = 0
        @SerializedName("title")                    @JvmField var title: String? = null
        @SerializedName("detail")                   @JvmField var detail: String? = null
        @SerializedName("artwork")                  @JvmField var artwork: String? = null
        @SerializedName("type")                     @JvmField var type: ItemType? = null

        enum class ItemType {
            @SerializedName("newsfeed")             NEWSFEED,
            @SerializedName("announcement")         ANNOUNCEMENT,
        }
    }

    /**
     * A client club offered as a menu choice. `name` comes from `clientName`, and both
     * `isSelected` and `showButton` follow `isHomeClient`.
     */
    class ClientAssociation: Parcelable, MenuSelectionItem {
        companion object {
            @JvmField val CREATOR = object: Parcelable.Creator<ClientAssociation> {
                override fun createFromParcel(`in`: Parcel): ClientAssociation {
                    // Parcelling writes only a marker int. This reads it back and returns an
                    // instance with default field values, so no field is carried through a Parcel.
                    `in`.readInt()
                    return ClientAssociation()
                }
                override fun newArray(size: Int): Array<ClientAssociation?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @SerializedName("clientId")                 @JvmField var clientId: Int = 0
        @SerializedName("golferId")                 var golferId: Int = 0
        @SerializedName("clientAssociationId")      var clientAssociationId: Int = 0
        @SerializedName("clientName")               var clientName: String? = null
        @SerializedName("bannerImageUrl")           var bannerImageUrl: String? = null
        @SerializedName("isDefault")                var isDefault: Boolean = false
        @SerializedName("isHomeClient")             @JvmField var isHomeClient: Boolean = false

        constructor()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override val name: String?
            get() = clientName

        /**
         * The `!!` throws `NullPointerException` when the JSON had no `bannerImageUrl`.
         */
        override val backgroundImageUrl: String
            get() = bannerImageUrl!!

        override val isSelected: Boolean
            get() = isHomeClient

        override fun selectedButtonTitle(): String = "My Home Club"

        override fun defaultButtonTitle(): String = "Set as My Home Club"

        override fun showButton(): Boolean = isHomeClient
    }

    class GuestInfo: Parcelable {
        companion object {
            @JvmField val CREATOR = object: Parcelable.Creator<GuestInfo> {
                override fun createFromParcel(`in`: Parcel): GuestInfo {
                    `in`.readInt()
                    return GuestInfo()
                }
                override fun newArray(size: Int): Array<GuestInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @SerializedName("guestId")                  @JvmField var id: Int = 0
        @SerializedName("status")                   @JvmField var status: GuestStatus? = null
        @SerializedName("active")                   var isActive: Boolean = false
        /**
         * Held in epoch seconds, since `hasUpcomingVisit` compares it against the current time
         * divided by 1000.
         */
        @SerializedName("guestVisitStartsAt")       @JvmField var startsAt: Int = 0
        @SerializedName("guestVisitEndsAt")         @JvmField var endsAt: Int = 0
        @SerializedName("canRequestAccess")         @JvmField var canRequestAccess: Boolean = false
        @SerializedName("preAccess")                var preAccess: String? = null
        @SerializedName("access")                   var access: String? = null
        @SerializedName("postAccess")               var postAccess: String? = null
        @SerializedName("noAccess")                 @JvmField var noAccess: String? = null

        enum class GuestStatus {
            @SerializedName("upcoming")             UPCOMING,
            @SerializedName("pre_access")           PRE_ACCESS,
            @SerializedName("active")               ACTIVE,
            @SerializedName("post_access")          POST_ACCESS,
            @SerializedName("expired")              EXPIRED,
        }

        constructor()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Picks the access text that matches the current phase. UPCOMING, EXPIRED and a null
         * status all give null.
         */
        fun getAccessConfig(): String? {
            return when (status) {
                GuestStatus.PRE_ACCESS -> preAccess
                GuestStatus.ACTIVE -> access
                GuestStatus.POST_ACCESS -> postAccess
                else -> return null
            }
        }

        /**
         * Returns the given action when `Common.isStringValid` accepts it. Otherwise it returns ""
         * for POST_ACCESS and "forcechangepass" for every other status, null included.
         */
        fun getPromptAction(action: String): String {
            return if (Common.isStringValid(action)) {
                action
            } else {
                if (status == GuestStatus.POST_ACCESS) {
                    ""
                } else {
                    "forcechangepass"
                }
            }
        }

        fun hasUpcomingVisit(): Boolean {
            // The comparison is strict, so a visit that starts in the current second is not
            // upcoming.
            return startsAt > (System.currentTimeMillis() / 1000).toInt()
        }
    }

    /**
     * Describes which sections to request. Each non-null section object, or each true flag, adds
     * one `include` entry, and the section objects' flags add `expand` entries.
     */
    class Request {
        var userInfo: UserInfo? = null
        var notificationCounts: NotificationCounts? = null
        var guestInfo: GuestInfo? = null
        var includePromoItems: Boolean = false
        var includeClientAssociations: Boolean = false

        companion object {
            @JvmStatic
            fun everything(): Request {
                return Request().apply {
                    userInfo = UserInfo()
                    notificationCounts = NotificationCounts()
                    guestInfo = GuestInfo()
                    includePromoItems = true
                    includeClientAssociations = true
                }
            }

            @JvmStatic
            fun userGroups(): Request {
                return Request().apply {
                    userInfo = UserInfo().apply {
                        expandFeatureFavorites = false
                    }
                }
            }

            @JvmStatic
            fun notifications(): Request {
                return Request().apply {
                    notificationCounts = NotificationCounts()
                }
            }

            @JvmStatic
            fun clientAssociations(): Request {
                return Request().apply {
                    includeClientAssociations = true
                }
            }
        }

        /**
         * Joins each list into a comma-separated value by removing the brackets and spaces from
         * `ArrayList.toString`. For `everything()` this gives `include`
         * "user,notificationCounts,guest,promoItems,clientAssociations" and `expand`
         * "user.groups,user.favoriteFeatures,notificationCounts.socialGroupMessages". An empty
         * list leaves its key out, so a bare `Request()` gives an empty map.
         */
        fun queryParams(): Map<String, String> {
            val include: ArrayList<String> = ArrayList()
            val expand: ArrayList<String> = ArrayList()

            userInfo?.let {
                include.add("user")
                if (it.expandGroups) {
                    expand.add("user.groups")
                }
                if (it.expandFeatureFavorites) {
                    expand.add("user.favoriteFeatures")
                }
            }

            notificationCounts?.let {
                include.add("notificationCounts")
                if (it.expandSocialGroupMessages) {
                    expand.add("notificationCounts.socialGroupMessages")
                }
            }

            guestInfo?.let {
                include.add("guest")
            }

            if (includePromoItems) {
                include.add("promoItems")
            }

            if (includeClientAssociations) {
                include.add("clientAssociations")
            }

            val queryParams: MutableMap<String, String> = HashMap()
            if (include.size > 0) {
                // Stripping spaces also strips any spaces inside the entries themselves. None of
                // the entries built above contain spaces, so nothing is lost.
                queryParams["include"] = include.toString().replace("[", "").replace("]", "").replace(" ", "")
            }
            if (expand.size > 0) {
                queryParams["expand"] = expand.toString().replace("[", "").replace("]", "").replace(" ", "")
            }
            return queryParams
        }

        /**
         * Expansion switches for the user section. Both default to true, so a plain instance
         * expands groups and favorite features.
         */
        class UserInfo {
             var expandGroups: Boolean = true
             var expandFeatureFavorites: Boolean = true
        }

        class NotificationCounts {
             var expandSocialGroupMessages: Boolean = true
        }

        /**
         * Pairs each wire string with `isAction`. The four entries from LAUNCHED onward are marked
         * as actions, and the first four are not.
         */
        enum class Type(val value: String, val isAction: Boolean) {
            EVERYTHING("everything", false),
            GROUP("group", false),
            NOTIFICATION("notification", false),
            CLIENT_ASSOCIATIONS("client_associations", false),
            LAUNCHED("launched", true),
            RETURNED_FROM_BACKGROUND("returnedFromBackground", true),
            USER_GROUPS_UPDATED("userGroupsUpdated", true),
            PROFILE_UPDATED("profileUpdated", true);
        }
    }

    /**
     * Change tags that `update` records and that `wasAttributeUpdated` checks. EVERYTHING is
     * treated as a wildcard that matches any tag.
     */
    enum class Attributes {
        EVERYTHING,
        USER_INFO,
        GROUPS,
        NOTIFICATION_COUNTS,
        PROMOS,
        GUEST_INFO,
        CLIENT_ASSOCIATIONS,
    }

    companion object {
        /**
         * Shared-preferences key under which `save` stores the JSON form of this object.
         */
        const val APP_CONTEXT_PREFERENCE_KEY = "app_context"
    }
}
