package com.vivo.mobilead.model;

/**
 * Stand-in for the ad service's location type.
 */
public class VLocation {
}
