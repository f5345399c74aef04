// Stand-in for Anko's AnkoInternals (org.jetbrains.anko is not served here): starts an activity
// with each pair as an extra; the app passes String and Serializable values.
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Casts each non-String extra to Serializable, unlike Anko, which also takes Parcelable values.
 */
public final class AnkoInternals {

	private AnkoInternals() {
	}

	public static void internalStartActivity(Context context, Class<?> activity, Pair<String, ?>[] params) {
		Intent intent = new Intent(context, activity);
		for (Pair<String, ?> param : params) {
			Object value = param.getSecond();
			if (value instanceof String) {
				intent.putExtra(param.getFirst(), (String) value);
			} else {
				intent.putExtra(param.getFirst(), (Serializable) value);
			}
		}
		context.startActivity(intent);
	}
}
