package com.evratia.opus.stowage.imdg.util;

/**
 * Mutable static settings read by DBH when it opens its connection.
 */
public class ImdgConfig {
	public static String dataSourceType = "db";
	public static String driverName = "org.h2.Driver";
	/**
	 * JDBC address of the IMDG database. The default is an in-memory database filled on the first
	 * connection from the SQL file shipped in the plug-in.
	 */
	public static String url = "jdbc:h2:mem:oasis_imdg;INIT=RUNSCRIPT FROM 'classpath:mdb/oasis_imdg.sql'";
	public static String user = "sa";
	public static String password = "<DB_PASSWORD>";
}
