package com.pribebex.guawan.store.webjs;

/**
 * What a page's script may ask of the screen that shows it.
 */
public interface WebJsCallback {
    void webReload();

    void webGoBack();

    /**
     * js is a "javascript:..." url to run in the page.
     */
    void runJSCode(String js);
}
