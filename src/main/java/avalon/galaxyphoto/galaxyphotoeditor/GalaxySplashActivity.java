/*
 * Splash screen that keeps the display on in full-screen mode and opens the next screen once
 * storage and camera permissions are held. onCreate calls checkPermissions, which on Android M and
 * later requests all three permissions together under request code 201 whenever any is missing.
 * Launch is scheduled right away when nothing is missing, or from onRequestPermissionsResult once
 * all three are granted. Scheduling posts SplashLaunchRunnable to run after 2000 ms. Pressing back
 * removes that pending runnable before finishing.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

public class GalaxySplashActivity extends AppCompatActivity {
    Handler handler = new Handler();
    Runnable launchRunnable = new SplashLaunchRunnable(this);

    public void scheduleLaunch(){
            // The 2000 ms delay is how long the splash stays visible before SplashLaunchRunnable
            // runs.
            handler.postDelayed(launchRunnable, 2000);
    }

    boolean checkPermissions()
    {

        boolean needsWriteStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        boolean needsReadStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        boolean needsCamera = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        // Below M the permissions are not requested at runtime, so the method reports success
        // there even if a check above found one denied.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (needsWriteStorage || needsReadStorage || needsCamera) {
                ActivityCompat.requestPermissions(this, new String[] {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                        201);
                // Returning false holds off the launch until onRequestPermissionsResult hears
                // back.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {

            try{
                // Removing the pending runnable keeps the next screen from opening after the user
                // has already left the splash.
                handler.removeCallbacks(launchRunnable);
            }catch(Exception e){

            }
            finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.galaxy_activity_splash);


        if (checkPermissions()) {
            scheduleLaunch();
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 201: {
                // Indexes 0, 1 and 2 match the order of the array requested in checkPermissions
                // (write storage, read storage, camera). An empty result, as when the request is
                // cancelled, falls through to the denied branch.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    scheduleLaunch();
                } else {
                    Toast.makeText(GalaxySplashActivity.this, "Premission not granted", Toast.LENGTH_SHORT).show();
                    // Any denied permission ends the splash without launching.
                    finish();
                }
                return;
            }
        }
    }

}
