package relic.launch.download;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import relic.launch.application.Application;
import relic.launch.application.ApplicationFrame;

class LauncherTest {

	@TempDir
	static Path home;
	static HttpServer server;
	static String base;
	static Map<String, byte[]> files = new HashMap<>();

	@BeforeAll
	static void serve() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = files.get(exchange.getRequestURI().getPath());
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if(body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("config.link", base + "/config.json");
		System.setProperty("user.home", home.toString());
		Application.frame = new ApplicationFrame();
		Application.frame.createUI();
	}

	@AfterAll
	static void stop() {
		server.stop(0);
		Application.frame.dispose();
	}

	@Test
	void updateDownloadsUnpacksAndSavesVersions() throws Exception {
		files.put("/config.json", ("{\"cache_version\": 3, \"client_version\": 5, \"cache_zip\": \"" + base
				+ "/cache.zip\", \"client_jar\": \"" + base + "/client.jar\"}").getBytes());
		ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
		try(ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
			zip.putNextEntry(new ZipEntry("a.txt"));
			zip.write("top".getBytes());
			zip.putNextEntry(new ZipEntry("sub/b.txt"));
			zip.write("inner".getBytes());
		}
		files.put("/cache.zip", zipBytes.toByteArray());
		files.put("/client.jar", "new client".getBytes());

		Launcher.grabConfig();
		assertEquals(3, Launcher.latestCacheVersion);
		assertEquals(5, Launcher.latestClientVersion);
		assertEquals(base + "/cache.zip", Launcher.cacheLink);
		assertEquals(base + "/client.jar", Launcher.clientLink);
		assertEquals(-1, Launcher.currentCacheVersion);
		assertEquals(-1, Launcher.currentClientVersion);

		Launcher.downloadCache();
		Path cache = home.resolve(".relic_live/cache");
		assertEquals("top", Files.readString(cache.resolve("a.txt")));
		assertEquals("inner", Files.readString(cache.resolve("sub/b.txt")));
		assertEquals(198, Application.frame.progressBar.getWidth());

		Path config = home.resolve("relic-config");
		Files.writeString(config.resolve("Relic-Client.jar"), "an older and longer client");
		Launcher.downloadClient();
		assertArrayEquals(files.get("/client.jar"), Files.readAllBytes(config.resolve("Relic-Client.jar")));

		Launcher.saveConfigs();
		assertFalse(Files.exists(config.resolve("relic-launcher-config.json")));
		assertTrue(Files.readString(config.resolve("oldConfig.json")).contains("\"cache_version\": 3"));
		Launcher.grabConfig();
		assertEquals(3, Launcher.currentCacheVersion);
		assertEquals(5, Launcher.currentClientVersion);

		files.put("/bad.zip", "not a zip".getBytes());
		files.put("/config.json", ("{\"cache_version\": 4, \"client_version\": 6, \"cache_zip\": \"" + base
				+ "/bad.zip\", \"client_jar\": \"" + base + "/missing.jar\"}").getBytes());
		Launcher.grabConfig();
		Launcher.downloadCache();
		Launcher.downloadClient();
		Launcher.saveConfigs();
		assertArrayEquals(files.get("/client.jar"), Files.readAllBytes(config.resolve("Relic-Client.jar")));
		Launcher.grabConfig();
		assertEquals(3, Launcher.currentCacheVersion);
		assertEquals(5, Launcher.currentClientVersion);
	}

	@Test
	void malformedConfigurationExits() {
		files.put("/config.json", "{\"cache_version\": 4}".getBytes());
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertThrows(SecurityException.class, Launcher::grabConfig);
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	void downloadAndUnzipReportFailures() throws Exception {
		assertFalse(DownloadUtility.downloadFile("missing", base + "/missing", home.toString()));
		assertFalse(DownloadUtility.downloadFile("missing", null, home.toString()));
		Files.writeString(home.resolve("bad.zip"), "not a zip");
		assertFalse(DownloadUtility.unZip(home.toString(), "bad.zip"));
	}
}
