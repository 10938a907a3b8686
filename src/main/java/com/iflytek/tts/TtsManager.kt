/*
 * Wraps the iFlytek speech synthesizer as a process-wide singleton that speaks text and passes
 * synthesis callbacks on to one caller-supplied listener at a time. initTts must run first: it
 * registers the app id with the SDK and creates the synthesizer. The synthesizer's init callback
 * then sets ttsEnable. startSpeaking checks that flag and stores the caller's listener. It then
 * gives the synthesizer the internal forwarding listener, which relays every event back to the
 * stored one.
 */
package com.iflytek.tts

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.SynthesizerListener

class TtsManager private constructor() {
    /**
     * Assigned only by initTts, so destroy, isSpeaking or any other access before that throws.
     */
    private lateinit var mTts: SpeechSynthesizer
    private var ttsEnable: Boolean = false
    private var mUserTtsListener: SynthesizerListener? = null

    private var mPercentForBuffering: Int = 0
    private var mPercentForPlaying: Int = 0
    fun initTts(context: Context, appId: String) {
        SpeechUtility.createUtility(
            context, StringBuffer().append("appid=$appId")
                .append(",engine_mode=msc,force_login=true").toString()
        )
        Log.d(TAG, "当前科大讯飞appId${appId}}")
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener)
    }

    /**
     * 初始化监听。
     */
    private val mTtsInitListener = InitListener { code ->
        Log.d(TAG, "InitListener init() code = $code")
        // Only code 0 enables speaking. Until this callback runs, or after any nonzero code,
        // startSpeaking rejects every request.
        if (code != 0) {
            ttsEnable = false
        } else {
            ttsEnable = true
        }
    }

    /**
     * 合成回调监听。
     */
    private val mTtsListener: SynthesizerListener = object : SynthesizerListener {
        override fun onSpeakBegin() {
            mUserTtsListener?.onSpeakBegin()
        }

        override fun onSpeakPaused() {
            mUserTtsListener?.onSpeakPaused()
        }

        override fun onSpeakResumed() {
            mUserTtsListener?.onSpeakResumed()
        }

        override fun onBufferProgress(
            percent: Int, beginPos: Int, endPos: Int, info: String
        ) {
            mPercentForBuffering = percent
            mUserTtsListener?.onBufferProgress(percent, beginPos, endPos, info)
        }

        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
            mPercentForPlaying = percent
            mUserTtsListener?.onSpeakProgress(percent, beginPos, endPos)
        }

        override fun onCompleted(error: SpeechError?) {
            if (error != null) {
                Log.d(TAG, error.getPlainDescription(true))
            }
            mUserTtsListener?.onCompleted(error)
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
            if (20001 == eventType) {
                val sid = obj!!.getString("audio_url")
                Log.d(TAG, "session id =$sid")
            }
            mUserTtsListener?.onEvent(eventType, arg1, arg2, obj)
        }
    }

    fun startSpeaking(text: String, listener: SynthesizerListener? = null) {
        if (!ttsEnable) {
            Log.d(TAG, "not init $ttsEnable")
            // Reports the failure through onCompleted, so a caller waiting for completion still
            // hears back when the engine is not ready.
            listener?.onCompleted(SpeechError(Exception("not init")))
            return
        }
        // Interrupts any utterance in progress before the listener is swapped, so the new text
        // replaces it.
        mTts.stopSpeaking()
        mUserTtsListener = listener
        mTts.setParameter("volume", "100")
        // The forwarding listener reads mUserTtsListener at each callback, so events go to
        // whichever listener the latest call stored. Passing null drops them.
        mTts.startSpeaking(text, mTtsListener)
    }

    fun destroy() {
        mTts.destroy()
    }

    fun isSpeaking(): Boolean {
        return mTts.isSpeaking
    }

    companion object {
        const val TAG = "TtsManager"
        /**
         * Built on first access. SYNCHRONIZED makes concurrent first calls share the single
         * instance.
         */
        val instance: TtsManager
            by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                TtsManager()
            }
    }
}
