/*
 * Splits the raw string on ';' and keeps the values of the parts starting with resultStatus or
 * memo. Any other part is skipped, and empty input leaves both fields null.
 */
package com.jalvotia.model;

import android.text.TextUtils;

/**
 * Result string of the Alipay client, "resultStatus={...};result={...};memo={...}". Only
 * resultStatus and memo are read.
 */
public class PayResult {

    private String resultStatus;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            // Empty or null input returns early, so both getters return null.
            return;
        }
        String[] parts = rawResult.split(";");
        for (String part : parts) {
            if (part.startsWith("resultStatus")) {
                // A later part with the same key overwrites an earlier one.
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    // key={value} -> value
    private static String valueOf(String part, String key) {
        // Worked example: "memo={ok}" gives start 0 and end 8, so substring(6, 8) returns "ok".
        // "memo={}" returns "".
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            // Without braces, as in "memo=ok", start is -1 and the text after the first '=' is
            // returned, "ok".
            return part.substring(part.indexOf('=') + 1);
        }
        return part.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
