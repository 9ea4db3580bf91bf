/*
 * Robolectric checks of the generated view bindings, of the background list and text-bitmap
 * helpers in the app's Utils, and of RoundRectCornerImageView's corner clipping. The binding test
 * lists the binding sources in the source tree, loads each class by name and calls its static
 * inflate by reflection. The other two tests draw into bitmaps under native graphics and check
 * pixels.
 */
package com.jalsanex.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.jalsanex.countdown.utils.RoundRectCornerImageView;
import com.jalsanex.countdown.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

/** View bindings of every layout, the bitmap and background helpers of utils/Utils.kt, and the round-cornered image. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The path is relative to the working directory, so the test must run from the module
        // root; each file name minus .java is a binding class name.
        String[] names = new File("src/main/java/com/jalsanex/countdown/databinding").list();
        for (String name : names) {
            Class<?> type = Class.forName("com.jalsanex.countdown.databinding." + name.replace(".java", ""));
            // inflate is static, so invoke gets null as its receiver; the FrameLayout supplies
            // layout params while false keeps the view unattached.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(context), new FrameLayout(context), false);
            assertNotNull(name, binding.getRoot());
        }
        // The count is checked after the loop, so an added or removed binding file shows up here.
        assertEquals(29, names.length);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void utilsGiveBackgroundsAndDrawTextBitmaps() {
        // Fifteen backgrounds in order, which is why CardEditorTest maps positions through modulo
        // 15.
        Integer[] backgrounds = {R.drawable.bg, R.drawable.ch_bg_1, R.drawable.ch_bg_2, R.drawable.ch_bg_3,
                R.drawable.ch_bg_4, R.drawable.ch_bg_5, R.drawable.ch_bg_6, R.drawable.ch_bg_7, R.drawable.theme13,
                R.drawable.ch_bg_8, R.drawable.ch_bg_9, R.drawable.ch_bg_10, R.drawable.ch_bg_11, R.drawable.ch_bg_12,
                R.drawable.ch_bg_13};
        Utils.Companion.getbackbackgroundList();
        // The getter is called twice and the second result is compared, so calling it again must
        // not add or change entries.
        assertEquals(Arrays.asList(backgrounds), Utils.Companion.getbackbackgroundList());

        Context context = RuntimeEnvironment.getApplication();
        Bitmap gobold = Utils.Companion.Gobold("12", context);
        Bitmap update = Utils.Companion.buildUpdate("12", context);
        assertEquals(180, gobold.getWidth());
        assertEquals(100, gobold.getHeight());
        assertEquals(160, update.getWidth());
        assertEquals(84, update.getHeight());
        // drawn only needs one non-transparent pixel, so this shows that something was painted,
        // not what it looks like.
        assertTrue(drawn(gobold) && drawn(update));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundCornerImageClipsToItsCurrentSize() {
        RoundRectCornerImageView image = new RoundRectCornerImageView(RuntimeEnvironment.getApplication());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        // Laid out at 200 and then at 100 on the same view, so the clip must follow the current
        // size rather than the first one.
        for (int size : new int[]{200, 100}) {
            image.layout(0, 0, size, size);
            Bitmap drawn = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            image.draw(new Canvas(drawn));
            assertEquals(Color.RED, drawn.getPixel(size / 2, size / 2));
            // A pixel 3 in from the right and 2 down lies in the rounded-off top-right corner and
            // must stay fully transparent.
            assertEquals(0, drawn.getPixel(size - 3, 2));
        }
    }

    private static boolean drawn(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Stops at the first pixel that is not 0, that is, not fully transparent black.
                if (bitmap.getPixel(x, y) != 0) return true;
            }
        }
        return false;
    }
}
