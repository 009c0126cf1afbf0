/*
 * Loads a fixed set of flags and counters from the private preferences file "PYTHONPROG1610" into
 * public fields when the object is built, and writes all of them back when save() is called.
 * Callers read and change the fields directly between those two points, and nothing is stored
 * until save() runs. The file name and every key must match between the constructor and save(), or
 * saved values would not be read back.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.alsatra.pythonprepare02.StartScreen;

public class SettingsStore {
    public StartScreen startScreen;

    public SettingsStore(StartScreen startScreen) {
        this.startScreen = startScreen;
        // Keys not yet stored read back as their defaults, false or 0, so the first run starts
        // with every flag cleared and every counter at zero.
        SharedPreferences settings = startScreen.getSharedPreferences("PYTHONPROG1610", Context.MODE_PRIVATE);
        viewGroupChecked = settings.getBoolean("checkNoViewGroup", false);
        viewGroupCount = settings.getInt("countViewGroup", 0);
        viewThankChecked = settings.getBoolean("checkNoViewThank", false);
        viewThankCount = settings.getInt("viewThank", 0);
        summerMinusChecked = settings.getBoolean("checkSummerMinus", false);
        summerMinusCount = settings.getInt("summerMinusCount", 0);
        youtubeSeen = settings.getBoolean("seeYoutube", false);
        youtubeSeenCount = settings.getInt("seeYoutubeCount", 0);
        pythonGameSeen = settings.getBoolean("seePythonGame", false);
        telegramSeen = settings.getBoolean("seeTelegram", false);
        september19Seen = settings.getBoolean("september19", false);
        trainingEgeSeen = settings.getBoolean("trainingEGE", false);
        // Reads twenty flags under the keys "skidka0" to "skidka19"; the bound must match the
        // array length declared below, or the loop would throw or leave entries unread.
        for (int i=0; i<20; i++)
            discountSeen[i] = settings.getBoolean("skidka"+i, false);
    }

    /**
     * Writes every field, changed or not, under the same keys the constructor reads, so values set
     * through the public fields survive the next construction.
     */
    public void save() {
        SharedPreferences settings = startScreen.getSharedPreferences("PYTHONPROG1610", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("checkNoViewGroup", viewGroupChecked);
        editor.putInt("countViewGroup", viewGroupCount);
        editor.putBoolean("checkNoViewThank", viewThankChecked);
        editor.putInt("viewThank", viewThankCount);
        editor.putBoolean("checkSummerMinus", summerMinusChecked);
        editor.putInt("summerMinusCount", summerMinusCount);
        editor.putBoolean("seePythonGame", pythonGameSeen);
        editor.putBoolean("seeTelegram", telegramSeen);
        editor.putBoolean("september19", september19Seen);
        editor.putBoolean("seeYoutube", youtubeSeen);
        editor.putInt("seeYoutubeCount", youtubeSeenCount);
        editor.putBoolean("trainingEGE", trainingEgeSeen);
        for (int i=0; i<20; i++)
            editor.putBoolean("skidka"+i, discountSeen[i]);
        // commit writes synchronously on the calling thread, and its boolean success result is
        // ignored.
        editor.commit();
    }



    public boolean viewGroupChecked;
    public int viewGroupCount;

    public boolean viewThankChecked;
    public int viewThankCount;
    public boolean summerMinusChecked;
    public int summerMinusCount;

    public boolean pythonGameSeen;

    public boolean telegramSeen;

    public boolean september19Seen;
    public boolean youtubeSeen;
    public int youtubeSeenCount;

    public boolean trainingEgeSeen;

    /**
     * Field initializers run before the constructor body, so this array already exists when the
     * constructor's loop fills it.
     */
    public boolean [] discountSeen = new boolean[20];
}
