// Plain stand-in for the Titanium SDK's TiVerify, which no registry serves. The real one decrypts
// the app's bundle with the SDK's own key; this one decrypts nothing and returns the range as is.
package org.appcelerator.titanium;

import java.util.Arrays;

public final class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length) {
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
