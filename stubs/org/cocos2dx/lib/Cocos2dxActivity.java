/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity. The engine (its GL view, renderer and
 * native game) is not rebuilt here: this plain Activity only lets DotSDKActivity run.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
