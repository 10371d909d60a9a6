/*
 * Fixes location and the two readings at construction; the getters only read them back.
 */
package com.melveza.events.standalone;

import java.util.EventObject;

/**
 * A change of temperature at one location, delivered within one process.
 */
public class TemperatureChangeEvent extends EventObject	{
private String location;
private int oldTemperature;
private int newTemperature;

public TemperatureChangeEvent(Object source, String location, int oldTemperature, int newTemperature)	{
	// EventObject throws IllegalArgumentException on a null source, so each event needs a sender
	// object.
	super(source);
	this.location = location;
	this.oldTemperature = oldTemperature;
	this.newTemperature = newTemperature;
	}

public String getLocation()	{
	return location;
	}

public int getOldTemperature()	{
	return oldTemperature;
	}

public int getNewTemperature()	{
	return newTemperature;
	}
}
