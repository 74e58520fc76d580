/*
 * Keeps per-user passwords for a Swing login store as DES ciphertext in a shared Properties map.
 * After each change it mirrors the whole map to a text file. The constructor builds the encrypter
 * that set and get depend on, and set and remove rewrite the file through updateFiles.
 */
package no.callalia.syvelor.client.v2.div;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.Properties;

import javax.crypto.spec.SecretKeySpec;

import org.jdesktop.swingx.auth.PasswordStore;

/**
 * Password store that keeps DES-encrypted passwords in a Properties object
 * and writes them to the user's credentials file.
 */
public class DefaultPasswordStore extends PasswordStore
{
	private Properties pref;
	private DesEncrypter encrypter;

	/**
	 * Default constructor.
	 */
	public DefaultPasswordStore(Properties pref)
	{
		super();
		this.pref = pref;
		try {
			// The key bytes come from a fixed literal encoded as UTF-8; if anything here throws,
			// the trace is printed and encrypter stays null.
			String key1 = "CHANGEME";
			byte[] b = key1.getBytes("UTF8");
			SecretKeySpec key2 = new SecretKeySpec(b, "DES");

			// Create an encrypter/decrypter using key
			encrypter = new DesEncrypter(key2);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

  /**
   * The server argument is not used, so there is one entry per username. A failed file write
   * returns false, but the new ciphertext stays in pref.
   */
  public boolean set(String username, String server, char[] password)
  {

	  pref.put(username, encrypter.encrypt(new String(password)));
	  try {
		  updateFiles();
	  } catch (Exception ex) {
		  ex.printStackTrace();
		  return false;
	  }

	  return true;
  }

	 private void updateFiles() throws Exception
    {
		Iterator it = pref.keySet().iterator();
		// Each key is written as "name#ciphertext" on its own line, in the map's iteration order,
		// replacing the file's previous content.
		FileWriter fw = new FileWriter(new File(System.getProperty("user.home") + "/syvelor/credentials/passwords.txt"), false); //overwrites existing file
		BufferedWriter out = new BufferedWriter(fw);
		try {
		while (it.hasNext()) {
			String userName = (String) it.next();
			String password = (String) pref.get(userName);
			String toFile = userName + "#" + password;
			out.write(toFile + "\n");
		}
		} finally {
		out.close();
		fw.close();
		}
    }

	public char[] get(String username, String server)
	{
		try {
			 String pw = (String) pref.get(username);
			// An unknown user and a failed decryption both yield an empty array.
			if (pw == null) {
				// nothing stored
				return "".toCharArray();
			}
			pw = encrypter.decrypt(pw);
			return pw.toCharArray();
		} catch (Exception e) {
			System.out.println("Error getting password from stored file");
			return new char[0];
		}
	}
  
	public void removeUserPassword(String username)
	{
	}


	/**
	 * A failure to rewrite the file is only printed; the entry is already gone from memory.
	 */
	public void remove(String username) {
		pref.remove(username);
		try {
			updateFiles();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
