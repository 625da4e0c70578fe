// STAND-IN for the QQ SDK (com.tencent.tauth), which no registry serves: own code written from this app's calls.
package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK (no registry serves it), written from this app's calls: the result of a
 * QQ sign-in or share. Here only onError or onCancel ever comes (see Tencent).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
