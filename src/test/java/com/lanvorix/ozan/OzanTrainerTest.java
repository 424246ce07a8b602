/*
 * Checks, under Robolectric, what starting the application sets up: its app info, the two external
 * modules registered with the runtime and their module info, and the installed asset reader. It
 * also checks that launching the activity hands app.js to the runtime and that bundled assets are
 * read by path. The runtime here only records scripts, so its list shows what launch ran.
 */
package com.lanvorix.ozan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OzanTrainerTest
{
	@Test
	public void appStartInstallsInfoRuntimeModulesAndAssetReader() {
		// Robolectric builds the manifest's application and runs its onCreate, which stores the
		// instance that TiApplication hands back.
		assertSame(RuntimeEnvironment.getApplication(), TiApplication.getInstance());
		assertTrue(TiApplication.getInstance() instanceof OzanTrainerApplication);
		assertEquals("com.lanvorix.ozan", TiApplication.getInstance().getAppInfo().getId());
		assertEquals("production", TiApplication.getInstance().getAppInfo().getDeployType());
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		assertEquals(ti.inappbilling.InappbillingBootstrap.class, runtime.externalModules.get("ti.inappbilling"));
		assertEquals(ti.imagefactory.ImageFactoryBootstrap.class, runtime.externalModules.get("ti.imagefactory"));
		assertEquals("inappbilling", KrollModule.customModuleInfos.get("ti.inappbilling").name);
		assertEquals("imagefactory", KrollModule.customModuleInfos.get("ti.imagefactory").name);
		// Exact lengths pin the decrypted text, so a misread byte range shows up here.
		assertEquals(816, KrollAssetHelper.readAsset("app.js").length());
	}

	@Test
	public void launchRunsAppJs() {
		ActivityController<OzanTrainerActivity> controller = Robolectric.buildActivity(OzanTrainerActivity.class).setup();
		assertTrue(controller.get().isResumed());
		// A one-element list means launch ran app.js once and nothing else.
		assertEquals(Arrays.asList(KrollAssetHelper.readAsset("app.js")), ((V8Runtime) KrollRuntime.getInstance()).scripts);
	}

	@Test
	public void bundledScriptsAreReadByPath() {
		assertEquals(6992, KrollAssetHelper.readAsset("app/ui/HomeWindow.js").length());
		assertEquals(1072, KrollAssetHelper.readAsset("_app_props_.json").length());
		// A path outside the bundle gives null rather than throwing.
		assertNull(KrollAssetHelper.readAsset("app/ui/Missing.js"));
		String[] paths = new AssetCryptImpl().getAssetPaths();
		// A set size equal to the array length means no path is listed twice.
		assertEquals(39, new HashSet<>(Arrays.asList(paths)).size());
		assertEquals(39, paths.length);
	}
}
