package com.vellara.driver.util.tts

import com.vellara.driver.util.VellaraDriverHelper
import com.iflytek.cloud.SynthesizerListener
import com.iflytek.tts.TtsManager

object TtsUtils {
    fun isExoPlaying() = ExoPlayerUtil.isExoPlaying || TtsManager.instance.isSpeaking()


    fun startSpeak(text: String, listener: SynthesizerListener? = null) {
        TtsManager.instance.startSpeaking(text, listener)
    }

    private fun startSpeakWithUrls(urls: String) {
        ExoPlayerUtil.startPlayer(urls)
    }

    fun speakListeningForOrders(status: Boolean) {
        startSpeakWithUrls(if (status) AudioResourcesUtils.startListeningForOrders else AudioResourcesUtils.stopListeningForOrders)
    }

    fun speakRealTimeOrderReceived() {
        startSpeakWithUrls(AudioResourcesUtils.realTimeOrderReceived)
    }

    fun speakToObtainHighPrecisionLocationKeepTheDriverAppInTheForeground() {
        startSpeakWithUrls(AudioResourcesUtils.toObtainHighPrecisionLocationKeepTheDriverAppInTheForeground)
    }

    fun speakOrderReceived() {
        startSpeakWithUrls(AudioResourcesUtils.orderReceived)
    }

    fun speakTheOrderHasBeenCanceled() {
        startSpeakWithUrls(AudioResourcesUtils.theOrderHasBeenCanceled)
    }

    fun speakPleaseAllowAccessToMicrophoneAndLocation() {
        startSpeakWithUrls(AudioResourcesUtils.pleaseAllowAccessToMicrophoneAndLocation)
    }

    fun speakPleaseAuthorizeThePositioning() {
        startSpeakWithUrls(AudioResourcesUtils.pleaseAuthorizeThePositioning)
    }

    fun speakPleaseAllowMicrophoneAccess() {
        startSpeakWithUrls(AudioResourcesUtils.pleaseAllowMicrophoneAccess)
    }

    fun speakRecordingAndLocationHaveBeenEnabled() {
        startSpeakWithUrls(AudioResourcesUtils.recordingAndLocationHaveBeenEnabled)
    }

    fun speakRecordingHasBeenEnabled() {
        startSpeakWithUrls(AudioResourcesUtils.recordingHasBeenEnabled)
    }

    fun speakLocationTrackingHasBeenEnabled() {
        startSpeakWithUrls(AudioResourcesUtils.locationTrackingHasBeenEnabled)
    }

    fun speakYouHaveArrivedAtThePickupLocationPleaseContactThePassenger() {
        startSpeakWithUrls(AudioResourcesUtils.youHaveArrivedAtThePickupLocationPleaseContactThePassenger)
    }

    fun speakPassengerIsAdvisedToSitIn() {
        if (VellaraDriverHelper.isBdt) startSpeakWithUrls(AudioResourcesUtils.passengerIsAdvisedToSitInTheBackAndFastenTheirSeatbeltThisTripWillBeRecorded)
        else startSpeakWithUrls(AudioResourcesUtils.passengerIsAdvisedToSitInTheBackAndFastenTheirSeatbeltThisTripWillBeRecordedV2)
    }

    fun speakEndOfTrip() {
        startSpeakWithUrls(AudioResourcesUtils.pleaseRemindThePassengerToTakeAllBelongingsAndWatchForTrafficWhenOpeningTheDoor)
    }

    fun speakRelayOrderReceived() {
        startSpeakWithUrls(AudioResourcesUtils.relayOrderReceived)
    }

    fun speakDestinationChanged() {
        startSpeakWithUrls(AudioResourcesUtils.thePassengerHasModifiedTheEndPoint)
    }

    fun speakConstantReminders() {
        startSpeakWithUrls(AudioResourcesUtils.constantReminders)
    }

}
