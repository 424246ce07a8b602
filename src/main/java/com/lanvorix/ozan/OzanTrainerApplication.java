/*
 * Starts the app by running the base setup, then installing the app metadata and an asset
 * decryptor. It builds a V8 JavaScript runtime with two native modules bound by class name,
 * initialises the runtime, and finally registers descriptive info for those modules. If a module
 * cannot be loaded, startup stops with an unchecked exception.
 */
package com.lanvorix.ozan;

import android.util.Log;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class OzanTrainerApplication extends TiApplication
{
	private static final String TAG = "OzanTrainerApplication";
	
	@Override
	public void onCreate() {
		super.onCreate();

		// Assigned before postAppInfo runs, so that step sees this app's metadata.
		appInfo = new OzanTrainerAppInfo(this);
		postAppInfo();

		// Set before any runtime is created or initialised.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		V8Runtime v8Runtime = new V8Runtime();
			// Register the bundled native modules with the JS runtime
			try {
				v8Runtime.addExternalModule("ti.inappbilling", (Class) Class.forName("ti.inappbilling.InappbillingBootstrap"));
			} catch (Throwable t) {
				Log.e(TAG, "Failed to add external module: ti.inappbilling.InappbillingBootstrap");
				// Unchecked exceptions are rethrown unchanged, and checked exceptions and errors
				// are wrapped, so onCreate needs no throws clause.
				throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
			}
			try {
				v8Runtime.addExternalModule("ti.imagefactory", (Class) Class.forName("ti.imagefactory.ImageFactoryBootstrap"));
			} catch (Throwable t) {
				Log.e(TAG, "Failed to add external module: ti.imagefactory.ImageFactoryBootstrap");
				throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
			}
		// Both modules must already be added when the runtime is handed to Kroll here.
		KrollRuntime.init(this, v8Runtime);
		postOnCreate();
		
		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo(
				"inappbilling",
				"ti.inappbilling",
				"3bdb4cb3-765b-41cc-8268-d8deb35ece07",
				"5.0.0",
				"In-App Billing Module",
				"Alexander Conway (Logical Labs) and Jon Alter",
				"Apache License, Version 2.0",
				"Copyright (c) 2010-2016 by Appcelerator,  Inc."));
		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo(
				"imagefactory",
				"ti.imagefactory",
				"0aab25d7-0486-40ab-94a3-ed4f9a293414",
				"4.0.0",
				"Image Factory",
				"Jeff English",
				"Apache License, Version 2.0",
				"Copyright (c) 2013-2017 by Appcelerator,  Inc."));
	}

	/**
	 * Left empty, so no custom-module check runs against the root activity.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
