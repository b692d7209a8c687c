/*
 * Plugin that starts Bugly crash reporting when the application is created, using the app id and
 * debug flag given at construction.
 */
package com.cynorix.bugly;

import android.app.Application;

import com.cynorix.dot_sdk.IApplicationCreateInitListener;
import com.cynorix.dot_sdk.IPlugin;
import com.cynorix.dot_sdk.PluginType;
import com.tencent.bugly.crashreport.CrashReport;

public class Bugly implements IPlugin, IApplicationCreateInitListener
{
	String  _app_id;
	boolean _debug;
	
	public Bugly(String app_id, boolean debug){
		_app_id = app_id;
		_debug = debug;
	}
	
	@Override
	public PluginType getType() {
		return PluginType.Bugly;
	}

	@Override
	public void onApplicationCreate(Application ctx) {
		// In debug mode the device is marked as a development device before init, and init gets
		// true as its debug argument.
		if(_debug){
			CrashReport.setIsDevelopmentDevice(ctx, true);
			CrashReport.initCrashReport(ctx, _app_id, true);
		}
		else {
			CrashReport.initCrashReport(ctx, _app_id, false);
		}
	}
}
