/*
 * Lets the user build a greeting card on a MotionView by layering text, stickers and photos as
 * movable entities over a background image, then saves the screen as a JPEG and shares it.
 * onCreate wires the views and click handlers, and initView then adds the greeting text passed in
 * the launching intent. Toolbar taps go through onClick, which opens the sticker, greeting,
 * background and photo pickers; photos come back through onActivityResult and a crop-or-not
 * dialog. Static fields (motionView, context, result_bitmap, loading_layout, backgroundImage,
 * backgroundIds, screen size) let setBackground, setSticker and ImageLoader reach the current
 * screen without an instance, so they depend on onCreate having run first.
 */
package com.jalsanex.countdown;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlenor.libs.CompleteTaskListener;
import com.lanlenor.libs.HttpHandler.Api;
import com.lanlenor.libs.Utils.Constant;
import com.lanlenor.libs.Utils.MarshMallowPermission;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalsanex.countdown.adapter.FontsAdapter;
import com.jalsanex.countdown.adapter.GreetingsAdapterList;
import com.jalsanex.countdown.adapter.StickersAdapter;
import com.lanlenor.libs.Utils.LoadAds;
import com.jalsanex.countdown.bean.GreetingBean;
import com.jalsanex.countdown.entity.ImageEntity;
import com.jalsanex.countdown.entity.MotionEntity;
import com.jalsanex.countdown.entity.TextEntity;
import com.jalsanex.countdown.freecropimagedemo.CropView;
import com.jalsanex.countdown.motionview.MotionView;
import com.jalsanex.countdown.otherapps.Utils;
import com.jalsanex.countdown.viewmodel.Font;
import com.jalsanex.countdown.viewmodel.FontProvider;
import com.jalsanex.countdown.viewmodel.Layer;
import com.jalsanex.countdown.viewmodel.TextLayer;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Handles its own clicks, receives edited text from TextEditorDialogFragment through textChanged,
 * and receives network results from Api through completeTask.
 */
public class Preview extends Activity implements View.OnClickListener, TextEditorDialogFragment.OnTextLayerCallback, CompleteTaskListener {

    /**
     * Log tag used by createTextLayer and setSticker.
     */
    private static final String TAG = "CreateCardActivity";
    /**
     * Request code for a sticker picker; its result is read in onActivityResult from
     * EXTRA_STICKER_ID, where 0 means no sticker was chosen.
     */
    public static final int SELECT_STICKER_REQUEST_CODE = 123;
    public static final String EXTRA_STICKER_ID = "extra_sticker_id";
    /**
     * GALLERY_REQUEST_CODE shares the value 7 with GREETINGS, but the two never meet: one comes
     * back through onActivityResult and the other through completeTask.
     */
    public static final int GALLERY_REQUEST_CODE = 7;
    public static final int CAMERA_REQUEST_CODE = 8;
    /**
     * Permission request codes let onRequestPermissionsResult resume the exact action that needed
     * the permission: picking a photo, opening the camera, or saving the card.
     */
    public static final int GALLERY_PERMISSION_REQUEST_CODE = 200;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 201;
    public static final int SHARE_PERMISSION_REQUEST_CODE = 202;
    /**
     * Absolute path of the last file written by createImage.
     */
    private String screenshortpath;

    /**
     * Task code passed to Api and matched in completeTask to recognise the greetings response.
     */
    private static final int GREETINGS = 7;


    /**
     * Static so the static setBackground can load into it; it is reassigned on each onCreate.
     */
    static ImageView backgroundImage;
    /**
     * Set to this activity in onCreate; setBackground and the sticker ad counter use it from
     * static or inner-class code.
     */
    static Context context;
    RelativeLayout rootLayout;
    /**
     * Holds the masked image from setSticker, then the trimmed image from ImageLoader; it becomes
     * null when the mask leaves no visible pixel.
     */
    private static Bitmap result_bitmap;
    /**
     * Progress view shown by ImageLoader while the transparent border is trimmed.
     */
    private static LinearLayout loading_layout;
    /**
     * Greetings for the list dialog; greetingJsonFileRead and completeTask replace the whole list
     * object, and setAdpater reads whichever list is current.
     */
    ArrayList<GreetingBean> greetingBeans;
    private static LinearLayout bannerLayout;
    /**
     * Background drawable ids, indexed by the position passed to setBackground.
     */
    static Integer[] backgroundIds;
    /**
     * Path of the last saved card, set by takeSS before sharing.
     */
    private String sharePath = "no";
    private boolean imageShare = false;
    /**
     * Screen size in pixels, read in onCreate; setBackground scales background images to it.
     */
    static int screenWidth, screenHeight;


