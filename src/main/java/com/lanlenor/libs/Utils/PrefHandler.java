/*
 * Stores and reads ad unit ID strings in a private SharedPreferences file named LSC. Each setter
 * writes one key and commits at once, and each getter returns null when its key has never been
 * stored.
 */
package com.lanlenor.libs.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefHandler {
 
	int count = 0;
	Context context;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	private static final String PREF_NAME = "LSC";
	
	
	
	/**
	 * If obtaining the preferences throws, the error is only printed and prefs and editor stay
	 * null, so later calls throw NullPointerException.
	 */
	public PrefHandler(Context cont) {
		try{
		
			context = cont;
			prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
			// A single editor is kept and reused by every setter.
			editor = prefs.edit();
			editor.commit();
		
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	
	
	public void setAdmobBanner(String id){
		// commit writes synchronously and blocks until done; the key string must match the
		// getter's exactly, since keys are case-sensitive.
		editor.putString("AdmobBanner", id);
		editor.commit();
	}
	
	public String getAdmobBanner(){
		return prefs.getString("AdmobBanner",null);
	}
	public void setAdmobInterstial(String id){
		editor.putString("AdmobInterstial", id);
		editor.commit();
	}
	
	public String getAdmobInterstial(){
		return prefs.getString("AdmobInterstial",null);
	}
	
	public void setFacebookBanner(String id){
		editor.putString("FBBanner", id);
		editor.commit();
	}
	
	public String getFacebookBanner(){
		return prefs.getString("FBBanner",null);
	}
	public void setFacebookInterstial(String id){
		editor.putString("FBInterstial", id);
		editor.commit();
	}
	
	public String getFacebookInterstial(){
		return prefs.getString("FBInterstial",null);
	}
	
	public void setFBNative(String id){
		editor.putString("FBNative", id);
		editor.commit();
	}
	
	public String getFBNative(){
		return prefs.getString("FBNative",null);
	}
	
	public void setAdmobNative(String id){
		editor.putString("AdmobNative", id);
		editor.commit();
	}
	
	public String getAdmobNative(){
		return prefs.getString("AdmobNative",null);
	}

	public String getAdmobVideo(){
		return prefs.getString("AdmobVideo",null);
	}

	public String getDeviceId(){
		return prefs.getString("DeviceId",null);
	}
}
