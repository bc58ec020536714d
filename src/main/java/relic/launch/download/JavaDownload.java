package relic.launch.download;

import java.io.File;

import relic.launch.application.Application;
import relic.launch.application.OSType;

public class JavaDownload {

	static String executable = "java";

	public static void check() {
		String name = Application.OS == OSType.Windows ? "java.exe" : "java";
		File java = new File(System.getProperty("java.home"), "bin/" + name);
		if(java.exists())
			executable = java.getPath();
		else
			System.out.println("Java not found at " + java + ", using java from the PATH.");
	}

	public static String getExecutable() {
		return executable;
	}
}
