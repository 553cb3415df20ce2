package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK: something a map view holds and draws. */
public class Overlay {
}
