/*
 * Robolectric tests that drive the card editor's photo flow from start to end. A tap on the photo
 * button opens a list dialog, and an item in it launches the picker or the camera. The test feeds
 * a result back, and the app then asks whether to crop. A one-picture content provider under the
 * "gallery" authority serves the JPEG that setUp writes, and its static fields let a test change
 * what the DATA column reports before the editor opens. Declining the crop adds an image entity at
 * once. Accepting starts the crop screen with a file path, where a closed outline traced on its
 * view is expected to come back to the editor as a trimmed sticker.
 */
package com.jalsanex.countdown;

import static com.jalsanex.countdown.CardEditorTest.entities;
import static com.jalsanex.countdown.CardEditorTest.idle;
import static com.jalsanex.countdown.CardEditorTest.openEditor;
import static com.jalsanex.countdown.CardEditorTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalsanex.countdown.entity.ImageEntity;
import com.jalsanex.countdown.entity.MotionEntity;
import com.jalsanex.countdown.freecropimagedemo.CropView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

/** Photos from the gallery or the camera in the card editor, and the crop screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCropTest {
    /**
     * Recreated for each test and deleted after it, so each test gets its own photo file.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** A gallery of one picture, read from {@link #photo}; its MediaStore DATA column gives {@link #path}. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, so class state is the
         * only way the test reaches it; setUp resets both fields before every test.
         */
        static File photo;
        /**
         * Written as the DATA column of every query; a test sets it to null to check that the
         * image still loads through openFile.
         */
        static String path;

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Whatever uri is asked for, the same file is opened read-only, so any content uri
            // under this authority yields the 200x150 JPEG.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The projection, selection and order are ignored: the cursor always has one row with
            // the single DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The three write methods change nothing: insert gives null, and delete and update
            // report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Granted up front so that no permission check in the gallery or camera path is denied
        // during the tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The authority must match the host of the uri that galleryPick builds.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // Only the size matters to the asserts: the photo entity is expected to be 200 wide and
        // 150 high, and JPEG keeps those dimensions.
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = temp.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        Gallery.photo = file;
        // A real, readable path, so that by default the app can load the photo from the DATA
        // column.
        Gallery.path = file.getPath();
    }

    /** Photo button, then the "Add Photo!" item; the picker or camera answers with that result. */
    static AlertDialog addPhoto(Preview preview, int item, Intent result) {
        preview.findViewById(R.id.linear_photo).performClick();
        idle();
        // The list is an androidx AlertDialog, found through ShadowDialog; the crop question
        // further down is a framework AlertDialog, found through ShadowAlertDialog.
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 is used with a camera-style result (a bitmap in the "data" extra) and item 1 with
        // a gallery-style result (a data uri).
        items.performItemClick(null, item, item);
        // The next started activity is the picker or camera intent the item launched;
        // receiveResult answers it with RESULT_OK as if that activity had finished.
        shadowOf(preview).receiveResult(shadowOf(preview).getNextStartedActivity(), Activity.RESULT_OK, result);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want crop this image?", shadowOf(ask).getMessage().toString());
        return ask;
    }

    static Intent galleryPick() {
        // The id segment is arbitrary, because the provider ignores the uri.
        return new Intent().setData(Uri.parse("content://gallery/images/1"));
    }

    @Test
    public void galleryPhotoWithoutCropAndCameraPhotoToCrop() throws Exception {
        Preview preview = openEditor("Joy");
        // Negative means no crop, so the photo should become an entity straight away.
        addPhoto(preview, 1, galleryPick()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        List<MotionEntity> entities = entities(preview);
        // The editor holds one entity before the photo, so the photo is at index 1.
        assertEquals(2, entities.size());
        assertEquals(200, ((ImageEntity) entities.get(1)).getWidth());
        assertEquals(150, entities.get(1).getHeight());

        // A camera returns a small thumbnail in the "data" extra; 60x40 keeps it distinct from the
        // 200x150 gallery photo.
        Bitmap thumbnail = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        addPhoto(preview, 0, new Intent().putExtra("data", thumbnail)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent crop = shadowOf(preview).getNextStartedActivity();
        assertEquals(CropBtimapActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen receives a file path rather than the bitmap, so decoding that file with
        // width 60 shows the thumbnail was saved.
        Bitmap saved = BitmapFactory.decodeFile(crop.getStringExtra("image"));
        assertEquals(60, saved.getWidth());
        // Still two: accepting the crop adds nothing until the crop screen sends a result back.
        assertEquals(2, entities(preview).size());
    }

    @Test
    public void galleryPhotoWithoutAReadablePathIsReadFromItsContent() throws Exception {
        // Set before the editor opens; the width assert below then expects the photo to load from
        // the provider's content.
        Gallery.path = null;
        Preview preview = openEditor("Joy");
        addPhoto(preview, 1, galleryPick()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(200, ((ImageEntity) entities(preview).get(1)).getWidth());
    }

    @Test
    public void cropScreenKeepsATallPhotoAndClosesOnAFileThatIsNoImage() throws Exception {
        // 100x1000 is ten times taller than wide; the crop screen is expected to hold it at that
        // exact size.
        File file = temp.newFile("tall.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(100, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropBtimapActivity crop = Robolectric.buildActivity(CropBtimapActivity.class, new Intent().putExtra("image", file.getPath())).setup().get();
        // Reads the screen's private "bitmap" field, because the loaded image isn't exposed any
        // other way.
        Bitmap shown = ReflectionHelpers.getField(crop, "bitmap");
        assertEquals(100, shown.getWidth());
        assertEquals(1000, shown.getHeight());

        // An empty text file cannot be decoded, and the screen is expected to finish during setup.
        Intent notAnImage = new Intent().putExtra("image", temp.newFile("notes.txt").getPath());
        assertTrue(Robolectric.buildActivity(CropBtimapActivity.class, notAnImage).setup().get().isFinishing());
    }

    @Test
    public void drawnOutlineBecomesTrimmedSticker() throws Exception {
        Preview preview = openEditor("Joy");
        addPhoto(preview, 1, galleryPick()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(preview).getNextStartedActivity();
        // For a gallery photo, the crop intent is expected to carry the DATA path itself instead
        // of a copy.
        assertEquals(Gallery.path, intent.getStringExtra("image"));
        CropBtimapActivity crop = Robolectric.buildActivity(CropBtimapActivity.class, intent).setup().get();
        idle();
        // The drawing view is the first child of the crop layout.
        View cropView = ((LinearLayout) crop.findViewById(R.id.liner_crop)).getChildAt(0);

        // A square outline in the middle of the view, drawn clockwise back to its start.
        float x = cropView.getWidth() / 2f - 50, y = cropView.getHeight() / 2f - 50;
        // Pressed at the square's top-left corner, 50 px up and left of the centre, so the 100 px
        // sides are centred.
        touch(cropView, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 40; i++) {
            // Steps 1–10 go right 10 px each, 11–20 down, 21–30 left and 31–40 up. For example, at
            // i = 25, dx = 100 − 50 = 50 and dy = 100 − 0 = 100, halfway along the bottom edge.
            float dx = Math.min(i, 10) * 10 - Math.max(0, Math.min(i - 20, 10)) * 10;
            float dy = Math.max(0, Math.min(i - 10, 10)) * 10 - Math.max(0, Math.min(i - 30, 10)) * 10;
            touch(cropView, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        }
        // Lifting at the start point closes the loop, and the crop screen is expected to finish.
        touch(cropView, MotionEvent.ACTION_UP, x, y);
        assertTrue(crop.isFinishing());

        int minX = Integer.MAX_VALUE, maxX = 0, minY = Integer.MAX_VALUE, maxY = 0;
        // CropView.points is static, so it can still be read after the crop screen has finished.
        for (Point p : CropView.points) {
            minX = Math.min(minX, p.x);
            maxX = Math.max(maxX, p.x);
            minY = Math.min(minY, p.y);
            maxY = Math.max(maxY, p.y);
        }
        List<MotionEntity> entities = entities(preview);
        // Polls for up to 500 × 10 ms, about five seconds, draining the main looper each time
        // until the sticker entity appears.
        for (int i = 0; i < 500 && entities.size() < 2; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(2, entities.size());
        ImageEntity sticker = (ImageEntity) entities.get(1);
        // Trimmed to the outline: no larger than its bounds (the bitmap's corner is not part of it).
        assertEquals(maxX - minX + 1, sticker.getWidth(), 2);
        assertEquals(maxY - minY + 1, sticker.getHeight(), 2);
        // The loading overlay is expected to be hidden again once the sticker is added.
        assertEquals(View.GONE, preview.findViewById(R.id.lodding_layout).getVisibility());

        // An outline there and back along one line encloses nothing, and adds no sticker.
        crop = Robolectric.buildActivity(CropBtimapActivity.class, intent).setup().get();
        idle();
        cropView = ((LinearLayout) crop.findViewById(R.id.liner_crop)).getChildAt(0);
        touch(cropView, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 40; i++) {
            // Steps 1–20 move right 5 px each, up to 100 px, and steps 21–40 come back along the
            // same line. For example, i = 30 gives x + 50.
            touch(cropView, MotionEvent.ACTION_MOVE, x + Math.min(i, 40 - i) * 5, y);
        }
        touch(cropView, MotionEvent.ACTION_UP, x, y);
        // Waits in the same way, this time until the loading overlay is no longer visible, since
        // no entity count change will signal the end.
        for (int i = 0; i < 500 && preview.findViewById(R.id.lodding_layout).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.GONE, preview.findViewById(R.id.lodding_layout).getVisibility());
        // The same list as above: still two entities, so the flat outline added nothing.
        assertEquals(2, entities.size());
    }
}
