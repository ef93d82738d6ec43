/*
 * Builds a hex fingerprint of the app's first signing certificate combined with a caller-given
 * name. getSignatureHash reads the certificate bytes from the package manager. hashCertificate
 * parses them as X.509, joins the signature algorithm, public-key text, serial number, subject DN
 * and the name, upper-cases the result and hashes it with NetUtil.md5Hex. Either step prints the
 * stack trace and returns null on failure.
 */
package com.jallatro.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.game.util.NetUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class SignatureHelper {
	public static String getSignatureHash(String gamename, Context context) {
		String myhash = null;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			Signature signature = packageInfo.signatures[0];
			byte[] mysignature = signature.toByteArray();
			myhash = hashCertificate(mysignature, gamename);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return myhash;
	}

	private static String hashCertificate(byte[] certBytes, String gamename) {
		String hash = null;
		try {
			InputStream io = new ByteArrayInputStream(certBytes);
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			X509Certificate cert = (X509Certificate) cf.generateCertificate(io);

			String pubkey = cert.getPublicKey().toString();
			String signNumber = cert.getSerialNumber().toString().trim();
			String algorithm = cert.getSigAlgName().trim();
			String subjectdn = cert.getSubjectDN().toString().trim();

			// When the key text contains "modulus:", only the text after its first colon is kept,
			// cut to 257 characters with spaces removed. Shorter text throws, which
			// getSignatureHash catches, so the result is null.
			int start = pubkey.indexOf("modulus:");
			if (start != -1) {
				String str = pubkey.split(":")[1];
				pubkey = str.substring(0, 257).replace(" ", "");
			}
			String merged = algorithm + pubkey + signNumber + subjectdn + gamename;
			hash = merged.toUpperCase();
			hash = NetUtil.md5Hex(hash);
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		return hash;
	}

}
