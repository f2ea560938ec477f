package avalon.galaxyphoto.galaxyphotoeditor;

import android.content.Intent;

class SplashLaunchRunnable implements Runnable {
    final GalaxySplashActivity activity;

    SplashLaunchRunnable(GalaxySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, GalaxyMainActivity.class));
        activity.finish();
    }
}
