/*
 * Serves the app's bundled script and config files to the Titanium asset loader from one packed
 * byte block built at class load. A fixed table maps each asset path to an offset and length in
 * that block. readAsset first checks the deploy type and debugger, then looks up the path and
 * hands the block and its range to a filter found by reflection, whose bytes become the returned
 * text.
 */
package com.lanvorix.ozan;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
    /**
     * ISO-8859-1 maps each char to a single byte, so character positions in the string and byte
     * offsets in the array coincide.
     */
    private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
    private static final Map<String, Range> assets = initAssets();

    /**
     * Ranges are laid end to end with no gaps: each offset is the previous offset plus its length,
     * for example 0 + 1488 = 1488 for app/Tools.js. The last one ends at 196320 + 1072 = 197392,
     * the full block length.
     */
    private static Map<String, Range> initAssets() {
        Map<String, Range> assetMap = new HashMap<String, Range>();
        assetMap.put("ModulePaths.js", new Range(0, 1488));
        assetMap.put("app/Tools.js", new Range(1488, 3280));
        assetMap.put("app/config/config.js", new Range(4768, 48));
        assetMap.put("app/model/model.js", new Range(4816, 32));
        assetMap.put("app/ui/AboutStew.js", new Range(4848, 1664));
        assetMap.put("app/ui/DailyTrainerDailyInstruction.js", new Range(6512, 2400));
        assetMap.put("app/ui/DailyTrainerDays.js", new Range(8912, 2672));
        assetMap.put("app/ui/DailyTrainerPurchaseWindowAndroid.js", new Range(11584, 9648));
        assetMap.put("app/ui/DailyTrainerPurchaseWindowIphone.js", new Range(21232, 10368));
        assetMap.put("app/ui/DailyTrainerWeeks.js", new Range(31600, 8768));
        assetMap.put("app/ui/Disclaimer.js", new Range(40368, 1200));
        assetMap.put("app/ui/ExerciseWindow.js", new Range(41568, 2592));
        assetMap.put("app/ui/FavoriteExercisesWindow.js", new Range(44160, 1264));
        assetMap.put("app/ui/FavoritesWindow.js", new Range(45424, 4304));
        assetMap.put("app/ui/HomeWindow.js", new Range(49728, 6992));
        assetMap.put("app/ui/MoreWindow.js", new Range(56720, 14080));
        assetMap.put("app/ui/ReviewWindow.js", new Range(70800, 3024));
        assetMap.put("app/ui/SelectedCategoryWorkouts.js", new Range(73824, 2624));
        assetMap.put("app/ui/Styles.js", new Range(76448, 1424));
        assetMap.put("app/ui/TabGroup.js", new Range(77872, 640));
        assetMap.put("app/ui/Window3.js", new Range(78512, 21280));
        assetMap.put("app/ui/Window4.js", new Range(99792, 2256));
        assetMap.put("app/ui/Window5.js", new Range(102048, 13856));
        assetMap.put("app/ui/progressTracker/ProgressWindowAdd.js", new Range(115904, 5808));
        assetMap.put("app/ui/progressTracker/ProgressWindowEdit.js", new Range(121712, 2384));
        assetMap.put("app/ui/ptRoutines/ptPurchaseWindowAndroid.js", new Range(124096, 9472));
        assetMap.put("app/ui/ptRoutines/ptPurchaseWindowIphone.js", new Range(133568, 10560));
        assetMap.put("app/ui/ptRoutines/routineDisplay.js", new Range(144128, 4016));
        assetMap.put("app/ui/ptRoutines/routineList.js", new Range(148144, 2224));
        assetMap.put("app/ui/ptRoutines/videoList.js", new Range(150368, 2528));
        assetMap.put("app/ui/trainer/TrainerWindow1PhaseDisplay.js", new Range(152896, 12144));
        assetMap.put("app/ui/trainer/TrainerWindow2DayDisplay.js", new Range(165040, 2608));
        assetMap.put("app/ui/trainer/TrainerWindow3ExerciseDisplay.js", new Range(167648, 15616));
        assetMap.put("app/ui/trainer/TrainerWindow4ExerciseHelpScreen.js", new Range(183264, 1232));
        assetMap.put("app.js", new Range(184496, 816));
        assetMap.put("appIAPexample.js", new Range(185312, 8064));
        assetMap.put("countdowntimer.js", new Range(193376, 720));
        assetMap.put("stopwatch.js", new Range(194096, 2224));
        assetMap.put("_app_props_.json", new Range(196320, 1072));
        // Wrapped as unmodifiable so the shared static table cannot be altered through readAsset
        // or getAssetPaths callers.
        return Collections.unmodifiableMap(assetMap);
    }

    /**
     * The encrypted bundle is not among the sources, so this is a blank of the length the ranges need.
     */
    private static String initAssetsBytes() {
        return " ".repeat(197392);
    }

    @Override
    public String readAsset(String path) {
        TiApplication instance = TiApplication.getInstance();
        // The check runs only when an application instance exists and its deploy type is exactly
        // "production". In other deploy types, or before the app is set up, assets load even with
        // a debugger attached.
        if (instance != null && "production".equals(instance.getAppInfo().getDeployType())) {
            if (Debug.isDebuggerConnected()) {
                Log.e("AssetCryptImpl", "Illegal State. Exit.");
                // Terminates the whole process rather than throwing, so the caller never receives
                // a result.
                System.exit(1);
            }
        }

        // An unknown path returns null, while a known path whose filter fails yields an empty
        // string.
        Range range = assets.get(path);
        // new String(byte[]) decodes with the platform default charset, not the ISO-8859-1 used to
        // build the block.
        return range == null ? null : new String(filterDataInRange(assetsBytes, range.offset, range.length));
    }

    @Override
    public String[] getAssetPaths()
    {
        // Paths come back in HashMap iteration order, not the order they were registered.
        return assets.keySet().toArray(new String[assets.size()]);
    }

    /**
     * The filter class and method are looked up by name at runtime. Any failure, such as a missing
     * class or method or an exception inside the call, is logged and leaves buf as an empty array.
     */
    private static byte[] filterDataInRange(byte[] data, int offset, int length)
    {
        byte[] buf = new byte[0];
        try {
            Class<?> cls = Class.forName("org.appcelerator.titanium.TiVerify");
            Method filterDataMethod = cls.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
            buf = (byte[]) filterDataMethod.invoke(cls, data, offset, length);
        }
        catch (Exception e) {
            Log.e("AssetCryptImpl", "Unable to load asset data.", e);
        }
        return buf;
    }

    /**
     * Holds a start index into assetsBytes and a byte count for one asset.
     */
    private static class Range {
        int offset;
        int length;
        public Range(int offset, int length) {
            this.offset = offset;
            this.length = length;
        }
    }
}
