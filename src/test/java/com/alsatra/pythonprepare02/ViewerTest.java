/*
 * Robolectric tests for Viewer's page loading, back button, text zoom and rating prompt. open()
 * passes the page URL in the "filename" extra and runs the lifecycle through resume. prefs() reads
 * the "PythonPrepare" shared preferences directly, so tests can seed the open counter "startApp"
 * and the rated flag "ocenka" before an open and check them afterwards.
 */
package com.alsatra.pythonprepare02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private static final String PAGE = "file:///android_asset/html/start.htm";

    private static ActivityController<Viewer> open(String filename) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Viewer.class)
                .putExtra("filename", filename);
        return Robolectric.buildActivity(Viewer.class, intent).setup();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("PythonPrepare", Context.MODE_PRIVATE);
    }

    @Test
    public void showsGivenPageOrErrorPageAndBackCloses() throws Exception {
        Viewer viewer = open(PAGE).get();
        assertEquals(PAGE, shadowOf(viewer.webView).getLastLoadedUrl());

        // A filename of "null" must make Viewer load the bundled error page, and that asset must
        // exist.
        viewer = open("null").get();
        assertEquals("file:///android_asset/html/error.htm", shadowOf(viewer.webView).getLastLoadedUrl());
        viewer.getAssets().open("html/error.htm").close();

        viewer.backButton.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void zoomStepShowsInTitleAndIsKeptForNextOpen() {
        ActivityController<Viewer> controller = open(PAGE);
        Viewer viewer = controller.get();

        // One plus step takes zoom from the default of 100 to 110. The menu title shows the new
        // percentage, and after a pause a fresh Viewer starts at 110.
        shadowOf(viewer).clickMenuItem(R.id.pZoom);

        assertEquals(110, viewer.webSettings.getTextZoom());
        assertEquals("Увеличить шрифт (110%)", viewer.menu.findItem(R.id.pZoom).getTitle().toString());
        controller.pause();
        assertEquals(110, open(PAGE).get().webSettings.getTextZoom());
    }

    @Test
    public void zoomStopsAtBothLimitsWithNotice() {
        Viewer viewer = open(PAGE).get();

        // From 100, three steps of 10 reach the floor of 70 with no toast. A fourth press keeps
        // zoom at 70 and shows a toast.
        for (int i = 0; i < 3; i++) shadowOf(viewer).clickMenuItem(R.id.mZoom);
        assertEquals(70, viewer.textZoom);
        assertNull(ShadowToast.getLatestToast());
        shadowOf(viewer).clickMenuItem(R.id.mZoom);
        assertEquals(70, viewer.webSettings.getTextZoom());
        assertEquals("Достигнуто минимальное значение.", ShadowToast.getTextOfLatestToast());

        // From 70, thirteen steps of 10 reach the cap of 200 and the toast count stays at 1. Only
        // the press past the cap adds a toast.
        for (int i = 0; i < 13; i++) shadowOf(viewer).clickMenuItem(R.id.pZoom);
        assertEquals(200, viewer.textZoom);
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(viewer).clickMenuItem(R.id.pZoom);
        assertEquals(200, viewer.webSettings.getTextZoom());
        assertEquals("Максимальное увеличение.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promptOnExactly45thOpenAndRateStoresRatedAndOpensStore() {
        // With the counter at 43, this open stores 44 and shows no prompt. The next open is the
        // 45th, which shows the dialog and resets the counter to 0.
        prefs().edit().putInt("startApp", 43).commit();
        open(PAGE);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(44, prefs().getInt("startApp", -1));

        Viewer viewer = open(PAGE).get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, prefs().getInt("startApp", -1));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's callback is posted to the main looper, so the looper is idled before the
        // results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs().getBoolean("ocenka", false));
        Intent store = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.alsatra.pythonprepare02", store.getDataString());
    }

    @Test
    public void laterKeepsUnrated() {
        // With the counter at 44, this open is the 45th, so the dialog is already showing.
        prefs().edit().putInt("startApp", 44).commit();
        Viewer viewer = open(PAGE).get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reading with a default of true proves the flag was written as false, not just left
        // absent.
        assertFalse(prefs().getBoolean("ocenka", true));
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void ratedNeverPromptsAndClearsOn300thOpen() {
        // With ocenka already true, even the 45th open shows no dialog.
        prefs().edit().putInt("startApp", 44).putBoolean("ocenka", true).commit();
        open(PAGE);
        assertNull(ShadowDialog.getLatestDialog());

        // From 298, the next open stores 299 and keeps the flag. The one after is the 300th, which
        // resets the counter to 0 and writes ocenka false.
        prefs().edit().putInt("startApp", 298).commit();
        open(PAGE);
        assertEquals(299, prefs().getInt("startApp", -1));
        assertTrue(prefs().getBoolean("ocenka", false));

        open(PAGE);
        assertEquals(0, prefs().getInt("startApp", -1));
        assertFalse(prefs().getBoolean("ocenka", true));
    }
}
