/*
 * Entry point: records the OS type, builds and shows the splash frame, then runs the launcher; an
 * exception in the first step is printed and the second step still runs.
 */
package relic.launch.application;

import relic.launch.download.Launcher;

public class Application {
	
	public static OSType OS;

	public static ApplicationFrame frame;
	public static void main(String[] args) {
		OS = OSCheck.operatingSystemType();
		try {
			frame = new ApplicationFrame();
			frame.createUI();
			frame.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Launcher launcher = new Launcher();
			launcher.init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
