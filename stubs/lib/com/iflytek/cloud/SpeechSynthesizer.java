// Stand-in for iFlytek MSC's SpeechSynthesizer: no audio here; it keeps the texts it is asked to speak and reports begin and completion.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Init succeeds once SpeechUtility.createUtility has been called (code 0), else reports code 21001.
 * startSpeaking adds the text to {@link #getSpokenTexts()} and then calls the listener's onSpeakBegin,
 * onSpeakProgress(100) and onCompleted(null) on the main thread; stopSpeaking drops what is not yet delivered.
 */
public class SpeechSynthesizer {
    public static final int ERROR_NOT_INIT = 21001;

    private static final List<String> SPOKEN = new CopyOnWriteArrayList<>();

    private final Map<String, String> parameters = new HashMap<>();
    private boolean speaking;
    private int session;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        int code = SpeechUtility.getUtility() != null ? 0 : ERROR_NOT_INIT;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInit(code));
        return synthesizer;
    }

    /** Every text given to startSpeaking, oldest first. */
    public static List<String> getSpokenTexts() {
        return Collections.unmodifiableList(SPOKEN);
    }

    public static void clearSpokenTexts() {
        SPOKEN.clear();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        SPOKEN.add(text);
        speaking = true;
        int started = ++session;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (started != session || listener == null) return;
            listener.onSpeakBegin();
            listener.onSpeakProgress(100, 0, text.length());
        });
        main.post(() -> {
            if (started != session) return;
            speaking = false;
            if (listener != null) listener.onCompleted(null);
        });
        return 0;
    }

    public void stopSpeaking() {
        session++;
        speaking = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
