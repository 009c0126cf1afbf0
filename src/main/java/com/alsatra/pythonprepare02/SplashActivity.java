package com.alsatra.pythonprepare02;

import a.b.c.h;

import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends h {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Intent intent = new Intent(this, StartScreen.class);
        startActivity(intent);

        // Drops the splash from the back stack so Back from StartScreen skips it.
        finish();
    }
}
