// STAND-IN for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: own code written from this app's calls.
package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the SmartRefreshLayout library (no registry serves it), written from this app's
 * calls. The app only uses this type as the parameter of its refresh/load-more listeners and calls
 * nothing on it.
 */
public interface RefreshLayout {
}
