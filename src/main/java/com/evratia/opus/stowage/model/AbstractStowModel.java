package com.evratia.opus.stowage.model;

/**
 * Base class of the plug-in's stowage model objects (StowBay, StowCell).
 */
public abstract class AbstractStowModel {
}