    /**
     * Sticker drawable ids in grid order; the sticker dialog turns a tapped position back into an
     * id with this array, so the adapter list is built from it in the same order.
     */
    private static final int[] stickerIds = new int[]{
            R.drawable.stick_1,
            R.drawable.stick_2,
            R.drawable.stick_4,
            R.drawable.stick_5,
            R.drawable.christmas_01,
            R.drawable.christmas_02,
            R.drawable.christmas_03,
            R.drawable.christmas_04,
            R.drawable.christmas_05,
            R.drawable.christmas_06,
            R.drawable.christmas_07,
            R.drawable.christmas_08,
            R.drawable.christmas_09,
            R.drawable.christmas_10,
            R.drawable.santa_1,
            R.drawable.santa_2,
            R.drawable.santa_3,
            R.drawable.santa_4,
            R.drawable.santa_5,
            R.drawable.santa_tree_1,
            R.drawable.santa_tree_2,
            R.drawable.santa_tree_3,
            R.drawable.santa_tree_4,
            R.drawable.santa_tree_5,
            R.drawable.santa_tree_6,
            R.drawable.santa_tree_7,
            R.drawable.cap_1,
            R.drawable.cap_2,
            R.drawable.cap_3,
            R.drawable.cap_4,
            R.drawable.cap_5,
            R.drawable.cap_6,
            R.drawable.snowman_1,
            R.drawable.snowman_2,
            R.drawable.snowman_3,
            R.drawable.snowman_4,
            R.drawable.bell_1,
            R.drawable.bell_2,
            R.drawable.bell_3,

            R.drawable.newyear_01,
            R.drawable.newyear_02,
            R.drawable.new_year_03,
            R.drawable.newyear_04,
            R.drawable.newyear_05,

    };

    private String cameraFilePath;

    /**
     * Bottom toolbar entries, each routed to onClick.
     */
    private LinearLayout linertxt, lineargreetings, linersticker, linerphoto, linerBackground;
    /**
     * Static canvas holding all text and image entities, so static sticker code can add to it.
     */
    protected static MotionView motionView;
    /**
     * Text-formatting buttons inside fabMenu; they act on the selected text entity only.
     */
    private FloatingActionButton fabInc, fabDec, fabColorPicker, fabFontType;
    private FloatingActionMenu fabMenu;
    private ImageView ivRemove,ivsave;
    private LinearLayout llSave;
    MarshMallowPermission permissionHelper;
    /**
     * Preferences holding the ad counter "blockCount", the one-shot greeting font colour and name,
     * and the downloaded greetings.
     */
    private PrefHandler pref;

    private FontProvider fontProvider;

    public static int positionInDataSet = -1;

    /**
     * Code used by requestPermission1 when asking for camera and storage access together.
     */
    public static final int RequestPermissionCode = 1;
    /**
     * Holds the int default 0, so the settings screen opened by openAppPermisstionPage reports
     * back under request code 0.
     */
    private int REQUEST_PERMISSION_SETTING;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must run before any findViewById, and context must be set before any
        // static method uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview);
        context = this;

        rootLayout = findViewById(R.id.rele_main);
        backgroundImage = findViewById(R.id.img_background);
        fontProvider = new FontProvider(getResources());
        // Loads the background ids that setBackground indexes into.
        backgroundIds = com.jalsanex.countdown.utils.Utils.Companion.getBackgeround();

        motionView = findViewById(R.id.main_motion_view);
        // The callback field is built by an instance initializer, so it already exists when
        // onCreate attaches it here.
        motionView.setMotionViewCallback(motionViewCallback);

        linertxt = findViewById(R.id.linear_txt);
        lineargreetings = findViewById(R.id.linear_greetings);
        linersticker = findViewById(R.id.linear_sticker);
        linerphoto = findViewById(R.id.linear_photo);
        linerBackground = findViewById(R.id.linear_background);
        loading_layout = findViewById(R.id.lodding_layout);
        ivRemove = findViewById(R.id.iv_delete_entity);
        llSave = findViewById(R.id.linear_save);
        bannerLayout = findViewById(R.id.banner_layout_main);
        fabMenu = findViewById(R.id.fab_menu);

        fabInc = findViewById(R.id.fab_inc);
        fabDec = findViewById(R.id.fab_dcr);
        fabColorPicker = findViewById(R.id.fav_color_picker);
        fabFontType = findViewById(R.id.fab_font);

        // The loading overlay stays hidden until ImageLoader starts.
        loading_layout.setVisibility(LinearLayout.GONE);

        permissionHelper = new MarshMallowPermission(this);


        // These four listeners are replaced by the lambdas set in initTextEntitiesListeners, since
        // a view keeps only one click listener; onClick has no case for their ids.
        fabInc.setOnClickListener(this);
        fabDec.setOnClickListener(this);
        fabColorPicker.setOnClickListener(this);
        fabFontType.setOnClickListener(this);


        llSave.setOnClickListener(this);
        linertxt.setOnClickListener(this);
        lineargreetings.setOnClickListener(this);
        linersticker.setOnClickListener(this);
        linerphoto.setOnClickListener(this);
        linerBackground.setOnClickListener(this);
        // Taps on the root layout reach onClick, where no case matches its id, so they change
        // nothing.
        rootLayout.setOnClickListener(this);

        greetingBeans = new ArrayList<>();

