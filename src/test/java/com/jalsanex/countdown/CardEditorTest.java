/*
 * Robolectric tests that drive the card editor with real clicks and touches, with native graphics
 * so that drawing and font metrics give real pixels. Shared helpers walk from MainActivity to
 * CreateActivity to Preview and settle the main looper after each step. They also read
 * MotionView's private entity list by reflection and work the colour and font dialogs by finding
 * their views and rows. Each test starts from openEditor or openCreate, then acts on Preview's
 * buttons or the MotionView. It then checks entity state, stored prefs, started intents or drawn
 * pixels.
 */
package com.jalsanex.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsanex.countdown.bean.GreetingBean;
import com.jalsanex.countdown.entity.ImageEntity;
import com.jalsanex.countdown.entity.MotionEntity;
import com.jalsanex.countdown.entity.TextEntity;
import com.jalsanex.countdown.motionview.MotionView;
import com.jalsanex.countdown.viewmodel.FontProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The card editor (Preview) reached as the app reaches it: home's create tile, CreateActivity, Preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardEditorTest {
    /**
     * Pure red as HSV hue 0, saturation 1, value 1, which is 0xFFFF0000; pickRed finds the palette
     * swatch whose tag equals this Integer.
     */
    static final int RED = Color.HSVToColor(new float[]{0f, 1f, 1f});

    static CreateActivity openCreate() {
        // setup() runs create, start, resume and visible, so the layout exists and clicks are
        // dispatched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.laycreate).performClick();
        // The intent MainActivity started on the tile click is fed to a new CreateActivity, so it
        // gets the same extras as on a device.
        return Robolectric.buildActivity(CreateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Presses CreateActivity's footer, starts Preview with its intent and lets the greeting arrive; closes its editor. */
    static Preview openPreview(CreateActivity create) {
        create.findViewById(R.id.footer).performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue, so later reads
        // of the next started activity only see what happens after this.
        Preview preview = Robolectric.buildActivity(Preview.class, shadowOf(create).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        editor(preview).dismiss();
        // Idling after dismiss lets the fragment removal finish, so editor(preview) returns null
        // until a new editor opens.
        idle();
        return preview;
    }

    static Preview openEditor(String text) {
        // For tests that don't need a colour or font: the text typed here becomes Preview's first
        // text entity.
        CreateActivity create = openCreate();
        ((EditText) create.findViewById(R.id.edttext)).setText(text);
        return openPreview(create);
    }

    static void idle() {
        // Runs every task already due on the main looper without moving the clock, so delayed
        // posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DialogFragment editor(Activity a) {
        // Idling first makes pending fragment commits land before the lookup.
        idle();
        // Found by its class-name tag; null when no editor is attached.
        return (DialogFragment) a.getFragmentManager().findFragmentByTag(TextEditorDialogFragment.class.getName());
    }

    static MotionView motionView(Activity a) {
        return a.findViewById(R.id.main_motion_view);
    }

    @SuppressWarnings("unchecked")
    static List<MotionEntity> entities(Activity a) throws Exception {
        // The private field is read by reflection; the list returned is the view's own object, so
        // removals show up in later reads.
        Field f = MotionView.class.getDeclaredField("entities");
        f.setAccessible(true);
        return (List<MotionEntity>) f.get(motionView(a));
    }

    /** Picks the palette's red and presses OK on the colour dialog that is showing. */
    static void pickRed() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // findViewWithTag compares with equals, so the swatch's tag must be the Integer RED; with
        // no such swatch this line throws.
        dialog.getWindow().getDecorView().findViewWithTag(RED).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the listeners the dialog triggered run before the caller asserts.
        idle();
    }

    /** Taps the font row of that name in the font dialog that is showing. */
    static void pickFont(String name) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared as strings; every matching row is clicked, and a name not in the
            // list clicks nothing.
            if (name.equals(list.getAdapter().getItem(i))) {
                // performItemClick with a null view still calls the dialog's item listener with
                // position i.
                list.performItemClick(null, i, i);
            }
        }
        idle();
    }

    static int lineHeight(Activity a, String font, float size) {
        Paint paint = new Paint();
        paint.setTypeface(new FontProvider(a.getResources()).getTypeface(font));
        // The stored size is a fraction of the MotionView's width, so the paint size is that
        // fraction times the width; with a 1080-pixel-wide view, 0.083 gives 89.64 pixels.
        paint.setTextSize(size * motionView(a).getWidth());
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Ascent is negative, so descent minus ascent is the full height of one line, which a
        // single-line text entity is compared against.
        return fm.descent - fm.ascent;
    }

    /** Pixels of the selection outline's yellow. */
    static int yellowPixels(Bitmap b) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                // Strong red and green with little blue: pure red or white does not match, so a
                // nonzero count means the selection outline was drawn.
                n += Color.red(p) > 180 && Color.green(p) > 180 && Color.blue(p) < 100 ? 1 : 0;
            }
        }
        return n;
    }

    static void touch(View v, int action, float x, float y) {
        // Down time and event time are the same and meta state is 0; each call sends one event, so
        // a gesture is built from several calls.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Events from obtain come from a pool and are returned once dispatched.
        e.recycle();
    }

    static void tap(View v, float x, float y) {
        // Down and up at the same point with no move in between, which the tests use as a single
        // tap.
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void createSendsTextColourAndFontToEditor() throws Exception {
        CreateActivity create = openCreate();
        ((EditText) create.findViewById(R.id.edttext)).setText("Merry Christmas");
        // Colour and font are both chosen on CreateActivity before Preview exists, so the asserts
        // below show that they reach Preview's first entity.
        create.findViewById(R.id.btnselectcolor).performClick();
        pickRed();
        create.findViewById(R.id.selectfont).performClick();
        pickFont("Teko");
        Preview preview = openPreview(create);

        List<MotionEntity> entities = entities(preview);
        // Preview starts with just the typed greeting as one entity.
        assertEquals(1, entities.size());
        TextEntity text = (TextEntity) entities.get(0);
        assertEquals("Merry Christmas", text.getLayer().getText());
        assertEquals(RED, text.getLayer().getFont().getColor());
        // The font keeps the typeface by name, the same string the font dialog lists.
        assertEquals("Teko", text.getLayer().getFont().getTypeface());
    }

    @Test
    public void textButtonAddsTextThatEditorSizeColourFontAndDeleteChange() throws Exception {
        Preview preview = openEditor("Joy");
        // Adds a second text entity and opens its editor; text typed there goes straight into the
        // selected entity's layer.
        preview.findViewById(R.id.linear_txt).performClick();
        DialogFragment editor = editor(preview);
        assertNotNull(editor);
        ((EditText) editor.getDialog().findViewById(R.id.edit_text_view)).setText("Peace");
        TextEntity text = (TextEntity) motionView(preview).getSelectedEntity();
        assertEquals(2, entities(preview).size());
        assertEquals("Peace", text.getLayer().getText());
        editor.dismiss();

        preview.findViewById(R.id.fab_inc).performClick();
        preview.findViewById(R.id.fab_inc).performClick();
        preview.findViewById(R.id.fab_dcr).performClick();
        // Float size, so it is compared with a tolerance of 1e-6.
        assertEquals(0.083f, text.getLayer().getFont().getSize(), 1e-6);
        // The size is a fraction of the view's width: the drawn line is that many pixels high.
        assertEquals(lineHeight(preview, "ZenOldMinch", 0.083f), text.getHeight());

        preview.findViewById(R.id.fav_color_picker).performClick();
        pickRed();
        assertEquals(RED, text.getLayer().getFont().getColor());
        preview.findViewById(R.id.fab_font).performClick();
        pickFont("Rajdhani");
        assertEquals("Rajdhani", text.getLayer().getFont().getTypeface());

        preview.findViewById(R.id.iv_delete_entity).performClick();
        // Delete removes only the selected entity; contains checks that the one removed was this
        // entity and not the greeting.
        assertEquals(1, entities(preview).size());
        assertFalse(entities(preview).contains(text));
    }

    @Test
    public void greetingsListAndStickerGridAddEntities() throws Exception {
        Preview preview = openEditor("Joy");
        preview.findViewById(R.id.linear_greetings).performClick();
        idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.greetings_listview);
        // Ten greetings are listed; row 3's message is read from the adapter first, so the test
        // doesn't depend on its wording.
        assertEquals(10, list.getCount());
        String message = ((GreetingBean) list.getAdapter().getItem(3)).getMessage();
        list.performItemClick(null, 3, 3);
        // Picking a greeting adds a new text entity, selects it and gives it that message.
        assertEquals(message, ((TextEntity) motionView(preview).getSelectedEntity()).getLayer().getText());
        // Picking a greeting also opened the editor, which must be closed before the next dialog.
        editor(preview).dismiss();

        PrefHandler pref = new PrefHandler(preview);
        // blockCount before the sticker tap; the tap must raise it by exactly one.
        int count = pref.getIntValue("blockCount");
        preview.findViewById(R.id.linear_sticker).performClick();
        idle();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.stickers_recycler_view);
        // 44 stickers; position 5 is checked below against R.drawable.christmas_02.
        assertEquals(44, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        idle();
        List<MotionEntity> entities = entities(preview);
        // Greeting, picked text, then the sticker, which is third.
        assertEquals(3, entities.size());
        ImageEntity sticker = (ImageEntity) entities.get(2);
        Bitmap expected = BitmapFactory.decodeResource(preview.getResources(), R.drawable.christmas_02);
        // Only the sticker is drawn onto a blank bitmap the size of the view.
        Bitmap card = Bitmap.createBitmap(motionView(preview).getWidth(), motionView(preview).getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(card), null);
        PointF c = sticker.absoluteCenter();
        // The pixel at the sticker's centre on the card is compared with pixel (32, 32) of the
        // decoded resource, so the test relies on that point of the image landing at the entity's
        // centre.
        assertEquals(expected.getPixel(32, 32), card.getPixel((int) c.x, (int) c.y));
        assertEquals(count + 1, pref.getIntValue("blockCount"));
    }

    @Test
    public void backgroundPickerSetsBackgroundAndReopensThere() throws Exception {
        Preview preview = openEditor("Joy");
        preview.findViewById(R.id.linear_background).performClick();
        idle();
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.photopicker);
        // Adapter position of the item under the picker's centre, the one shown as current.
        int start = picker.getChildAdapterPosition(picker.findChildViewUnder(picker.getWidth() / 2f, picker.getHeight() / 2f));
        picker.smoothScrollToPosition(start + 1);
        // Two seconds of looper time let the smooth scroll settle, after which the position is
        // stored.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // The stored position is the raw adapter position, not reduced by the list size.
        assertEquals(start + 1, new PrefHandler(preview).getDialogePostion());
        int real = Preview.positionInDataSet;
        // positionInDataSet is that position modulo 15, the size of the background list; for
        // example, a stored 31 maps to background 1.
        assertEquals((start + 1) % 15, real);
        ImageView background = preview.findViewById(R.id.img_background);
        Bitmap shown = null;
        // The bitmap can arrive later, so this polls for up to about two seconds (200 × 10 ms),
        // idling the looper each time so posted results are applied.
        for (int i = 0; i < 200 && shown == null; i++) {
            Thread.sleep(10);
            idle();
            Drawable d = background.getDrawable();
            shown = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        }
        Bitmap expected = BitmapFactory.decodeResource(preview.getResources(), com.jalsanex.countdown.utils.Utils.Companion.getbackbackgroundList().get(real));
        // Only centre pixels are compared, so a scaled copy of the right image still matches.
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        ShadowDialog.getLatestDialog().dismiss();
        preview.findViewById(R.id.linear_background).performClick();
        idle();
        picker = ShadowDialog.getLatestDialog().findViewById(R.id.photopicker);
        // Reopening the picker must put the saved position back under its centre.
        assertEquals(start + 1, picker.getChildAdapterPosition(picker.findChildViewUnder(picker.getWidth() / 2f, picker.getHeight() / 2f)));
    }

    @Test
    public void saveWritesCardAndSharesIt() throws Exception {
        Preview preview = openEditor("Joy");
        preview.findViewById(R.id.linear_save).performClick();
        // Without storage permission Save only asks for it: the permission request is the one
        // activity started, and no chooser follows.
        assertEquals(Preview.SHARE_PERMISSION_REQUEST_CODE, shadowOf(preview).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(preview).getNextStartedActivity().getAction());
        assertNull(shadowOf(preview).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Points storage at the shared root of HomeTest.deviceStorage, so FileProvider resolves
        // the same folders in every test of the run.
        HomeTest.deviceStorage();
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        View card = preview.findViewById(R.id.rele_main);
        Bitmap shown = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(shown));
        // Before saving, the card on screen still shows the yellow selection outline.
        assertTrue(yellowPixels(shown) > 0);
        preview.findViewById(R.id.linear_save).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file's uri sits in the send intent that the chooser wraps.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.jalsanex.countdown.fileprovider", uri.getAuthority());
        File dir = new File(documents, preview.getString(R.string.app_name));
        // The uri's last segment is the file's name inside the app's folder under Documents.
        File file = new File(dir, uri.getLastPathSegment());
        assertTrue(file.getName().matches("Greeting -\\d+\\.jpg"));
        // The saved JPEG has no yellow, so the outline is not part of the saved image.
        assertEquals(0, yellowPixels(BitmapFactory.decodeFile(file.getPath())));
        // Saving also clears the selection and hides the delete button.
        assertNull(motionView(preview).getSelectedEntity());
        assertEquals(View.GONE, preview.findViewById(R.id.iv_delete_entity).getVisibility());

        PointF c = entities(preview).get(0).absoluteCenter();
        tap(motionView(preview), c.x, c.y);
        // Tapping the entity again after saving brings the floating menu back.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.fab_menu).getVisibility());
    }

    @Test
    public void backAsksToConfirm() {
        Preview preview = openEditor("Joy");
        // Back opens a confirmation dialog instead of leaving.
        preview.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        // No keeps Preview open and starts nothing.
        assertFalse(preview.isFinishing());
        assertNull(shadowOf(preview).getNextStartedActivity());

        preview.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Yes finishes Preview and starts MainActivity.
        assertTrue(preview.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void touchSelectsDragsAndDoubleTapEdits() throws Exception {
        Preview preview = openEditor("Joy");
        MotionView view = motionView(preview);
        MotionEntity text = entities(preview).get(0);
        PointF c = text.absoluteCenter();

        // A tap in the bottom-left corner, away from the text, selects nothing and hides delete.
        tap(view, 5, view.getHeight() - 5);
        assertNull(view.getSelectedEntity());
        assertEquals(View.GONE, preview.findViewById(R.id.iv_delete_entity).getVisibility());
        // Half a second between taps keeps them from pairing as a double tap.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        tap(view, c.x, c.y);
        assertSame(text, view.getSelectedEntity());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // A drag in four moves of (10, 15) each; the entity's centre must move by exactly the
        // total (40, 60), within 0.01 pixel.
        touch(view, MotionEvent.ACTION_DOWN, c.x, c.y);
        for (int i = 1; i <= 4; i++) {
            touch(view, MotionEvent.ACTION_MOVE, c.x + 10 * i, c.y + 15 * i);
        }
        touch(view, MotionEvent.ACTION_UP, c.x + 40, c.y + 60);
        assertEquals(c.x + 40, text.absoluteCenter().x, 0.01);
        assertEquals(c.y + 60, text.absoluteCenter().y, 0.01);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // Neither the single tap nor the drag opened the editor.
        assertNull(editor(preview));
        tap(view, c.x + 40, c.y + 60);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Two taps 100 ms apart at the entity's new centre form a double tap, which opens the
        // editor.
        tap(view, c.x + 40, c.y + 60);
        assertNotNull(editor(preview));
    }
}
