package com.tallanor.shoppingmall.app.util;

/**
 * The version check's reply ({status, version, url}) and the version this app runs.
 */
public class CheckVersionModel {

	private String status;
	private String version;
	private String url;
	private String currentVersion;

	public String getStatus() {
		return status;
	}

	public String getVersion() {
		return version;
	}

	public String getUrl() {
		return url;
	}

	public String getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}
}
