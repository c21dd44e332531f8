package dortadex.happy.ramadan.greetings.themes.shake;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

/**
 * The frame camera screen: the camera that "cam" names previews in CameraSurface under frameView,
 * Bg1..Bg12Listener pick the frame, and the shutter saves the photo with the frame over it.
 */
public class CameraActivity extends Activity implements PictureDataListener {
    static int photoWidth;
    static int photoHeight;
    Camera camera;
    CameraSurface surface;
    View frameView;
    Drawable frameDrawable;
    ProgressDialog progressDialog;
    final Camera.ShutterCallback shutterCallback = new CaptureShutterListener(this);
    final Camera.PictureCallback rawCallback = new ActivityNullPictureCallback(this);
    final Camera.PictureCallback jpegCallback = new SavePictureCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_frame);
        // cam "1" (also the default) is camera 0, the back one; cam "2" is camera 1, the front one.
        camera = Camera.open("2".equals(getSharedPreferences("cam", MODE_PRIVATE).getString("cam", "1")) ? 1 : 0);
        surface = (CameraSurface) findViewById(R.id.camera_surface);
        surface.camera = camera;
        surface.pictureListener = this;
        frameView = findViewById(R.id.frameView);
        // A photo taken before any pick gets frame bg1.
        new Bg1Listener(this).onClick(frameView);
        findViewById(R.id.bg1).setOnClickListener(new Bg1Listener(this));
        findViewById(R.id.bg2).setOnClickListener(new Bg2Listener(this));
        findViewById(R.id.bg3).setOnClickListener(new Bg3Listener(this));
        findViewById(R.id.bg4).setOnClickListener(new Bg4Listener(this));
        findViewById(R.id.bg5).setOnClickListener(new Bg5Listener(this));
        findViewById(R.id.bg6).setOnClickListener(new Bg6Listener(this));
        findViewById(R.id.bg7).setOnClickListener(new Bg7Listener(this));
        findViewById(R.id.bg8).setOnClickListener(new Bg8Listener(this));
        findViewById(R.id.bg9).setOnClickListener(new Bg9Listener(this));
        findViewById(R.id.bg10).setOnClickListener(new Bg10Listener(this));
        findViewById(R.id.bg11).setOnClickListener(new Bg11Listener(this));
        findViewById(R.id.bg12).setOnClickListener(new Bg12Listener(this));
        findViewById(R.id.camera_capture).setOnClickListener(new CaptureStartListener(this));
    }

    /** A picture taken from a tap on the preview is saved like one from the shutter button. */
    @Override
    public void onPictureData(byte[] data) {
        // SavePictureCallback dismisses this dialog, as it does CapturePictureTask's.
        progressDialog = ProgressDialog.show(this, null, " Loading Image.....");
        jpegCallback.onPictureTaken(data, camera);
    }

    @Override
    protected void onDestroy() {
        camera.release();
        super.onDestroy();
    }
}
