/*
 * Builds the URLs of prerecorded voice prompts, with one read-only property per prompt. Each
 * getter joins a fixed base path, the prompt's name, a hyphen, the value of
 * AppUtils.systemLanguage and .mp3. The results are plain strings, and ExoPlayerUtil.startPlayer
 * accepts such strings as its list of URLs to play.
 */
package com.vellara.driver.util.tts

import com.vellara.driver.util.AppUtils

object AudioResourcesUtils {
    const val TAG = "RecordedAudioUtils"

    /**
     * The getter is evaluated on every read, so a change in AppUtils.systemLanguage shows up in
     * the next URL. For example, a language value of en gives a URL ending in
     * PleaseAllowAccessToMicrophoneAndLocation-en.mp3.
     */
    val pleaseAllowAccessToMicrophoneAndLocation: String
        get() = "https://audio.example/recording/cn/PleaseAllowAccessToMicrophoneAndLocation-" + AppUtils.systemLanguage + ".mp3"

    val pleaseAllowMicrophoneAccess: String
        get() = "https://audio.example/recording/cn/PleaseAllowMicrophoneAccess-" + AppUtils.systemLanguage + ".mp3"

    val pleaseBringTheDriverAppToTheForeground: String
        get() = "https://audio.example/recording/cn/PleaseBringTheDriverAppToTheForeground-" + AppUtils.systemLanguage + ".mp3"

    val theOrderHasBeenCanceled: String
        get() = "https://audio.example/recording/cn/TheOrderHasBeenCanceled-" + AppUtils.systemLanguage + ".mp3"

    val pleaseRemindThePassengerToTakeAllBelongingsAndWatchForTrafficWhenOpeningTheDoor: String
        get() = "https://audio.example/recording/cn/PleaseRemindThePassengerToTakeAllBelongingsAndWatchForTrafficWhenOpeningTheDoor-" + AppUtils.systemLanguage + ".mp3"

    /**
     * Several names differ only by a prefix, such as NewOrderReceived, OrderReceived,
     * RelayOrderReceived and RealTimeOrderReceived. Each one is a separate file on the server, so
     * choose the property that matches the order type.
     */
    val newOrderReceived: String
        get() = "https://audio.example/recording/cn/NewOrderReceived-" + AppUtils.systemLanguage + ".mp3"

    val orderReceived: String
        get() = "https://audio.example/recording/cn/OrderReceived-" + AppUtils.systemLanguage + ".mp3"

    val relayOrderReceived: String
        get() = "https://audio.example/recording/cn/RelayOrderReceived-" + AppUtils.systemLanguage + ".mp3"

    val recordingAndLocationHaveBeenEnabled: String
        get() = "https://audio.example/recording/cn/RecordingAndLocationHaveBeenEnabled-" + AppUtils.systemLanguage + ".mp3"

    val startListeningForOrders: String
        get() = "https://audio.example/recording/cn/StartListeningForOrders-" + AppUtils.systemLanguage + ".mp3"

    val passengerIsAdvisedToSitInTheBackAndFastenTheirSeatbeltThisTripWillBeRecorded: String
        get() = "https://audio.example/recording/cn/PassengerIsAdvisedToSitInTheBackAndFastenTheirSeatbeltThisTripWillBeRecorded-" + AppUtils.systemLanguage + ".mp3"

    /**
     * Unlike every other property here, the language suffix is fixed to zh. This URL therefore
     * stays the same whatever AppUtils.systemLanguage returns.
     */
    val passengerIsAdvisedToSitInTheBackAndFastenTheirSeatbeltThisTripWillBeRecordedV2: String
        get() = "https://audio.example/recording/cn/PassengerIsAdvisedToSitInTheBackAndFastenTheirSeatbeltThisTripWillBeRecordedV2-zh.mp3"

    val recordingHasBeenEnabled: String
        get() = "https://audio.example/recording/cn/RecordingHasBeenEnabled-" + AppUtils.systemLanguage + ".mp3"

    val locationTrackingHasBeenEnabled: String
        get() = "https://audio.example/recording/cn/LocationTrackingHasBeenEnabled-" + AppUtils.systemLanguage + ".mp3"

    val youHaveArrivedAtThePickupLocationPleaseContactThePassenger: String
        get() = "https://audio.example/recording/cn/YouHaveArrivedAtThePickupLocationPleaseContactThePassenger-" + AppUtils.systemLanguage + ".mp3"

    val realTimeOrderReceived: String
        get() = "https://audio.example/recording/cn/RealTimeOrderReceived-" + AppUtils.systemLanguage + ".mp3"

    val stopListeningForOrders: String
        get() = "https://audio.example/recording/cn/StopListeningForOrders-" + AppUtils.systemLanguage + ".mp3"

    val toObtainHighPrecisionLocationKeepTheDriverAppInTheForeground: String
        get() = "https://audio.example/recording/cn/ToObtainHighPrecisionLocationKeepTheDriverAppInTheForeground-" + AppUtils.systemLanguage + ".mp3"

    val forVIPOrdersEnsureServiceQuality: String
        get() = "https://audio.example/recording/cn/ForVIPOrdersEnsureServiceQuality-" + AppUtils.systemLanguage + ".mp3"

    val pleaseAuthorizeThePositioning: String
        get() = "https://audio.example/recording/cn/PleaseAuthorizeThePositioning-" + AppUtils.systemLanguage + ".mp3"

    val thePassengerHasModifiedTheEndPoint: String
        get() = "https://audio.example/recording/cn/ThePassengerHasModifiedTheEndPoint-" + AppUtils.systemLanguage + ".mp3"

    /**
     * Like the others, this is only a URL; repeating or looping the prompt depends on how the
     * caller passes it to the player.
     */
    val constantReminders: String
        get() = "https://audio.example/recording/cn/ConstantReminders-" + AppUtils.systemLanguage + ".mp3"
}
