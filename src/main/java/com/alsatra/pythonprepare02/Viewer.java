/*
 * Shows the HTML page named by the "filename" intent extra in a WebView, with a text zoom that the
 * options menu changes and that is stored in the "PythonPrepare" preferences. Zoom is loaded in
 * onCreate, changed in onOptionsItemSelected and saved in onPause. Each onCreate also advances a
 * launch counter in the same preferences and, on the 45th count while the app is not marked as
 * rated, shows a rating dialog whose buttons are handled by RateClickListener and
 * LaterClickListener. The menu field is assigned in onCreateOptionsMenu and read when an item is
 * selected.
 */
package com.alsatra.pythonprepare02;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.prepare.common.RateClickListener;
import app.prepare.common.LaterClickListener;

public class Viewer extends AppCompatActivity {
    public WebView webView;
    public WebSettings webSettings;
    public Button backButton;
    public int textZoom;
    public boolean rated;
    public Menu menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewer);

        Intent intent = getIntent();
        String filename = intent.getStringExtra("filename");
        intent.getBooleanExtra("is_activate", false);
        intent.getBooleanExtra("is_full_packet", false);


        webView = findViewById(R.id.siteView);
        backButton = findViewById(R.id.buttonBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(false);
        webSettings = webView.getSettings();
        SharedPreferences prefs = getSharedPreferences("PythonPrepare", MODE_PRIVATE);

        // With no stored value the zoom starts at 100 percent.
        textZoom = prefs.getInt("zoomText", 100);
        webSettings.setTextZoom(textZoom);

        // The literal string "null", not a null reference, selects the bundled error page instead
        // of the given URL.
        if (!filename.equals("null")) {
            webView.loadUrl(filename);
        } else {
            webView.loadUrl("file:///android_asset/html/error.htm");
        }

        SharedPreferences settings;
        settings = getSharedPreferences("PythonPrepare", MODE_PRIVATE);
        int countStart = settings.getInt("startApp", 0);
        boolean isRated = settings.getBoolean("ocenka", false);

        // Example: a stored count of 44 becomes 45 here, so if "ocenka" is false the dialog is
        // shown and the count is reset to 0.
        countStart++;
        if (!isRated && (countStart == 45)) {
            // Persists "ocenka" as false right away and clears the rated field before the dialog
            // appears.
            setRated(false);

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Viewer.this);
            alertDialog.setTitle("\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043e\u0446\u0435\u043d\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435");
            alertDialog.setMessage("\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0442\u0435 \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0430 \u0438 \u043e\u0446\u0435\u043d\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435!");
            alertDialog.setPositiveButton("\u041e\u0426\u0415\u041d\u0418\u0422\u042c", new RateClickListener(Viewer.this));


            alertDialog.setNegativeButton("\u041f\u041e\u0417\u0416\u0415", new LaterClickListener(Viewer.this));
            // show() does not block, so the lines after it run before the user presses either
            // button.
            alertDialog.show();
            countStart = 0;
            // Takes whatever rated holds at this moment; the button handlers only run later, after
            // the dialog is on screen.
            isRated = rated;
        }

        // Once rated, the counter keeps rising on each launch; at 300 it is reset and the flag
        // cleared, so the 45-launch prompt cycle starts again. Example: stored 299 with "ocenka"
        // true becomes 300, then is saved as 0 with "ocenka" false.
        if (isRated) {
            if (countStart == 300) {
                countStart = 0;
                isRated = false;
            }
        }


        // The counter and flag are written back on every onCreate, including the reset values from
        // the branches above.
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("startApp", countStart);
        editor.putBoolean("ocenka", isRated);
        editor.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.mZoom:
                // Each step changes zoom by 10 points and is clamped to 70..200. Example: from 75,
                // one decrease gives 65, which is raised to 70 with a toast.
                textZoom -= 10;
                if (textZoom < 70) {
                    textZoom = 70;
                    Toast.makeText(Viewer.this, "Достигнуто минимальное значение.", Toast.LENGTH_SHORT).show();
                }
                webSettings.setTextZoom(textZoom);
                break;

            case R.id.pZoom:
                textZoom += 10;
                if (textZoom > 200) {
                    textZoom = 200;
                    Toast.makeText(Viewer.this, "Максимальное увеличение.", Toast.LENGTH_SHORT).show();
                }
                webSettings.setTextZoom(textZoom);
                break;
        }
        // Runs after both cases, so the increase item's title always shows the current percentage;
        // menu is set by onCreateOptionsMenu before any item can be chosen.
        menu.findItem(R.id.pZoom).setTitle("Увеличить шрифт (" + Integer.toString(textZoom) + "%)");
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Saves the zoom under "zoomText" before the activity leaves the foreground, so the next
        // Viewer starts at the same size.
        SharedPreferences prefs = getSharedPreferences("PythonPrepare", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("zoomText", textZoom);
        editor.commit();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_menu, menu);
        this.menu = menu;
        menu.findItem(R.id.pZoom).setTitle("Увеличить шрифт ("+Integer.toString(textZoom)+"%)");
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Updates the field and writes it at once under "ocenka", the same key onCreate reads and
     * writes back.
     */
    public void setRated(boolean flag) {
        rated = flag;
        SharedPreferences.Editor editor = getSharedPreferences("PythonPrepare",MODE_PRIVATE).edit();
        editor.putBoolean("ocenka",rated);
        editor.commit();
    }
}
