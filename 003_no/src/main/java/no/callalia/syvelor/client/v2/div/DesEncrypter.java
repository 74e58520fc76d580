/*
 * Turns text into Base64 ciphertext and back with one DES key (ECB, PKCS5 padding); both ciphers
 * are keyed once and reused by each call.
 */
package no.callalia.syvelor.client.v2.div;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Encrypts and decrypts text with DES, giving the encrypted bytes as Base64 text.
 */
public class DesEncrypter {

	private Cipher ecipher;
	private Cipher dcipher;

	public DesEncrypter(SecretKey key) throws Exception {
		ecipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		dcipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		ecipher.init(Cipher.ENCRYPT_MODE, key);
		dcipher.init(Cipher.DECRYPT_MODE, key);
	}

	public String encrypt(String str) {
		try {
			// On any failure the stack trace is printed and null returned, so callers must check
			// for null.
			return Base64.getEncoder().encodeToString(ecipher.doFinal(str.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String decrypt(String str) {
		try {
			// Malformed Base64 also lands in the catch and gives null.
			return new String(dcipher.doFinal(Base64.getDecoder().decode(str)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
