// Stand-in for iFlytek MSC's SpeechUtility: the engine's set-up, which a SpeechSynthesizer needs first.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /** params: "key=value" pairs joined by commas (appid=..., engine_mode=...). */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        Log.i("SpeechUtility", "createUtility " + params.replaceAll("appid=[^,]*", "appid=***"));
        utility = new SpeechUtility();
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
