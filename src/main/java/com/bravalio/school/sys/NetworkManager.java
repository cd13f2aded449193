package com.bravalio.school.sys;

import android.content.Context;

/**
 * This is a process-wide singleton; the constructor is private, so the only way in is getInstance.
 */
public final class NetworkManager {

	private final Context mContext;
	private static volatile NetworkManager sInstance;

	/**
	 * This flag is static and is never cleared here. Once set, it stays set for the life of the
	 * process.
	 */
	private static volatile boolean isChecksumInvalidHandled = false;

	private static synchronized boolean isChecksumInvalidHandled() {
		return isChecksumInvalidHandled;
	}

	private static synchronized void setChecksumInvalidHandled(
			boolean checksumInvalidHandled) {
		isChecksumInvalidHandled = checksumInvalidHandled;
	}

	private NetworkManager(Context context) {
		mContext = context;
	}

	/**
	 * Returns single {@link NetworkManager} instance
	 * 
	 * @param context
	 *            - {@link Context} instance
	 * @return single {@link NetworkManager} instance
	 */
	public static synchronized NetworkManager getInstance(Context context) {
		// Only the first call uses its context argument; later calls return the existing instance.
		if (sInstance == null) {
			// This keeps the application context rather than the caller's context, so the
			// singleton does not hold on to a short-lived component. The context passed in must
			// not be null.
			sInstance = new NetworkManager(context.getApplicationContext());
		}

		return sInstance;
	}

	/**
	 * Marks an invalid checksum as handled; only the first call has an effect.
	 */
	public synchronized void onChecksumInvalid() {
		AppHelper.getInstance();
		if (isChecksumInvalidHandled())
			return;
		setChecksumInvalidHandled(true);
	}
}
