/*
 * Turns a payment callback's result map into three fields, resultStatus, result and memo; any
 * other keys are ignored.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付回调
 */

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, so getResultStatus() then returns null instead
        // of throwing.
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // For a map holding only memo=ok this gives resultStatus={null};memo={ok};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResult(){
        return result;
    }


    /**
     * @return resultCode
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
