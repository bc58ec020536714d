package relic.launch.application;

import relic.launch.download.Launcher;

public class Application {
	
	public static OSType OS;

	public static ApplicationFrame f;
	public static void main(String[] args) {
		OS = OSCheck.operatingSystemType();
		try {
			f = new ApplicationFrame();
			f.createUI();
			f.setVisible(true);
		} catch (Exception iox) {
			iox.printStackTrace();
		}
		try {
			Launcher launcher = new Launcher();
			launcher.init();
		} catch (Exception iox) {
			iox.printStackTrace();
		}
	}

}
