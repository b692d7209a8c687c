/*
 * Plugins that LifecycleManager notifies of each forwarded activity event in registration order;
 * only onCreate receives the activity, and the other methods get their event's arguments or none.
 */
package com.cynorix.dot_sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface IActivityLifecycleListener extends IPlugin {
    void onCreate(Activity activity);
    void onStart();
    void onRestart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onBackPressed();
    void onActivityResult(int requestCode, int resultCode, Intent data) ;
    void onNewIntent(Intent intent) ;
    void onConfigurationChanged(Configuration newConfig) ;
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) ;
}
