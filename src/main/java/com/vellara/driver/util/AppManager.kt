/*
 * Tracks the app's live activities and whether the app is in the foreground. It does this by
 * registering itself for activity lifecycle callbacks once init is called with the Application.
 * Creating an activity adds it to activityList and destroying it removes it, so the list runs from
 * oldest to newest and topActivity is its last entry. addActivity, removeActivity and the finish
 * helpers change the list while holding a lock on the AppManager class object. Start and stop
 * events keep a count of started activities, and when that count crosses between zero and one, the
 * background flag flips and is pushed to DriverManager and DriverServiceManager.
 */
package com.vellara.driver.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.ui.MainActivity
import com.vellara.driver.ui.ProcessOrderActivity
import com.orhanobut.logger.Logger

class AppManager : Application.ActivityLifecycleCallbacks {
    val activityList: MutableList<Activity> = ArrayList()
    var currentActivity: Activity? = null
    /**
     * Starts as true so that the first activity to start counts as a move to the foreground and
     * publishes false.
     */
    private var isAppInBackground = true
    private var countActivity = 0

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Gives the most recently created activity still in the list, or null with a debug log when
     * the list is empty; e.g. if MainActivity and then ProcessOrderActivity are created, it is
     * ProcessOrderActivity.
     */
    val topActivity: Activity?
        get() {
        if (activityList.isEmpty()) {
            Logger.t("AppManager").d("mActivityList == null when getTopActivity()")
            return null
        }
        return activityList[activityList.size - 1]
    }

    fun addActivity(activity: Activity) {
        synchronized(AppManager::class.java) {
            val activityList = this.activityList
            // A second onActivityCreated for the same instance does not add a duplicate entry.
            if (!activityList.contains(activity)) {
                activityList.add(activity)
            }
        }
    }

    fun removeActivity(activity: Activity) {
        if (activityList.isEmpty()) {
            Logger.t("AppManager").d("mActivityList == null when removeActivity(Activity)")
            return
        }
        synchronized(AppManager::class.java) { activityList.remove(activity) }
    }

    fun finishOthersActivity() {
        if (activityList.isEmpty()) {
            Logger.t("AppManager").d("mActivityList == null when removeActivity(Activity)")
            return
        }
        synchronized(AppManager::class.java) {
            val activities: MutableList<Activity> = ArrayList()
            for (activity in activityList) {
                try {
                    // This is an exact class match, so a subclass of MainActivity is finished too;
                    // finished activities are collected and removed only after the loop, because
                    // removing from the list while iterating it would throw
                    // ConcurrentModificationException.
                    if (activity.javaClass != MainActivity::class.java) {
                        activity.finish()
                        activities.add(activity)
                    }
                } catch (e: Exception) {
                    // A failure is printed and the loop carries on, and the failed activity stays
                    // in the list.
                    println(e)
                }
            }

            activityList.removeAll(activities)
        }
    }

    fun findActivity(cls: Class<*>): Activity? {
        return activityList.firstOrNull { it.javaClass == cls }
    }

    fun finishAllActivity() {
        synchronized(AppManager::class.java) {
            for (activity in activityList) {
                activity.finish()
            }
            // The list is cleared at once, so when the later onActivityDestroyed calls reach
            // removeActivity they find it empty and return early.
            activityList.clear()
        }
    }

    fun finishActivityNotProcess() {
        if (activityList.isEmpty()) {
            Logger.t("AppManager").d("mActivityList == null when removeActivity(Activity)")
            return
        }

        synchronized(AppManager::class.java) {
            val activities: MutableList<Activity> = ArrayList()
            for (activity in activityList) {
                try {
                    // MainActivity and ProcessOrderActivity survive, matched by exact class, and
                    // every other tracked activity is finished.
                    if (activity.javaClass == MainActivity::class.java
                        || activity.javaClass == ProcessOrderActivity::class.java) {
                        continue
                    }
                    activity.finish()
                    activities.add(activity)
                } catch (e: Exception) {
                    println(e)
                }
            }

            activityList.removeAll(activities)
        }
    }

    fun appExit() {
        try {
            finishAllActivity()
        } catch (e: Exception) {
            Logger.i(TAG, "appExit: " + e.message)
        }
    }

    // App包生命周期，按Home到后台和从后台返回会被调用
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Because of the pre-increment, only the start that takes the count from 0 to 1 while the
        // app is marked as in the background flips the state; e.g. opening a second activity
        // raises the count to 2 and does nothing else.
        if (++countActivity == 1 && isAppInBackground) {
            isAppInBackground = false
            DriverManager.appInBackground.value = isAppInBackground
            DriverServiceManager.noticeShowFloatingWindow(isAppInBackground)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The <= 0 test still reports the background if the count drops below zero, and the flag
        // check stops repeated notifications.
        if (--countActivity <= 0) {
            if (!isAppInBackground) {
                isAppInBackground = true
                DriverManager.appInBackground.value = isAppInBackground
                DriverServiceManager.noticeShowFloatingWindow(isAppInBackground)
            }
        }
        // Cleared only when the stopped activity is still the current one, so a newer resumed
        // activity is kept.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        removeActivity(activity)
        if (instance.currentActivity == activity) {
            instance.currentActivity = null
        }
    }

    companion object {
        private const val TAG: String = "AppManager"
        val instance : AppManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED){ AppManager() }

    }
}
