package com.vivo.mobilead.model;

/**
 * Stand-in for the ad service's return link back to the app. The stand-in opens no links, so
 * nothing is kept.
 */
public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
