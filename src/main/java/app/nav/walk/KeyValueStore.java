package app.nav.walk;

import android.text.TextUtils;

import java.util.HashMap;

public class KeyValueStore {

	/**
	 * Holder class initialization creates the single instance on first use.
	 */
	public static class SharedHolder {
		public static final KeyValueStore SHARED_INSTANCE = new KeyValueStore();

		public static KeyValueStore getSharedInstance() {
			return SHARED_INSTANCE;
		}
	}

	public static KeyValueStore getInstance() {
		return SharedHolder.getSharedInstance();
	}

	public final HashMap<String, String> entries = new HashMap<>();

	public KeyValueStore() {
	}

	public String get(String name) {

		String s = entries.get(name);

		// A missing key reads as "", never null.
		return 	TextUtils.isEmpty(s) ? "" : s;
	}

	public void put(String name, String value) {
		// Empty names or values are ignored, so put cannot clear an existing value.
		if (!TextUtils.isEmpty(name)) {
			if(!TextUtils.isEmpty(value)) {
				entries.put(name, value);
			}
		}
	}
}
