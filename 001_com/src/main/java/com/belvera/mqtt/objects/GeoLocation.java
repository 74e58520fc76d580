/*
 * Stands for the geographical location of a journey pattern point in an ET update. The parser never
 * reads one from a message, so it only appears as an empty Optional and carries no values.
 */
package com.belvera.mqtt.objects;

/**
 * Class that represents the geographical location of a journey pattern point in an ET update.
 */
public class GeoLocation {
 }
