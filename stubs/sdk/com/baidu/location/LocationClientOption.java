package com.baidu.location;

/** Stand-in for the Baidu location SDK: how to locate. */
public class LocationClientOption {

	public boolean openGps;

	public String coorType = "";

	public void setOpenGps(boolean open) {
		openGps = open;
	}

	public void setCoorType(String type) {
		coorType = type;
	}
}
