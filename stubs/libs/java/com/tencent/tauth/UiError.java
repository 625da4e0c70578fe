// STAND-IN for the QQ SDK (com.tencent.tauth), which no registry serves: own code written from this app's calls.
package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK (no registry serves it), written from this app's calls: why a QQ sign-in
 * or share failed.
 */
public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
