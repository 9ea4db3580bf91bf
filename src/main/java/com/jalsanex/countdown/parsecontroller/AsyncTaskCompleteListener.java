/*
 * Callback that receives a finished request's response together with its request code.
 */
package com.jalsanex.countdown.parsecontroller;

public interface AsyncTaskCompleteListener
{
	void onTaskCompleted(int requestCode, String response);
}
