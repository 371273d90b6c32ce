package com.selnenia.pg.tetris.commons.utilities;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

/**
 * Decrypts the user passwords stored as Base64 text of their AES encryption, with the key from the
 * settings (password.key: 16, 24 or 32 characters).
 */
public class PasswordHelper {

	private static final Logger log = Logger.getLogger(PasswordHelper.class);

	private String key;

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Returns the plain password, or null when the text cannot be decrypted with the key.
	 */
	public String decryptUserPassword(String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
			return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			log.error("Could not decrypt the stored password: " + e);
			return null;
		}
	}

}
