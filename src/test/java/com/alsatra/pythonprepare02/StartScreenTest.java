/*
 * Robolectric tests for StartScreen. One presses the start button and checks that the Viewer
 * intent names a bundled asset that exists. The other uses reflection over SettingsStore's public
 * fields to check fresh defaults, then a save on pause and a reload.
 */
package com.alsatra.pythonprepare02;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.settings.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Test
    public void buttonOpensViewerOnBundledPage() throws Exception {
        StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();

        screen.startButton.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Viewer.class.getName(), next.getComponent().getClassName());
        // Removing the URL prefix leaves a path relative to the assets folder. open throws if the
        // page is missing, which fails the test.
        String asset = next.getStringExtra("filename").replace("file:///android_asset/", "");
        screen.getAssets().open(asset).close();
    }

    @Test
    public void storeStartsUnseenAndEveryFieldSavedOnPauseIsReadBack() throws Exception {
        ActivityController<StartScreen> controller = Robolectric.buildActivity(StartScreen.class).setup();
        SettingsStore store = controller.get().settingsStore;
        // getFields lists only public fields. Each boolean must start false and each int 0, and
        // each is then set to a non-default value so that a save that drops one shows up on
        // reload.
        for (Field field : SettingsStore.class.getFields()) {
            if (field.getType() == boolean.class) {
                assertEquals(field.getName(), false, field.get(store));
                field.set(store, true);
            } else if (field.getType() == int.class) {
                assertEquals(field.getName(), 0, field.get(store));
                field.set(store, 7);
            }
        }
        // discountSeen must start with exactly 20 entries, all false. Comparing string forms
        // checks length and content in one step.
        assertEquals(Arrays.toString(new boolean[20]), Arrays.toString(store.discountSeen));
        Arrays.fill(store.discountSeen, true);

        // Pausing runs StartScreen.onPause, which saves the store. A new store built from the same
        // context must then read the saved values.
        controller.pause();

        SettingsStore loaded = new SettingsStore(controller.get());
        for (Field field : SettingsStore.class.getFields()) {
            if (field.getType() == boolean.class || field.getType() == int.class) {
                assertEquals(field.getName(), field.get(store), field.get(loaded));
            }
        }
        assertEquals(Arrays.toString(store.discountSeen), Arrays.toString(loaded.discountSeen));
    }
}
