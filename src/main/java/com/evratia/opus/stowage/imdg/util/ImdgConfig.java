package com.evratia.opus.stowage.imdg.util;

/**
 * Mutable static settings read by DBH when it opens its connection.
 */
public class ImdgConfig {
	public static String dataSourceType = "db";
	public static String driverName = "sun.jdbc.odbc.JdbcOdbcDriver";
	public static String user = "sa";
	public static String password = "<DB_PASSWORD>";
}
