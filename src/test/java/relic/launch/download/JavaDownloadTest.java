package relic.launch.download;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class JavaDownloadTest {

	@Test
	void checkFindsRunningJava() {
		JavaDownload.check();
		assertTrue(new File(JavaDownload.getExecutable()).canExecute());
	}
}
