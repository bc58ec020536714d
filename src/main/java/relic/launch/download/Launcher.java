/*
 * Updates and starts the game client. init runs a fixed order: make the config folder, fetch the
 * remote config, check Java, compare versions, download the cache and client when stale, save
 * versions, then launch. Versions live in static fields shared by all steps: the current ones come
 * from the saved oldConfig.json, and the latest ones come from the downloaded config. A failed
 * download resets latest to current, so the saved file keeps the old version and the next run
 * tries again.
 */
package relic.launch.download;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import relic.launch.application.Application;
import relic.launch.util.Constants;
import relic.launch.util.Utils;

public class Launcher {
	
	/**
	 * -1 means unknown, and a current version left at -1 always counts as stale.
	 */
	static int currentCacheVersion = -1;
	static int latestCacheVersion = -1;
	static int currentClientVersion = -1;
	static int latestClientVersion = -1;
	
	static String clientName = "Relic-Client.jar";
	
	static String clientLink;
	static String cacheLink;

	/**
	 * Both paths are resolved, and created if absent, when the class loads.
	 */
	static Path configDirectory = Utils.folderInUserDirectory("relic-config");
	static Path cacheDirectory = Utils.folderInUserDirectory(".relic_live/cache");
	
	static boolean needClientUpdate = false;
	static boolean needCacheUpdate = false;
	
	public void init() {
		createDirectories();
		grabConfig();
		JavaDownload.check();
		checkForUpdates();
		if(needCacheUpdate) {
			Application.frame.textLabel.setText("Attempting Cache Update");
			 downloadCache();
		}
		if(needClientUpdate) {
			Application.frame.textLabel.setText("Attempting Client Update");
			downloadClient();
		}
		saveConfigs();
		startClient();
	}
	
	private static void createDirectories() {
		File configDir = configDirectory.toFile();
		if(!configDir.exists())
			configDir.mkdirs();
	}

	private static void checkForUpdates() {
		// A version is stale when no saved version exists or it differs from the remote one: saved
		// 3 and remote 4 means update; saved 4 and remote 4 means skip.
		needCacheUpdate = (currentCacheVersion == -1 || currentCacheVersion != latestCacheVersion);
		needClientUpdate = (currentClientVersion == -1 || currentClientVersion != latestClientVersion);
	}
	
	public void startClient() {
		Application.frame.textLabel.setText("Launching Relic Client!");
		List<String> command = new ArrayList<>();
	    // Runs the downloaded jar with the Java executable supplied by JavaDownload, merging
	    // stderr into stdout.
	    command.add(JavaDownload.getExecutable());
	    command.add("-jar");
	    command.add(configDirectory.resolve(clientName).toString());
	    
	    ProcessBuilder processBuilder = new ProcessBuilder(command);
	    processBuilder.redirectErrorStream(true);
	    
	    try {
	    	processBuilder.start();
	        // Exits right after spawning the client, so the launcher does not wait on it; if the
	        // start fails, the method just returns.
	        System.exit(0);
	    } catch (IOException ex) {
	        System.out.println("Error starting client!");
	        ex.printStackTrace();
	    }
	}

	public static void grabConfig() {
		// Without the remote config there are no links or versions to work with, so the launcher
		// exits.
		if(!DownloadUtility.downloadFile("relic-launcher-config.json", Constants.CONFIG_LINK, configDirectory.toString())) {
			System.out.println("failed to download configuration, exiting.");
			System.exit(0);
		} else {
			System.out.println("Successfully downloaded new configuration.");
		}
		File newConfig = configDirectory.resolve("relic-launcher-config.json").toFile();
		try (FileReader fileReader = new FileReader(newConfig)) {
			JsonObject config = JsonParser.parseReader(fileReader).getAsJsonObject();
			latestCacheVersion = config.get("cache_version").getAsInt();
			latestClientVersion = config.get("client_version").getAsInt();
			clientLink = config.get("client_jar").getAsString();
			cacheLink = config.get("cache_zip").getAsString();
			System.out.println("Successfully loaded new configuration!");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Error loading new configuration, exiting.");
			System.exit(0);
		}
		File oldConfig = configDirectory.resolve("oldConfig.json").toFile();
		// A missing or unreadable file leaves both current versions at -1, which forces both
		// downloads.
		try (FileReader fileReader = new FileReader(oldConfig)) {
			JsonObject config = JsonParser.parseReader(fileReader).getAsJsonObject();
			currentCacheVersion = config.get("cache_version").getAsInt();
			currentClientVersion = config.get("client_version").getAsInt();
			System.out.println("Successfully loaded current configuration!");
		} catch (Exception e) {
			System.out.println("Old configuration does not exist!");
		}
	}

	public static void downloadCache() {
		if(!DownloadUtility.downloadFile("cache.zip", cacheLink, cacheDirectory.toString())) {
			System.out.println("Failed to download cache from link: " + cacheLink);
			// Reverting latest keeps saveConfigs from recording a version that was never
			// installed.
			latestCacheVersion = currentCacheVersion;
		} else {
			if(!DownloadUtility.unZip(cacheDirectory.toString(), "cache.zip")) {
				System.out.println("Failed to unzip cache.");
				latestCacheVersion = currentCacheVersion;
			}
		}
	}
	
	public static void downloadClient() {
		File currentClient = configDirectory.resolve(clientName).toFile();
		File oldClient = configDirectory.resolve(clientName + ".old").toFile();
		// Keeps the existing jar as a .old backup; if the download fails it is moved back, and if
		// it succeeds the backup is deleted.
		if(currentClient.exists()) {
			currentClient.renameTo(oldClient);
		}
		if(!DownloadUtility.downloadFile(clientName, clientLink, configDirectory.toString())) {
			System.out.println("Failed to download client from link: " + clientLink);
			latestClientVersion = currentClientVersion;
			currentClient.delete();
			oldClient.renameTo(currentClient);
		}
		oldClient.delete();
	}
	
	public static void saveConfigs() {
		File newFile = configDirectory.resolve("relic-launcher-config.json").toFile();
		// The downloaded config is only needed for this run, because a fresh copy is fetched on
		// each start.
		newFile.delete();
		File file = configDirectory.resolve("oldConfig.json").toFile();
		try(FileWriter writer = new FileWriter(file)) {
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			JsonObject object = new JsonObject();
			object.addProperty("client_version", latestClientVersion);
			object.addProperty("cache_version", latestCacheVersion);
			writer.write(gson.toJson(object));
		} catch(Exception ex) {
			System.out.println("Error saving configuration!");
		}
	}
	
}
