/*
 * Shows the splash layout, starts StartScreen at once, then finishes itself.
 */
package com.alsatra.pythonprepare02;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Intent intent = new Intent(this, StartScreen.class);
        startActivity(intent);

        // Finishing here removes the splash from the back stack, so Back from StartScreen does not
        // return to it.
        finish();
    }
}
