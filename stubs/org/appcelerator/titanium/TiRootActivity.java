// Plain stand-in for the Titanium SDK's TiRootActivity, which no registry serves: it verifies the
// custom modules, then hands app.js, as the installed asset reader gives it, to the runtime.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class TiRootActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication.getInstance().verifyCustomModules(this);
		KrollRuntime.getInstance().runScript(KrollAssetHelper.readAsset("app.js"));
	}
}
