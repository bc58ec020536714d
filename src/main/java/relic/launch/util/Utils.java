/*
 * Path helpers: an OS-dependent settings folder, a folder under the user's home that is created on
 * demand, and a percentage-to-pixels conversion.
 */
package relic.launch.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import relic.launch.application.OSCheck;

public class Utils {
	public static String getSettingsDirectory() {
		// Creates the folder if it is missing and returns the path with a trailing slash.
		String appDataLoc  = getAppData() + "/";
		appDataLoc = appDataLoc + "Relic-Repo" + "/";
		File settingDir = new File(appDataLoc);
		if(!settingDir.exists())
			settingDir.mkdirs();
		return appDataLoc;
	}

	public static String getAppData() {
        switch (OSCheck.operatingSystemType()) {
            case Windows:
                return System.getenv("APPDATA");
            case MacOS:
                return System.getProperty("user.home") + "/Library/Application Support";
            case Linux:
                return System.getProperty("user.home") + "/.config";
            default:
                return System.getProperty("user.dir"); 
        }
	}

	public static Path folderInUserDirectory(final String folder) {
		final String appData = System.getenv("user.home");
		final String userHome = System.getProperty("user.home");

		Path dir;

		// Tries the home property first, then the environment value when it is set, then the
		// folder relative to the working directory; an AssertionError means all three attempts
		// failed.
		if ((dir = getDirectory(userHome, folder)) != null)
			return dir;
		if (appData != null)
			if ((dir = getDirectory(appData, folder)) != null)
				return dir;
		if ((dir = getDirectory(folder)) != null)
			return dir;

		throw new AssertionError("Unable to find the user's home directory.");
	}

	private static Path getDirectory(final String first, final String... more) {
		final Path path = Paths.get(first, more).toAbsolutePath();

		// An existing non-directory at the path yields null, so the caller falls through to the
		// next base.
		if (Files.exists(path))
			return Files.isDirectory(path) ? path : null;

		try {
			return Files.createDirectories(path);
		} catch (final IOException e) {
			System.out.println("Error getting directory!");
			e.printStackTrace();
			return null;
		}
	}
	
	public static int getPixelAmt(int current, int pixels) {
		// Treats current as a percentage of pixels and truncates the result: current 50 of 198
		// pixels gives 99.
		return (int) (pixels * .01 * current);
	}
}
