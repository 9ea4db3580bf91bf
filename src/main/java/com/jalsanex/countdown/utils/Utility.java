/*
 * Holds app-wide static state and constants for a card editor: the current text, size, color,
 * image and typeface, numeric share-target codes, a storage folder path and the bundled font list.
 * The mutable fields are shared by every caller with no locking, so whoever sets them last wins.
 * getFonts and loadFonts must stay in the same order, so index i of the name list matches index i
 * of the typeface list.
 */
package com.jalsanex.countdown.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class Utility
{

	/**
	 * Static and mutable; they read 0 until some caller assigns them.
	 */
	public static int TEXT_SIZE, COLOR_ID,
			IMG_ID;
	public static Typeface TYPE_FACE;
	public static String TEXT;
	public final static String JPG = ".jpg";
	public final static String TEMP = "temp.jpg";
	public final static String DESC = "Cristmas Card";
	public final static int FACEBOOK = 0;
	/**
	 * Codes are consecutive from 0: FACEBOOK 0, TWITTER 1, GMAIL 2, DOWNLOAD 3, FULL_SCREEN 4.
	 */
	public final static int TWITTER = FACEBOOK + 1;
	public final static int GMAIL = TWITTER + 1;
	public final static int DOWNLOAD = GMAIL + 1;
	public final static int FULL_SCREEN = DOWNLOAD + 1;
	public static final int AD_COUNT = 5;
	/**
	 * Evaluated once at class load and ends with a separator, so path + filename + JPG yields a
	 * full file path.
	 */
	public static String path = Environment.getExternalStorageDirectory()
			.toString() + File.separator + "Christmas_Creater"
			+ File.separator;
	/**
	 * Index order matches FACEBOOK, TWITTER and GMAIL (0 to 2), so those codes can index this
	 * array; DOWNLOAD and FULL_SCREEN have no entry.
	 */
	public static String[] packages = { "com.facebook.katana",
			"com.twitter.android", "com.google.android.gm" };
	public static String filename = "ChristmasCardCreater";


	/**
	 * Returns a new list of 17 display names each call, so callers may change it freely.
	 */
	public static ArrayList<String> getFonts()
	{
		ArrayList<String> list = new ArrayList<String>();
		list.add("aum");
		list.add("LibreBaskerville");
		list.add("LucidaConsole");
		list.add("ZenOldMinch");
		list.add("akaDora");
		list.add("ArchitectsDaughter");
		list.add("Allura-Regular");
		list.add("ForteMT");
		list.add("harrington");
		list.add("PermanentMarker");
		list.add("ImprintMT-Shadow");
		list.add("waltograph42");
		list.add("Rajdhani");
		list.add("Eutemia");
		list.add("Grinched");
		list.add("Teko");
		list.add("Helvetica");
		return list;
	}

	/**
	 * Each call reads 17 asset files named fonts/<name>.ttf in the same order as getFonts; an
	 * absent file makes createFromAsset fail.
	 */
	public static ArrayList<Typeface> loadFonts(Context context)
	{
		ArrayList<Typeface> list = new ArrayList<Typeface>();
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/aum.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/LibreBaskerville.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/LucidaConsole.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/ZenOldMinch.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/akaDora.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/ArchitectsDaughter.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/Allura-Regular.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/ForteMT.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/harrington.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/PermanentMarker.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/ImprintMT-Shadow.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/waltograph42.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/Rajdhani.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/Eutemia.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/Grinched.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/Teko.ttf"));
		list.add(Typeface.createFromAsset(context.getAssets(),
				"fonts/Helvetica.ttf"));
		return list;
	}

}
