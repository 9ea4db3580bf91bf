/*
 * Loads the image file named by the "image" extra, resizes it, and shows it in a CropView inside
 * the liner_crop layout. A file that can't be decoded closes the screen at once, and with no extra
 * the layout stays empty. onFinish passes the bitmap held in the field to Preview.setSticker and
 * closes the screen, so what it hands on is whatever onCreate left there.
 */
package com.jalsanex.countdown;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsanex.countdown.freecropimagedemo.CropView;

public class CropBtimapActivity extends AppCompatActivity {
    private static final String TAG = "CropBtimapActivity";
    CropView cropView;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_btimap);
        String imagePath = getIntent().getStringExtra("image");
        Log.d(TAG, "onCreate: " + imagePath);
        if (imagePath != null) {
            this.bitmap = BitmapFactory.decodeFile(imagePath);
            // A file that cannot be read as an image closes the screen.
            if (this.bitmap == null) {
                finish();
                return;
            }
            // decodeFile returns an immutable bitmap unless asked otherwise, so a mutable
            // ARGB_8888 copy is made here.
            this.bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
            int screenWidth = point.x;
            int screenHeight = point.y;
            // Small images are enlarged, images bigger than the screen are shrunk to it
            if (width < 400 && height < 400) {
                Log.d(TAG, "onClick: if part");
                // Both sides are multiplied by 4, so 300x200 becomes 1200x800.
                this.bitmap = Bitmap.createScaledBitmap(this.bitmap, width * 4, height * 4, true);
            } else if (width > screenWidth && height > screenHeight) {
                Log.d(TAG, "onClick: else part");
                // Shrinking applies only when both sides exceed the screen, and it stretches to
                // exactly the screen size. A 2000x1000 image on a 1080x1920 screen is left as is.
                this.bitmap = Bitmap.createScaledBitmap(this.bitmap, screenWidth, screenHeight, true);
            }
            this.cropView = new CropView(this, this.bitmap);
            ((LinearLayout) findViewById(R.id.liner_crop)).addView(this.cropView);
        }
    }

    /**
     * Hands the current bitmap to Preview.setSticker with true, then closes this screen.
     */
    public void onFinish() {
        Preview.setSticker(true, this.bitmap);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
