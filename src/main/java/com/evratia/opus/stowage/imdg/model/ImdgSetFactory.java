/*
 * The dataType argument is never read; every call returns a new ImdgSetDb.
 */
package com.evratia.opus.stowage.imdg.model;

/**
 * STOWAGE IMDG
 */
public class ImdgSetFactory {

    public static ImdgSet getImdgSet(String dataType) {
        //  DB source
        ImdgSet imdgSet = new ImdgSetDb();
        return imdgSet;
    }
}
