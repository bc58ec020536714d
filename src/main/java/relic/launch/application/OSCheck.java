package relic.launch.application;

public class OSCheck {
	public static OSType operatingSystemType() {
		String os = System.getProperty("os.name", "").toLowerCase();
		if(os.contains("mac") || os.contains("darwin"))
			return OSType.MacOS;
		if(os.contains("win"))
			return OSType.Windows;
		if(os.contains("linux"))
			return OSType.Linux;
		return OSType.Other;
	}
}
