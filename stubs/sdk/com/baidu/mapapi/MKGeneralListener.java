package com.baidu.mapapi;

/** Stand-in for the Baidu map SDK (not served by any registry): told of network and key errors. */
public interface MKGeneralListener {

	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
