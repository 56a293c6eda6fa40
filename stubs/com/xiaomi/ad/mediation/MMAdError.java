package com.xiaomi.ad.mediation;

/**
 * Stand-in for the MiMo ads SDK's ad error.
 */
public class MMAdError {
    public int externalErrorCode;
    public String errorMessage;

    public MMAdError(int externalErrorCode, String errorMessage) {
        this.externalErrorCode = externalErrorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{" + externalErrorCode + ", " + errorMessage + "}";
    }
}
