/*
 * Gives the expansion-file downloader service the three values it asks its subclasses for: the
 * base64-encoded public key, the salt bytes, and the class name of the alarm receiver it should
 * use.
 */
package com.valberex.google.carsalonkingdom;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class ExpansionDownloaderService extends DownloaderService {

	@Override
	public String getPublicKey() {
		return BASE64_PUBLIC_KEY;
	}

	@Override
	public byte[] getSALT() {
		// The shared static array itself is returned, not a copy, so a caller that writes into it
		// changes the salt for every later call.
		return SALT;
	}

	@Override
	public String getAlarmReceiverClassName() {
		// Taking the name from the class literal keeps it in step with
		// ExpansionDownloaderAlarmReceiver if that class is renamed.
		return ExpansionDownloaderAlarmReceiver.class.getName();
	}

	// You must use the public key belonging to your publisher account
	private static final String BASE64_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxtS2NBNaMO0aSWo1/ulRCGRfdZNQw1jh6XtXQM1donpBJnW4cRqdGb3fay/GK3I9TAljARnlUsHNKrbCduE25WotDKPafNpVlLLDdzrV5Tnz9EYt78iWxgzXmpUUUiPa2u3ChVGhfiK2c2LQTISSCgb5zJuz+XsMHTKQqBcj4luTCUngl68LCj8uiVSmsKSSeFluPEqMpPpLwSB/4294/okiXySZ2vuqBdieQTnXS9nQ4kdDjk/WHVlK90L+D7fO0XGmp4u2oC+lll2U8o9QcQ7gSk59+hobMDxxcQC6qv+0MjSUznAPeIkmKKDEWDCg4IRygsVz5xQO+QyyslraDQIDAQAB";
	// Placeholder salt, replace with your own 20 bytes
	private static final byte[] SALT = new byte[] {
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
	};
}
