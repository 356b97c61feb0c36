package mylibsutil.util;

/** Replaces the maker's utility library. */
public class CacheCounter {
	/** The first opening, then one in RELOAD_PERIOD, is a reload turn. */
	public static final int RELOAD_PERIOD = 5;
	private static final String KEY = "OPEN_APP_COUNT";
	private static final CacheCounter INSTANCE = new CacheCounter();

	public static CacheCounter getInstance() {
		return INSTANCE;
	}

	private int count() {
		return Integer.parseInt(SharePrefUtils.getString(KEY, "0"));
	}

	public void countOpenApp() {
		SharePrefUtils.putString(KEY, String.valueOf(count() + 1));
	}

	public boolean IsReload() {
		return (count() - 1) % RELOAD_PERIOD == 0;
	}
}
