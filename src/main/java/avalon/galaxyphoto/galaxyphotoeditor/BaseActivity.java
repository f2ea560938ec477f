package avalon.galaxyphoto.galaxyphotoeditor;

import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that ask for one permission at a time; the answer comes to
 * onRequestPermissionsResult under the given code.
 */
public class BaseActivity extends AppCompatActivity {

    public void requestPermission(String permission, int requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }
}
