package relic.launch.util;

public class Constants {
	public static final String CONFIG_LINK = "https://files.example/relic-launcher-config.json";
}
