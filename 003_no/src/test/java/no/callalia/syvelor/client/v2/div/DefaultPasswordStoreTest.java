/*
 * Points user.home at a fresh temporary folder holding syvelor/credentials before using
 * DefaultPasswordStore. The first test checks that set writes one "user#value" line to
 * passwords.txt, where the value is what the store put into the Properties and not the plain
 * password. It also checks that a new store over those Properties reads the password back. The
 * second test checks that remove leaves the file empty.
 */
package no.callalia.syvelor.client.v2.div;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class DefaultPasswordStoreTest {

	@Test
	void aRememberedPasswordIsStoredEncryptedAndReadBack() throws Exception {
		File home = Files.createTempDirectory("syvelor-home").toFile();
		new File(home, "syvelor/credentials").mkdirs();
		// user.home is a process-wide setting, so each test sets it again to point at its own new
		// folder.
		System.setProperty("user.home", home.getPath());

		Properties stored = new Properties();
		new DefaultPasswordStore(stored).set("operator", null, "syvelor".toCharArray());

		String file = Files.readString(new File(home, "syvelor/credentials/passwords.txt").toPath());
		assertEquals("operator#" + stored.get("operator") + "\n", file);
		// The plain password must not appear as a line's value in the file.
		assertFalse(file.contains("syvelor\n"));
		assertEquals("syvelor", new String(new DefaultPasswordStore(stored).get("operator", null)));
	}

	@Test
	void aRemovedPasswordIsRemovedFromTheFile() throws Exception {
		File home = Files.createTempDirectory("syvelor-home").toFile();
		new File(home, "syvelor/credentials").mkdirs();
		System.setProperty("user.home", home.getPath());

		Properties stored = new Properties();
		DefaultPasswordStore store = new DefaultPasswordStore(stored);
		store.set("operator", null, "syvelor".toCharArray());
		store.remove("operator");

		// After set and then remove, the file is empty, not missing.
		assertEquals("", Files.readString(new File(home, "syvelor/credentials/passwords.txt").toPath()));
	}
}
