/*
 * Operating system categories used to choose per-platform directories.
 */
package relic.launch.application;

public enum OSType {
	Windows, MacOS, Linux, Other
}
