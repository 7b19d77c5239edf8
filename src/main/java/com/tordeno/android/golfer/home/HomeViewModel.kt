/*
 * Holds the home screen's state as LiveData for the UI to observe. refreshConfigs reloads the
 * home, menu and tab bar configurations and rebuilds the tab bar items from the loaded tab bar
 * configuration and the application's tab bar details. One quick action slot is shared: both
 * weather forecast results and notification counts write to it, so the latest write wins. The app
 * version check reads the installed version name and hands it to HomeRepository, returning that
 * repository's LiveData.
 */
package com.tordeno.android.golfer.home

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.entities.ExecutableAction
import com.tordeno.android.golfer.entities.enums.BadgeNotifierType
import com.tordeno.android.golfer.home.models.HomeConfiguration
import com.tordeno.android.golfer.home.models.HomeQuickAction
import com.tordeno.android.golfer.menu.mainmenu.Menu
import com.tordeno.android.golfer.menu.mainmenu.MenuConfiguration
import com.tordeno.android.golfer.mobilekeys.MobileKeysManager
import com.tordeno.android.golfer.tabbar.TabBarConfiguration
import com.tordeno.android.golfer.tabbar.TabBarMenuItem
import com.tordeno.android.golfer.versionupdate.VersionUpdateResponse
import com.tordeno.android.golfer.weather.Weather
import com.tordeno.android.golfer.weather.WeatherService
import com.tordeno.android.golfer.weather.WeatherUtils
import com.tordeno.android.util.Common
import com.tordeno.android.util.Resource
import com.tordeno.android.util.SecurePreferences
import com.tordeno.android.util.StringUtil
import com.tordeno.android.util.applicationContext
import com.tordeno.android.util.getLocalizableString

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * These fixed ids mark the home and menu tabs. Action tabs get ids equal to their list
         * position, at most 4 given the tab cap, so they do not collide with these.
         */
        const val HOME_TAB_BAR_ITEM_ID = 101
        const val MENU_TAB_BAR_ITEM_ID = 102
    }

    /**
     * Stays empty until refreshConfigs runs, so the getter below returns null before that.
     */
    @JvmField val homeConfigurationMLD = MutableLiveData<HomeConfiguration>()
    val homeConfiguration: HomeConfiguration?
        get() = homeConfigurationMLD.value

    @JvmField val homeButtonsExecutableActionsMLD =
        MutableLiveData<ArrayList<ExecutableAction>>()

    @JvmField val tabBarConfigurationMLD = MutableLiveData<TabBarConfiguration>()
    private val tabBarConfiguration: TabBarConfiguration?
        get() = tabBarConfigurationMLD.value
    @JvmField val tabBarMenuItemsMLD = MutableLiveData<ArrayList<TabBarMenuItem>>()
    /**
     * Returns null, not an empty list, when the items are unset or empty.
     */
    val tabBarMenuItems: ArrayList<TabBarMenuItem>?
        get() {
            if (tabBarMenuItemsMLD == null || tabBarMenuItemsMLD.value == null || tabBarMenuItemsMLD.value?.size!! <= 0) {
                return null
            }
            return tabBarMenuItemsMLD.value
        }

    /**
     * Shared by updateWeather and updateNotification. Each call replaces the whole quick action.
     */
    val quickActionMLD = MutableLiveData<HomeQuickAction>()
    @JvmField var weather: Weather? = null
    private var weatherService: WeatherService? = null
    private var _preferences: SecurePreferences? = null
    /**
     * Built once on first access and reused afterwards.
     */
    val preferences: SecurePreferences
        get() {
            if (_preferences == null) {
                _preferences = SecurePreferences(
                    ApplicationPS.getInstance() as Context,
                    "secure-preferences",
                    "SECURE_PREFERENCES_KEY_PLACEHOLDER",
                    true
                )
            }
            return _preferences as SecurePreferences
        }

    /**
     * Reads tabBarConfiguration through its LiveData, so it yields an empty list unless
     * tabBarConfigurationMLD was set first. The list starts with the home tab, then adds
     * permissioned actions up to a cap, and ends with the menu tab unless that tab is hidden.
     */
    private fun createTabBarMenuItems(): ArrayList<TabBarMenuItem> {
        val tabBarMenuItems = ArrayList<TabBarMenuItem>()
        if (tabBarConfiguration == null) {
            return tabBarMenuItems
        }
        tabBarMenuItems.add(
            TabBarMenuItem.TabBarMenuItemBuilder()
                .setGroupId(0)
                .setItemId(HOME_TAB_BAR_ITEM_ID)
                .setOrder(0)
                .setTitle(getLocalizableString(R.string.home))
                .setIconResourceId(
                    Common.getImageResource(
                        applicationContext,
                        tabBarConfiguration!!.homeIcon
                    )
                )
                .createTabBarMenuItem()
        )
        val executableActions: Collection<ExecutableAction> =
            ApplicationPS.sharedInstance.tabBarDetails
        val tabElementsCount = executableActions.size
        // Example: with 6 actions and the menu shown, the cap is min(6, 3) = 3, giving home plus 3
        // actions plus menu, 5 tabs in all. With the menu hidden the cap is 4, giving home plus 4
        // actions.
        val numTabsToBlock = tabElementsCount.coerceAtMost(if (tabBarConfiguration!!.hideMenuTab) 4 else 3)
        var index = 0
        // Non-permissioned actions are skipped and do not count toward the cap. Once index reaches
        // the cap, every later action is skipped.
        for (action in executableActions) {
            if (action.isPermissioned && index != numTabsToBlock) {
                val badgeNotifierTypes: MutableSet<BadgeNotifierType> = HashSet()
                // A valid action string contributes at most its own badge type. Without one, the
                // badge types of the sub-actions are gathered instead. Unsupported types are
                // dropped, and the set merges duplicates.
                if (StringUtil.isStringValid(action.action)) {
                    if (BadgeNotifierType.valueFromString(action.action) != BadgeNotifierType.NOT_SUPPORTED) {
                        val badgeNotifierType: BadgeNotifierType =
                            BadgeNotifierType.valueFromString(action.action)
                        badgeNotifierTypes.add(badgeNotifierType)
                    }
                } else {
                    if (action.subDetails != null && action.subDetails.size > 0) {
                        for (subAction in action.subDetails) {
                            if (BadgeNotifierType.valueFromString(subAction.action) != BadgeNotifierType.NOT_SUPPORTED) {
                                val badgeNotifierType: BadgeNotifierType =
                                    BadgeNotifierType.valueFromString(subAction.action)
                                badgeNotifierTypes.add(badgeNotifierType)
                            }
                        }
                    }
                }
                val selectedAction: ExecutableAction? = action
                if (selectedAction != null) {
                    // The item id is the list size before adding, so the first action gets 1
                    // because the home tab already sits at 0.
                    val tabBarMenuItemBuilder =
                        TabBarMenuItem.TabBarMenuItemBuilder()
                            .setItemId(tabBarMenuItems.size)
                            .setGroupId(0)
                            .setOrder(0)
                            .setTitle(action.title)
                            .setExecutableAction(action)
                            .setBadgeNotifiers(badgeNotifierTypes)
                    var resId = 0
                    if (StringUtil.isStringValid(action.iconName)) {
                        resId = Common.getImageResource(
                            applicationContext,
                            action.iconName
                        )
                    }
                    // The icon is set only when a positive resource id was found. Otherwise the
                    // builder keeps whatever icon it defaults to.
                    if (resId > 0) {
                        tabBarMenuItemBuilder.setIconResourceId(resId)
                    }
                    val tabBarMenuItem = tabBarMenuItemBuilder.createTabBarMenuItem()
                    tabBarMenuItems.add(tabBarMenuItem)
                    index++
                }
            }
        }
        if (!tabBarConfiguration!!.hideMenuTab) {
            val menuItem = TabBarMenuItem.TabBarMenuItemBuilder()
                .setGroupId(0)
                .setItemId(MENU_TAB_BAR_ITEM_ID)
                .setOrder(0)
                .setTitle(getLocalizableString(R.string.menu))
                .setIconResourceId(R.drawable.ic_menu)
                .createTabBarMenuItem()
            tabBarMenuItems.add(menuItem)
        }
        return tabBarMenuItems
    }

    /**
     * If the weather has no current data, the text is built from a null temperature and the icon
     * name is null.
     */
    internal fun updateWeather(context: Context, weather: Weather) {
        this.weather = weather
        val quickAction = HomeQuickAction()
        quickAction.text = WeatherUtils.getTemperatureString(
            context,
            weather.currently?.temperature
        )
        quickAction.iconResourceName = weather.currently?.icon
        quickActionMLD.setValue(quickAction)
    }

    fun needsBluetoothPermissions() = MobileKeysManager.mobileKeysEnabled()

    fun refreshConfigs() {
        _menuConfiguration = MenuConfiguration.tryFromConfig()
        menu = Menu.tryFromConfig()
        menuMLD.setValue(this.menu)

        homeConfigurationMLD.setValue(HomeConfiguration.tryFromConfig())
        homeButtonsExecutableActionsMLD.setValue(ApplicationPS.getInstance().getHomeDetails())

        // The tab bar configuration must be set before createTabBarMenuItems runs, because that
        // method reads it back from this LiveData.
        tabBarConfigurationMLD.setValue(TabBarConfiguration.tryFromConfig())
        tabBarMenuItemsMLD.setValue(this.createTabBarMenuItems())
    }

    private var _menuConfiguration: MenuConfiguration? = null
    /**
     * Loads lazily unless refreshConfigs has already filled it. If tryFromConfig yields null, the
     * !! throws a NullPointerException.
     */
    fun getMenuConfiguration(): MenuConfiguration {
        if (_menuConfiguration == null) {
            _menuConfiguration = MenuConfiguration.tryFromConfig()
        }
        return _menuConfiguration!!
    }

    private var menu: Menu? = null
    @JvmField val menuMLD = MutableLiveData<Menu>()

    fun updateNotification(notificationCount: Int) {
        val quickAction = HomeQuickAction()
        quickAction.iconResourceName = "notifications"
        // Examples: 150 shows "99+", 7 shows "7", and 0 clears the text to null while keeping the
        // notifications icon.
        if (notificationCount > 99) {
            quickAction.text = "99+"
        } else {
            quickAction.text =
                if (notificationCount == 0)
                    null
                else
                    notificationCount.toString()
        }
        quickActionMLD.setValue(quickAction)
    }

    fun fetchWeatherForecast(
        context: Context,
        latitude: String,
        longitude: String,
        unit: String
    ) {
        if (weatherService == null) {
            weatherService = WeatherService()
        }
        // The coroutine runs in viewModelScope and is cancelled when the ViewModel is cleared.
        // Errors in the flow are only printed. Results without data are ignored, so the quick
        // action changes only on a forecast that carries data.
        viewModelScope.launch {
            weatherService!!.getForecast(
                latitude,
                longitude,
                WeatherUtils.finalizeUnits(unit)
            )
                .catch { e: Throwable -> e.printStackTrace() }
                .collect { result: Resource<Weather> ->
                    result.data?.run { updateWeather(context, this) }
                }
        }
    }

    /**
     * Created eagerly. The getter rebuilds it only if the field becomes null.
     */
    private var _repository: HomeRepository? = HomeRepository()
    private val repository: HomeRepository
        get() {
            if (_repository == null) _repository =
                HomeRepository()
            return _repository as HomeRepository
        }

    fun checkAppVersion(): LiveData<Resource<VersionUpdateResponse>> {
        // If the package cannot be found, the version falls back to "0.0.0".
        val version = try {
            ApplicationPS.getInstance().packageManager.getPackageInfo(
                ApplicationPS.getInstance().packageName, 0
            ).versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "0.0.0"
        }
        val versionRepository = repository
        val clientID = Common.getClientID(ApplicationPS.getInstance() as Context)
        // Only the first space-separated token is sent. For example, "2.3.1 beta" becomes "2.3.1".
        val versionList = version.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return versionRepository.checkAppVersion(clientID, versionList[0])
    }
}
