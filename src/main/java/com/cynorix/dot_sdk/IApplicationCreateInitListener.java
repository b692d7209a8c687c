/*
 * Not an IPlugin, so a plugin needs both interfaces to be registered.
 */
package com.cynorix.dot_sdk;

import android.app.Application;

public interface IApplicationCreateInitListener {
    void onApplicationCreate(Application application);
}
