/*
 * Stateless task whose run calls AppUtils.openDrawer; FirmwareUpdateBridge.getPercents posts it to
 * the UI thread each time it finds progress at 100.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.telvovia.stbemu.setup.AppUtils;

final class ResetRunnable implements Runnable {

	private static final ResetRunnable INSTANCE = new ResetRunnable();

	private ResetRunnable () {

	}

	public static Runnable getInstance() {
		return INSTANCE;
	}

	@Override
	public void run() {
		AppUtils.openDrawer();
	}

}
