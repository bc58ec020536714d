/*
 * Config download address, which can be overridden with the config.link system property.
 */
package relic.launch.util;

public class Constants {
	public static final String CONFIG_LINK = System.getProperty("config.link", "https://files.example/relic-launcher-config.json");
}
