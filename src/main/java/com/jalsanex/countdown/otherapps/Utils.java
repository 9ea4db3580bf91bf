package com.jalsanex.countdown.otherapps;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.jalsanex.countdown.bean.GreetingBean;
import com.jalsanex.countdown.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Utils {

    /**
     * Address of the greetings service, set by the app; a reply has the format of
     * assets/greetings.json.
     */
    public static String greetingUrlNew = "";

    /**
     * Returns the asset file as text, or null when it cannot be read.
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the bundled greetings.json.
     */
    public static ArrayList<GreetingBean> getGreetingsArrayList1(String json) {
        return getGreetingsArrayList(json);
    }

    /**
     * Parses a JSON array of {"message": "..."} objects. Text that is not such an array gives the
     * items read before the fault, so an empty list when nothing could be read.
     */
    public static ArrayList<GreetingBean> getGreetingsArrayList(String json) {
        ArrayList<GreetingBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(new GreetingBean(array.getJSONObject(i).getString("message")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Makes the app's folder on external storage when missing and returns its path.
     */
    public static String createDirIfNotExists() {
        File dir = new File(Utility.path);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    // File names as CountdownConfiguration saves them for each choice.
    public static void Allura(TextView textView, Context context) {
        setFont(textView, context, "Allura-Regular");
    }

    public static void ForteMT(TextView textView, Context context) {
        setFont(textView, context, "ForteMT");
    }

    public static void impact(TextView textView, Context context) {
        setFont(textView, context, "impact");
    }

    public static void ImprintMT(TextView textView, Context context) {
        setFont(textView, context, "ImprintMT-Shadow");
    }

    public static void Harrington(TextView textView, Context context) {
        setFont(textView, context, "harrington");
    }

    public static void Waltograph42(TextView textView, Context context) {
        setFont(textView, context, "waltograph42");
    }

    public static void Teko(TextView textView, Context context) {
        setFont(textView, context, "Teko");
    }

    public static void Rajdhani(TextView textView, Context context) {
        setFont(textView, context, "Rajdhani");
    }

    public static void Helvetica(TextView textView, Context context) {
        setFont(textView, context, "Helvetica");
    }

    public static void ZenOldMinch(TextView textView, Context context) {
        setFont(textView, context, "ZenOldMinch");
    }

    private static void setFont(TextView textView, Context context, String name) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf"));
    }
}
