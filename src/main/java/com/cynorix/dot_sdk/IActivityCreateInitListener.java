/*
 * Plugins receiving the activity during LifecycleManager's activity-create initialization pass.
 */
package com.cynorix.dot_sdk;

import android.app.Activity;

public interface IActivityCreateInitListener extends IPlugin {
    void onActivityCreate(Activity activity);
}