        // pref is created after this but before initView, whose delayed greeting text needs pref
        // in createTextLayerForGreetings.
        initTextEntitiesListeners();
        pref = new PrefHandler(this);
        // The banner ad is loaded only when a network is available at start.
        if (com.lanlenor.libs.Utils.Utils.Companion.isNetworkAvailable(this))
            LoadAds.loadAdmob(this, bannerLayout);
        // Screen size must be known before a background is chosen, because setBackground scales to
        // it.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        initView();
    }

    /**
     * Reacts to taps on the canvas: double tap edits text, and selection decides which controls
     * are shown.
     */
    private final MotionView.MotionViewCallback motionViewCallback = new MotionView.MotionViewCallback() {
        @Override
        public void onEntityDoubleTap(@NonNull final MotionEntity entity) {
            // startTextEntityEditing reads the current selection, so a double tap on an image
            // entity opens no editor.
            startTextEntityEditing();
        }

        @Override
        public void onEntitySelected(@Nullable final MotionEntity entity) {
            // A text entity opens the font menu and shows the delete icon; the placeholder text is
            // cleared so the editor starts empty.
            if (entity instanceof TextEntity) {
                fabMenu.open(true);
                ivRemove.setVisibility(View.VISIBLE);
                if (((TextLayer) entity.getLayer()).getText().contains("Double click to write")) {
                    ((TextLayer) entity.getLayer()).setText("");
                }
            } else if (entity instanceof ImageEntity) {
                // Image entities have no font controls, so the menu closes but they can still be
                // deleted.
                fabMenu.close(true);
                ivRemove.setVisibility(View.VISIBLE);
            } else {
                // With nothing selected there is nothing to format or delete.
                fabMenu.close(true);
                ivRemove.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Starts an Api GET for the greetings URL with empty body, header, extra and query maps; the
     * response arrives later in completeTask under GREETINGS.
     */
    private void GreetingsApiCall() {
        HashMap<String, String> bodyMap = new HashMap<>();
        HashMap<String, String> headerMap = new HashMap<>();
        HashMap<String, String> extraMap = new HashMap<>();
        HashMap<String, String> queryMap = new HashMap<>();
        new Api(this, Utils.greetingUrlNew, queryMap, bodyMap, this, GREETINGS, Constant.POST_TYPE.GET, 5000L, headerMap, extraMap);
        // setAdpater runs right away, before the response, so this dialog lists whatever
        // greetingBeans holds now.
        setAdpater();
    }

    /**
     * Closes the font menu and disables the clicked view, so it ignores later taps until
     * re-enabled.
     */
    public void MenuonClick(View v) {
        fabMenu.close(true);
        v.setEnabled(false);
    }

    /**
     * Reads the "edtval" extra and adds it as the first greeting text.
     */
    public void initView() {
        String greetingText = getIntent().getStringExtra("edtval");
        // Delays the add by 500 ms on the main thread; TextEntity is sized from motionView's width
        // and height, which are zero before layout.
        new Handler().postDelayed(() -> {
            addGreetingTextEntity(greetingText);
        }, 500);
    }

    /**
     * Opens this app's system settings page so the user can grant a permission that was refused.
     */
    private void openAppPermisstionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
    }

    /**
     * Shares a saved JPEG via a content Uri; the authority packageName + ".fileprovider" must
     * match a provider declared for the app, or getUriForFile throws.
     */
    private void share(String shareImagePath) {
        System.out.println("sharePathis" + shareImagePath);
        File imgFile = new File(shareImagePath);
        Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", imgFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share));
        startActivity(Intent.createChooser(shareIntent, "Share Greeting with"));
    }

    /**
     * Returns whether storage access is already granted; if not, it asks and the answer goes to
     * onRequestPermissionsResult with requestCode, which then performs the action. Callers act at
     * once only on true.
     */
    private boolean checkStoragePermisstion(int requestCode) {
        boolean ispermisstionEnable = permissionHelper.checkPermissionForExternalStorage();
        if (!ispermisstionEnable) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        }
        return ispermisstionEnable;
    }

    /**
     * Saves a screenshot of v under Documents/<app name> and opens the share chooser for it.
     */
    private void takeSS(View v) {
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date());
        try {
            // The selection, the delete icon and the font menu are cleared before capture so they
            // do not appear in the saved image. The menu is shown again once the bitmap is taken;
            // the delete icon returns when an entity is selected.
            motionView.unselectEntity();
            ivRemove.setVisibility(View.GONE);
            fabMenu.setVisibility(View.GONE);
            // mkdirs returns false when the folder already exists; that result is not needed,
            // since the file is opened next either way.
            String dirpath_main = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + File.separator + getString(R.string.app_name);
            File filepath = new File(dirpath_main);
            filepath.mkdirs();
            // The name carries the time in milliseconds, so an earlier card is kept.
            String filename = "Greeting -" + System.currentTimeMillis() + ".jpg";
            // getDrawingCache returns null when the cache cannot be built; createBitmap then
            // throws and the catch shows the toast.
            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            // If anything throws before this point, the menu stays hidden.
            fabMenu.setVisibility(View.VISIBLE);

            File imagePath_ss = new File(filepath, filename);
            FileOutputStream fos = new FileOutputStream(imagePath_ss);
            try {
                // Quality 100 keeps the most detail; the finally closes the stream even when
                // compress or flush fails.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The path is stored before sharing so later code can see the last saved card.
            sharePath = imagePath_ss.getPath();
            share(sharePath);

        } catch (Throwable e) {
            // Any failure, including a missing drawing cache, ends here; nothing is shared and a
            // toast tells so.
            e.printStackTrace();
            Toast.makeText(this, "Could not save the card", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for camera and both storage permissions in one request under RequestPermissionCode.
     */
    private void requestPermission1() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                RequestPermissionCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0] is checked, so for the two-permission storage request the first
        // permission, WRITE_EXTERNAL_STORAGE, decides. An empty result, as when the request is
        // cancelled, counts as a refusal and opens the settings page.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The library's own storage code and GALLERY_PERMISSION_REQUEST_CODE both lead back to the
        // photo source dialog.
        if (requestCode == MarshMallowPermission.Companion.getEXTERNAL_STORAGE_PERMISSION_REQUEST_CODE()) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectImage();
            } else {
                openAppPermisstionPage();
            }
        } else if (requestCode == GALLERY_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectImage();
            } else {
                openAppPermisstionPage();
            }
        } else if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraIntent();
            } else {
                openAppPermisstionPage();
            }
        } else if (requestCode == SHARE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Saving resumes on the same root layout the save button would capture.
                takeSS(rootLayout);
            } else {
                openAppPermisstionPage();
            }
        }
    }

    private void selectImage() {
        // The chosen row is matched by its label text, so renaming a label means changing the
        // matching equals checks too.
        final CharSequence[] items = {"Take Photo", "Choose from Library"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Take Photo")) {
                // Only the camera path needs the camera permission; when it is granted later,
                // onRequestPermissionsResult calls cameraIntent.
                if (!permissionHelper.checkPermissionForCamera()) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                } else {
                    cameraIntent();
                }
            } else if (items[item].equals("Choose from Library")) {
                pickFromGallery();
            }
        });
        builder.show();
    }

    /**
     * Launches the camera without EXTRA_OUTPUT, so a successful capture returns a small bitmap in
     * the "data" extra, which onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);

    }

    /**
     * Launches the camera with a file from createImageFile as output, shared under the
     * "com.jalsanex.countdown.provider" authority; if the file cannot be created, the IOException
     * is printed and no camera opens.
     */
    private void captureFromCamera() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    "com.jalsanex.countdown.provider", createImageFile()));
            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_PICK with EXTRA_MIME_TYPES narrows the picker to JPEG and PNG where the gallery app
     * honours the extra.
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        String[] mimeTypes = {"image/jpeg", "image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

        // Throws IOException when DCIM/Camera does not exist or cannot be written, which
        // captureFromCamera catches.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        cameraFilePath = "file://" + image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_STICKER_REQUEST_CODE) {
                if (data != null) {
                    final int stickerId = data.getIntExtra(EXTRA_STICKER_ID, 0);
                    if (stickerId != 0) {
                        addSticker(stickerId);
                    }
                }
            } else if (requestCode == GALLERY_REQUEST_CODE) {
                // The DATA column gives a file path for the crop activity; decodeFile returns null
                // when that path is missing or unreadable.
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                Bitmap bmp = BitmapFactory.decodeFile(picturePath);
                if (bmp == null) {
                    // Without a readable DATA path the picture is read from its content instead.
                    try (InputStream in = getContentResolver().openInputStream(selectedImage)) {
                        bmp = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bmp == null) return;
                }
                // A mutable ARGB_8888 copy is passed on, so later drawing does not depend on the
                // decoder's config.
                Bitmap mutableCopy = bmp.copy(Bitmap.Config.ARGB_8888, true);
                show_cropdialog_gellery(mutableCopy, picturePath);

            } else if (requestCode == CAMERA_REQUEST_CODE) {
                onCaptureImageResult(data);

            }
        }
    }

    /**
     * Saves the camera thumbnail as a JPEG at quality 90 under Documents/<app name>/<millis>.jpg,
     * then offers to crop it. If writing fails, imagePath stays null and the dialog still opens
     * with the in-memory thumbnail.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + File.separator + getString(R.string.app_name));
        destination.mkdirs();
        FileOutputStream fo;
        String filename = System.currentTimeMillis() + ".jpg";
        File destination_img = new File(destination, filename);
        String imagePath = null;
        try {
            destination_img.createNewFile();
            fo = new FileOutputStream(destination_img);
            try {
                fo.write(bytes.toByteArray());
                imagePath = destination_img.getAbsolutePath();
            } finally {
                fo.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        show_cropdialog_gellery(thumbnail, imagePath);

    }

    /**
     * Crops a bitmap to the box around its non-transparent pixels, or returns null when every
     * pixel is fully transparent. Each pixel is read with getPixel, so the cost grows with width
     * times height; ImageLoader runs it off the main thread. Example: a 10x10 bitmap whose only
     * visible pixels are at (2,3) and (5,7) gives minX 2, maxX 5, minY 3, maxY 7, so the result is
     * a 4x5 bitmap taken from (2,3).
     */
    static Bitmap trimTransparentBorder(Bitmap bitmap) {

        // horizontal trim
        int minX = bitmap.getWidth();
        int maxX = -1;

        // vertical trim
        int minY = bitmap.getHeight();
        int maxY = -1;

        // find trim boundaries
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Alpha is the top byte of the ARGB int; any alpha above 0 counts as visible.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }

        // check for empty bitmap
        if ((maxX < minX) || (maxY < minY)) return null;

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }


    @Override
    public void onClick(View view) {

        // Each case is one toolbar entry; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.linear_txt:
                // Adds a text entity and opens its editor; the delete icon and font menu are shown
                // so the new text can be formatted at once.
                addTextEntity();
                ivRemove.setVisibility(View.VISIBLE);
                fabMenu.setVisibility(View.VISIBLE);
                break;

            case R.id.linear_greetings:
                // Greetings come from the bundled asset file here, not from the network.
                greetingJsonFileRead();
                break;

            case R.id.linear_sticker:
                AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.DialogAnimation);
                LayoutInflater inflater = getLayoutInflater();
                builder.setCancelable(true);
                View dialogue = inflater.inflate(R.layout.custom_sticker_view, null);
               final RecyclerView stickersRecyclerView = dialogue.findViewById(R.id.stickers_recycler_view);
                // Shows the stickers in a three-column grid inside a bottom dialog.
                stickersRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
                builder.setView(dialogue);
                final AlertDialog dialog = builder.create();
                // The adapter gets boxed copies of the ids in array order, so a tapped position
                // maps straight back into stickerIds.
                List<Integer> stickerids= new ArrayList<>(stickerIds.length);
                for (int id: stickerIds){
                    stickerids.add(id);
                }

                StickersAdapter stickersAdapter = new StickersAdapter(stickerids, this, new StickersAdapter.CustomItemSelector() {
                    @Override
                    public void onItemClick(View view, int position) {
                        addSticker(stickerIds[position]);
                        dialog.cancel();
                        // blockCount rises by one per pick until it exceeds 5, after which each
                        // further pick loads an interstitial without raising it. Starting from 0,
                        // the first six picks count it up to 6 and the seventh shows an ad. The
                        // save button shares the same counter.
                        if (pref.getIntValue("blockCount") > 5) {
                            LoadAds.loadInterstitialAds(context);
                        } else {
                            pref.setIntValue("blockCount", pref.getIntValue("blockCount") + 1);
                        }
                    }
                });

                stickersRecyclerView.setAdapter(stickersAdapter);

                // requestFeature must be called before the dialog adds its content, so it comes
                // before show.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.show();
                // The dialog takes 70% of the screen height; a 2000 px screen gives 1400 px.
                int height = (int)(getResources().getDisplayMetrics().heightPixels*0.7);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout((WindowManager.LayoutParams.MATCH_PARENT), height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                break;

            case R.id.linear_photo:
                // If storage access is missing, the request goes out and selectImage runs from
                // onRequestPermissionsResult once it is granted.
                if (checkStoragePermisstion(GALLERY_PERMISSION_REQUEST_CODE)) {
                    selectImage();
                }
                break;

            case R.id.linear_background:
                new BackgroudDilalogeClass().showBackgroundImageDialoge(this);
                break;

            case R.id.linear_save:

                // Without permission the capture waits for onRequestPermissionsResult. The ad
                // counter below runs either way, even when the save is deferred.
                if (checkStoragePermisstion(SHARE_PERMISSION_REQUEST_CODE) ) {
                    takeSS(rootLayout);
                }
                if (pref.getIntValue("blockCount") > 5) {
                    LoadAds.loadInterstitialAds(this);
                } else {
                    pref.setIntValue("blockCount", pref.getIntValue("blockCount") + 1);
                }
                break;
        }
    }

    /**
     * Writes myBitmap as a JPEG at quality 40 under Utils.createDirIfNotExists() and opens a share
     * chooser. Names use a random number from 0 to 9999, so a new image can replace an older file
     * with the same number.
     */
    public void createImage(Bitmap myBitmap ) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
        try {
            String dirpath_main = Utils.createDirIfNotExists();
            String filename = "Screenshort-" + new Random().nextInt(10000) + ".jpg";
            File image = new File(dirpath_main, filename);

            image.createNewFile();
            screenshortpath=image.getAbsolutePath();
            image.createNewFile();
            FileOutputStream fo = new FileOutputStream(image);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
            // API 22 and below share a file Uri directly; newer versions go through FileProvider
            // with read permission granted, because file Uris cannot be passed to other apps
            // there.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
                startActivity(Intent.createChooser(share, "Share Image Tutorial"));
            } else {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            getApplicationContext(),
                            getApplicationContext().getPackageName() + ".my.package.name.provider",
                            image));
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share Image Tutorial"));
                } catch (Exception e) {
                    // A sharing failure is told in a toast.
                    if (e.getMessage() != null) {
                        e.getMessage().contains("webview");
                    }
                    // The toast is shown for any share failure, whatever the message says.
                    Toast.makeText(this, "Could not share the image", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            // Failures while writing the file are only printed; no chooser opens.
            e.printStackTrace();
        }

    }

    /**
     * Returns the drawing cache of the whole window root, which includes every view on screen; the
     * cache is left enabled afterwards.
     */
    public Bitmap getBitmapOFRootView(View v) {
        View rootview = v.getRootView();
        rootview.setDrawingCacheEnabled(true);

        return rootview.getDrawingCache();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of closing the screen.
        showBackAlert();
    }

    private void greetingJsonFileRead() {
        String jsonFile = Utils.getJsonFromAssets(getApplicationContext(), "greetings.json");
        // A null asset read throws here; an empty string keeps the previous list unchanged.
        Objects.requireNonNull(jsonFile);
        if (!jsonFile.isEmpty()) {
            greetingBeans.clear();
            greetingBeans = Utils.getGreetingsArrayList1(jsonFile);
        }

        // The dialog opens only when there is at least one greeting.
        if (!greetingBeans.isEmpty()) {
            setAdpater();
        }

    }

    /**
     * Shows greetingBeans in a bottom dialog; tapping a row adds that greeting as a new text
     * entity and closes the dialog.
     */
    private void setAdpater() {

        AlertDialog.Builder builders = new AlertDialog.Builder(this,R.style.DialogAnimation);
        LayoutInflater inflater = getLayoutInflater();
        builders.setCancelable(true);
        View dialogue = inflater.inflate(R.layout.custom_listview, null);
        ListView listView = dialogue.findViewById(R.id.greetings_listview);
        builders.setView(dialogue);
        AlertDialog dialog = builders.create();

        listView.setAdapter(new GreetingsAdapterList(this, R.layout.greetings_list_items, greetingBeans));

        listView.setOnItemClickListener((parent, view, position, id) -> {

            addGreetingTextEntity(greetingBeans.get(position).getMessage());
            dialog.cancel();

        });

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        int height = (int)(getResources().getDisplayMetrics().heightPixels*0.7);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout((WindowManager.LayoutParams.MATCH_PARENT), height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void showBackAlert() {
        android.app.AlertDialog.Builder builders = new android.app.AlertDialog.Builder(this,R.style.MyDialog);
        LayoutInflater inflater = getLayoutInflater();
        builders.setCancelable(true);
        View dialogue = inflater.inflate(R.layout.back_alert, null);
        builders.setView(dialogue);
        android.app.AlertDialog dialog = builders.create();
        Button okBtn = dialogue.findViewById(R.id.btn_yes);
        Button cancleBtn = dialogue.findViewById(R.id.btn_no);
        // On confirm, finishAffinity closes this activity and the ones below it in the task with
        // the same affinity, then MainActivity is started fresh.
        okBtn.setOnClickListener(view -> {
            Intent mainIntent=new Intent(getApplicationContext(),MainActivity.class);
           dialog.cancel();
            finishAffinity();
            startActivity(mainIntent);

        });
        cancleBtn.setOnClickListener(view -> dialog.cancel());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout((WindowManager.LayoutParams.WRAP_CONTENT), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Sets the background to backgroundIds[position], scaled without filtering to the screen width
     * and the screen height minus 100 px; a 1080x2340 screen gives 1080x2240. Glide's memory and
     * disk caches are skipped, so each call shows the new bitmap. A position outside the array
     * throws.
     */
    public static void setBackground(int position) {
        Bitmap backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), backgroundIds[position]);
        Bitmap bitmap = Bitmap.createScaledBitmap(
                backgroundBitmap,
                screenWidth,
                screenHeight - 100,
                false
        );
        Glide.with(context)
                .load(bitmap)
                .onlyRetrieveFromCache(false)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(backgroundImage);
    }


    /**
     * Adds a drawable sticker as an image entity; posting to motionView runs it after pending
     * layout, so the entity is sized from the view's real width and height.
     */
    private void addSticker(final int stickerId) {
        motionView.post(new Runnable() {
            @Override
            public void run() {
                Layer layer = new Layer();
                Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), stickerId);
                ImageEntity imageEntity = new ImageEntity(layer, stickerBitmap, motionView.getWidth(), motionView.getHeight());
                motionView.addEntityAndPosition(imageEntity);
            }
        });
    }


    /**
     * Static twin of addSticker for an already decoded bitmap, such as a photo or a cropped
     * outline; it uses the static motionView.
     */
    private  static void addStickerPhoto(final Bitmap photo) {
        motionView.post(() -> {
            Layer layer = new Layer();
            ImageEntity imageEntity = new ImageEntity(layer, photo, motionView.getWidth(), motionView.getHeight());
            motionView.addEntityAndPosition(imageEntity);
        });
    }

    /*
     * initTextEntitiesListeners method is used to
     * set the click listeners of the text editing buttons.
     */
    private void initTextEntitiesListeners() {
        // These lambdas replace the listeners onCreate set to this activity on the same buttons.
        findViewById(R.id.fab_inc).setOnClickListener(v -> increaseTextEntitySize());
        findViewById(R.id.fab_dcr).setOnClickListener(v -> decreaseTextEntitySize());
        findViewById(R.id.fav_color_picker).setOnClickListener(v -> changeTextEntityColor());
        findViewById(R.id.fab_font).setOnClickListener(v -> changeTextEntityFont());
        // Deletes the selected entity and hides the icon until another entity is selected.
        findViewById(R.id.iv_delete_entity).setOnClickListener(v -> {
            removeView();
            ivRemove.setVisibility(View.GONE);
        });
    }

    /**
     * Deletes the selection when it is an image or a text entity; with any other kind or no
     * selection, the view is unchanged.
     */
    private void removeView(){
        if (currentImageEntity()!=null){
            motionView.deletedSelectedEntity();
        }if (currentTextEntity()!=null){
            motionView.deletedSelectedEntity();
        }
    }

    /*
     * currentTextEntity method is used to provide
     * current TextEntity only !!
     */
    @Nullable
    private TextEntity currentTextEntity() {
        // Returns the selection only when it is text, so callers can treat null as "nothing to
        // format".
        if (motionView != null && motionView.getSelectedEntity() instanceof TextEntity) {
            return (TextEntity) motionView.getSelectedEntity();
        } else {
            return null;
        }
    }

    /*
     * currentImageEntity method is used to provide
     * current ImageEntity only !!
     */
    @Nullable
    private ImageEntity currentImageEntity() {
        if (motionView != null && motionView.getSelectedEntity() instanceof ImageEntity) {
            return (ImageEntity) motionView.getSelectedEntity();
        } else {
            return null;
        }
    }

    /**
     * Changes the font size by a step of 0.008, on the same scale as the 0.075 start size;
     * updateEntity is called after the layer changes, then invalidate redraws.
     */
    private void decreaseTextEntitySize() {
        final TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            textEntity.getLayer().getFont().decreaseSize(0.008f);
            textEntity.updateEntity();
            motionView.invalidate();
        }
    }

    private void increaseTextEntitySize() {
        final TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            textEntity.getLayer().getFont().increaseSize(0.008f);
            textEntity.updateEntity();
            motionView.invalidate();
        }
    }

    private void changeTextEntityFont() {
        // The adapter and the click handler use the same list, so which indexes the name that was
        // shown.
        final List<String> fontNames = fontProvider.getFontNames();
        FontsAdapter fontsAdapter = new FontsAdapter(Preview.this, fontNames, fontProvider);
        new AlertDialog.Builder(this)
                .setTitle("Select Font")
                .setAdapter(fontsAdapter, (dialog, which) -> {
                    // The selection is read again when a font is tapped, so it applies to whatever
                    // text is selected at that moment.
                    TextEntity textEntity = currentTextEntity();
                    if (textEntity != null) {
                        textEntity.getLayer().getFont().setTypeface(fontNames.get(which));
                        textEntity.updateEntity();
                        motionView.invalidate();
                    }
                })
                .show();
    }

    private void changeTextEntityColor() {
        final TextEntity textEntity = currentTextEntity();
        // Without a selected text entity the picker does not open.
        if (textEntity == null) {
            return;
        }
        int initialColor = getResources().getColor(R.color.white);
        ColorPickerDialogBuilder
                .with(Preview.this)
                .setTitle("Select color")
                .initialColor(initialColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(8)
                .setPositiveButton("Ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // The selection is read again on OK, in case it changed while the dialog
                        // was open.
                        final TextEntity textEntity = currentTextEntity();
                        if (textEntity != null) {
                            textEntity.getLayer().getFont().setColor(selectedColor);
                            textEntity.updateEntity();
                            motionView.invalidate();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Receives text from the editor dialog and applies it to the selected text entity; unchanged
     * text causes no update or redraw.
     */
    @Override
    public void textChanged(@NonNull String text) {
        final TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            TextLayer textLayer = textEntity.getLayer();
            if (!text.equals(textLayer.getText())) {
                // boldEnabled is set only by setBoldText and is never cleared, so once on, every
                // later edit goes through setBoldtext.
                if (boldEnabled){
                    textLayer.setBoldtext(text);
                }else {
                    textLayer.setText(text);
                }
                textEntity.updateEntity();
                motionView.invalidate();
            }
        }
    }

    /**
     * Default layer for new text: white, size 0.075, the provider's default font, and no text yet.
     */
    private TextLayer createTextLayer() {
        TextLayer textLayer = new TextLayer();
        Font font = new Font();
        font.setColor(Color.WHITE);
        font.setSize(0.075F);
        Log.d(TAG, "createTextLayer:fontProvider " + fontProvider);
        font.setTypeface(fontProvider.getDefaultFontName());
        textLayer.setFont(font);
        return textLayer;
    }

    private TextLayer createTextLayerForGreetings(String text) {
        TextLayer textLayer = new TextLayer();
        Font font = new Font();
        font.setSize(0.075F);
        // The preferred colour is one-shot: 0 means unset and gives white, and a stored colour is
        // used once and then reset to 0. A saved colour whose int value is 0 therefore reads as
        // unset.
        if (pref.getIntValue("greetingFontColor") == 0) {
            font.setColor(Color.WHITE);
        } else {
            font.setColor(pref.getIntValue("greetingFontColor"));
            pref.setIntValue("greetingFontColor", 0);
        }

        // The font name is one-shot too: empty gives "ZenOldMinch", and a stored name is used once
        // and then cleared.
        if (pref.getStringValue("greetingFontName").equals("")) {
            font.setTypeface("ZenOldMinch");
        } else {
            font.setTypeface(pref.getStringValue("greetingFontName"));
            pref.setSringValue("greetingFontName", "");
        }

        textLayer.setFont(font);
        textLayer.setText(text);
        return textLayer;
    }

    /**
     * Builds the same white, size 0.075 layer with the default font as createTextLayer.
     */
    private TextLayer createTextLayerForOtherStriny(String s) {
        TextLayer textLayer = new TextLayer();
        Font font = new Font();
        font.setColor(Color.WHITE);
        font.setSize(0.075F);
        Log.d(TAG, "createTextLayer:fontProvider " + fontProvider);
        font.setTypeface(fontProvider.getDefaultFontName());
        textLayer.setFont(font);
        return textLayer;
    }

    /**
     * Creates a text entity sized to motionView, places it, and opens the editor on it.
     */
    protected void addTextEntity() {
        TextLayer textLayer = createTextLayer();
        TextEntity textEntity = new TextEntity(textLayer, motionView.getWidth(), motionView.getHeight(), fontProvider);
        motionView.addEntityAndPosition(textEntity);

        // move text down to make it visible
        PointF center = textEntity.absoluteCenter();
        // Halving y moves the centre to half its distance from the top; a centre at y 800 goes to
        // 400.
        center.y = center.y * 0.5F;
        textEntity.moveCenterTo(center);

        // redraw
        motionView.invalidate();

        // immediately start editing
        startTextEntityEditing();
    }

    /**
     * Same steps as addTextEntity, but the layer carries the greeting text and the one-shot font
     * settings.
     */
    protected void addGreetingTextEntity(String greeting) {
        TextLayer textLayer = createTextLayerForGreetings(greeting);
        TextEntity textEntity = new TextEntity(textLayer, motionView.getWidth(), motionView.getHeight(), fontProvider);
        motionView.addEntityAndPosition(textEntity);

        // move text down to make it visible
        PointF center = textEntity.absoluteCenter();
        center.y = center.y * 0.5F;
        textEntity.moveCenterTo(center);

        // redraw
        motionView.invalidate();

        // immediately start editing
        startTextEntityEditing();
    }

    /**
     * Opens the editor with the selected text entity's current text; edits return through
     * textChanged.
     */
    private void startTextEntityEditing() {
        final TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            TextEditorDialogFragment fragment =
                    TextEditorDialogFragment.getInstance(textEntity.getLayer().getText());
            fragment.show(getFragmentManager(), TextEditorDialogFragment.class.getName());
        }
    }

    /**
     * Sets tv to a bold typeface loaded from the asset at userSettingTypeFace.
     */
    private void setFont(TextView tv, String userSettingTypeFace) {

        try {
            Typeface myTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), userSettingTypeFace);
            tv.setTypeface(myTypeface, Typeface.BOLD);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses setBoldtext over setText in textChanged.
     */
    boolean boldEnabled=false;

    /**
     * Turns bold mode on and wraps the selected text in <b> tags, padded with a space on each
     * side.
     */
    private void setBoldText() {
        boldEnabled=true;
        final TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            TextLayer textLayer = textEntity.getLayer();
            textLayer.setBoldtext("<b> "+textLayer.getText()+" </b>");

        }
    }

    /**
     * Asks whether to crop. Yes starts CropBtimapActivity with the file path, and No adds the
     * bitmap unchanged as a sticker. The dialog cannot be cancelled, so one of the two is always
     * chosen.
     */
    private void show_cropdialog_gellery(final Bitmap bitmap, final String path) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        Intent cropact = new Intent(Preview.this, CropBtimapActivity.class);
                        cropact.putExtra("image", path);
                        startActivity(cropact);

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        addStickerPhoto(bitmap);
                        break;
                }
            }
        };
        new android.app.AlertDialog.Builder(Preview.this)
                .setMessage("Do you want crop this image?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show().setCancelable(false);
    }

    /**
     * Trims result_bitmap in the background while the loading view shows, then adds the result as
     * a sticker on the main thread. It reads and writes the static result_bitmap, so a second
     * setSticker before this finishes replaces the image being trimmed.
     */
    static public class ImageLoader extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... voids) {
            result_bitmap = trimTransparentBorder(result_bitmap);
            return result_bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            loading_layout.setVisibility(View.GONE);
            // An outline that keeps no pixel adds no sticker.
            if (result_bitmap != null) {
                addStickerPhoto(result_bitmap);
            }
        }

        @Override
        protected void onPreExecute() {
            loading_layout.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }
    }

    public static void setSticker(boolean crop, final Bitmap bitmap) {
        Log.d(TAG, "setSticker: " + crop);


        // The mask has the source's size and config, so the draws below line up pixel for pixel.
        Bitmap maskedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        Canvas canvas = new Canvas(maskedBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Path path = new Path();
        // The outline is a polygon through CropView.points in order; the first point starts the
        // path and each later one adds an edge.
        for (int i = 0; i < CropView.points.size(); i++)
            if (i == 0)
                path.moveTo(CropView.points.get(i).x, CropView.points.get(i).y);
            else
                path.lineTo(CropView.points.get(i).x, CropView.points.get(i).y);
        // The default paint fills the closed outline with opaque black, which marks the area to
        // keep or cut.
        canvas.drawPath(path, paint);
        // SRC_IN keeps the image only inside the filled outline, and SRC_OUT only outside it. With
        // no points the path is empty, so SRC_IN leaves nothing, and the trim returns null and
        // adds no sticker, while SRC_OUT keeps the whole image.
        paint.setXfermode(crop == true ? new PorterDuffXfermode(PorterDuff.Mode.SRC_IN) : new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        result_bitmap = maskedBitmap;
        // The trim and the sticker add happen after this returns, through ImageLoader.
        new ImageLoader().execute();


    }

    @Override
    public void completeTask(String result, int taskCode) {
        switch (taskCode) {
            case GREETINGS:
                // A non-empty response is stored in preferences and replaces the list; an empty
                // one keeps the old list.
                if (!result.isEmpty()) {
                    greetingBeans.clear();
                    pref.setGreetings(result);
                    greetingBeans = Utils.getGreetingsArrayList(result);
                }
                // The dialog opens only when some greeting is available.
                if (!greetingBeans.isEmpty()) {
                    setAdpater();
                }
                break;
        }
    }
}
