package com.lordenor.lib_core.Base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's screens: an AppCompat activity that can show a short toast.
 */
public abstract class MyBaseActivity extends AppCompatActivity {

    public void displayToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
