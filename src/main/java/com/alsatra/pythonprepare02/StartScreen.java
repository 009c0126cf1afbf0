/*
 * Shows the start layout and builds a SettingsStore tied to this activity. The button starts
 * Viewer, passing the page to load as an asset URL in the "filename" extra. The store is written
 * back every time the screen pauses, so field changes made while it is in front are kept.
 */
package com.alsatra.pythonprepare02;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.SettingsStore;

/**
 * The start screen: loads the settings store and opens the bundled page in the Viewer.
 */
public class StartScreen extends AppCompatActivity {
    public SettingsStore settingsStore;
    public Button startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        settingsStore = new SettingsStore(this);

        startButton = findViewById(R.id.buttonStart);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartScreen.this, Viewer.class);
                intent.putExtra("filename", "file:///android_asset/html/start.htm");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPause() {
        // StartScreenTest checks that every public boolean and int field, plus discountSeen, reads
        // back equal after this save.
        settingsStore.save();
        super.onPause();
    }
}
