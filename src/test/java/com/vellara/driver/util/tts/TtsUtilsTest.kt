package com.vellara.driver.util.tts

import android.os.Bundle
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.vellara.driver.service.DutyTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TtsUtilsTest : DutyTest() {

    @Test
    fun freeTextGoesToTheSpeechEngineAndARecordedPromptPlaysFromTheAudioHostToItsEnd() {
        login()
        val heard = mutableListOf<String>()
        SpeechSynthesizer.clearSpokenTexts()
        TtsUtils.startSpeak("Passenger 0001 is on board", object : SynthesizerListener {
            override fun onSpeakBegin() { heard += "begin" }
            override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String) {}
            override fun onSpeakPaused() {}
            override fun onSpeakResumed() {}
            override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {}
            override fun onCompleted(error: SpeechError?) { heard += "completed $error" }
            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
        })
        idle()
        assertEquals(listOf("Passenger 0001 is on board"), SpeechSynthesizer.getSpokenTexts())
        assertEquals(listOf("begin", "completed null"), heard)

        TtsUtils.speakEndOfTrip()
        idle()
        assertTrue(TtsUtils.isExoPlaying())
        idleUntil { prompts().any { it.startsWith("PleaseRemindThePassengerToTakeAllBelongingsAndWatchForTrafficWhenOpeningTheDoor-") } }
        val end = System.currentTimeMillis() + 15_000
        while (TtsUtils.isExoPlaying()) {
            check(System.currentTimeMillis() < end) { "the prompt was still playing after it ended" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
