package relic.launch.application;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class OSCheckTest {

	@Test
	void mapsOsNameToType() {
		String os = System.getProperty("os.name");
		try {
			String[] names = { "Windows 10", "Mac OS X", "Darwin", "Linux", "SunOS" };
			OSType[] types = { OSType.Windows, OSType.MacOS, OSType.MacOS, OSType.Linux, OSType.Other };
			for(int i = 0; i < names.length; i++) {
				System.setProperty("os.name", names[i]);
				assertEquals(types[i], OSCheck.operatingSystemType(), names[i]);
			}
		} finally {
			System.setProperty("os.name", os);
		}
	}
}
