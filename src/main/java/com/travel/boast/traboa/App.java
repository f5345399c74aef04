/*
 * Stores the Application in a static field at the start of onCreate, before starting LitePal and
 * the HTTP client, so getContext returns null until onCreate has run.
 */
package com.travel.boast.traboa;

import android.app.Application;
import android.content.Context;

import com.travel.boast.traboa.f.HttpInitializer;

import org.litepal.LitePal;

/**
 * The application: keeps its context for DatabaseHelper and starts LitePal and the HTTP client.
 */
public class App extends Application {

	private static Context context;

	public static Context getContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		LitePal.initialize(this);
		HttpInitializer.init(this);
	}
}
