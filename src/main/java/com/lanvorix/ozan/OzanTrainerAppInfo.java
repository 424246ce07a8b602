/*
 * Supplies fixed app metadata to the Titanium runtime through the ITiAppInfo interface; each
 * getter returns a hard-coded constant and the object keeps no state, so the values never change
 * after construction.
 */
package com.lanvorix.ozan;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class OzanTrainerAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";
	
	/**
	 * The application argument is neither stored nor read.
	 */
	public OzanTrainerAppInfo(TiApplication app) {
		
	}

	@Override
	public String getDeployType() {
		return "production";
	}

	@Override
	public String getId() {
		return "com.lanvorix.ozan";
	}

	@Override
	public String getName() {
		return "Ozan Trainer";
	}

	@Override
	public String getVersion() {
		return "1.0.0.5";
	}

	@Override
	public String getPublisher() {
		return "Sam Lee";
	}

	@Override
	public String getUrl() {
		return "https://www.appmaker.example";
	}

	@Override
	public String getCopyright() {
		return "2018 by Sam Lee";
	}

	@Override
	public String getDescription() {
		return "24 Week Trainer by Chris Doe";
	}

	@Override
	public String getIcon() {
		return "appicon.png";
	}

	@Override
	public boolean isAnalyticsEnabled() {
		// Fixed to true, so analytics stays on whatever the deploy type is.
		return true;
	}

	@Override
	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}
	
	@Override
	public boolean isFullscreen() {
		return false;
	}

	@Override
	public String getBuildType() {
		return "";
	}
}
