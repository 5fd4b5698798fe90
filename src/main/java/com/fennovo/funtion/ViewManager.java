/*
 * Sets the visibility of the activity's view with this id.
 */
package com.fennovo.funtion;

import android.app.Activity;

public class ViewManager {
	public static void set(Activity activity, int id, int visibility) {
		activity.findViewById(id).setVisibility(visibility);
	}
}
