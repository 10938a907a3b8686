// Stand-in for the Tencent Huiyan face SDK (WbCloudFaceVerifySdk): no camera or service here, it reports the result a run sets.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

import java.io.Serializable;

/**
 * initSdk logs in when the bundle's "inputData" has every field filled, startWbFaceVerifySdk then reports the
 * result set by {@link #setVerifyResult} (default: not passed, with an error). Listeners are called later on
 * the main thread; release() drops the login and any callback not yet delivered.
 */
public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private static final String DEFAULT_FAIL_REASON = "人脸核身未通过";

    private static boolean passed = false;
    private static String failReason = null;

    private InputData login;
    private int session;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** The result of the next verifications; a null failReason gives the default one. */
    public static void setVerifyResult(boolean passed, String failReason) {
        WbCloudFaceVerifySdk.passed = passed;
        WbCloudFaceVerifySdk.failReason = failReason;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Serializable value = data == null ? null : data.getSerializable("inputData");
        InputData input = value instanceof InputData ? (InputData) value : null;
        String missing = input == null ? "inputData" : input.missingField();
        post(() -> {
            if (missing == null) {
                login = input;
                listener.onLoginSuccess();
            } else {
                listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000", "missing " + missing, "传入参数有误"));
            }
        });
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        InputData input = login;
        boolean pass = passed;
        String reason = failReason == null ? DEFAULT_FAIL_REASON : failReason;
        post(() -> {
            if (input == null) {
                listener.onFinish(new WbFaceVerifyResult(false, null,
                        new WbFaceError("WBFaceErrorDomainNativeProcess", "41000", "not logged in", "人脸核身服务未登录")));
            } else if (pass) {
                listener.onFinish(new WbFaceVerifyResult(true, input.orderNo, null));
            } else {
                listener.onFinish(new WbFaceVerifyResult(false, input.orderNo,
                        new WbFaceError("WBFaceErrorDomainCompareServer", "66660000", "verification not passed", reason)));
            }
        });
    }

    public void release() {
        login = null;
        session++;
    }

    private void post(Runnable runnable) {
        int posted = session;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posted == session) runnable.run();
        });
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final String verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String orderNo, String openApiAppId, String openApiAppVersion, String nonce,
                         String userId, String sign, String verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        String missingField() {
            String[][] fields = {{"faceId", faceId}, {"orderNo", orderNo}, {"openApiAppId", openApiAppId},
                    {"nonce", nonce}, {"userId", userId}, {"sign", sign}, {"keyLicence", keyLicence}};
            for (String[] field : fields) {
                if (TextUtils.isEmpty(field[1])) return field[0];
            }
            return null;
        }

        /** Leaves out the sign and the licence. */
        @Override
        public String toString() {
            return "InputData{faceId=" + faceId + ", orderNo=" + orderNo + ", appId=" + openApiAppId
                    + ", version=" + openApiAppVersion + ", userId=" + userId + ", mode=" + verifyMode + "}";
        }
    }
}
