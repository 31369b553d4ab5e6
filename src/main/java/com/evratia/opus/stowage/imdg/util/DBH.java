/*
 * Keeps one shared JDBC connection in a static field, opened lazily from the driver name, address
 * and credentials in ImdgConfig. getConnection and executeStatment open it on first use;
 * createPreparedStatement does not, so one of those two must have been called before it.
 */
package com.evratia.opus.stowage.imdg.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;


public class DBH {
	private static Connection conn;

	private DBH() {
	}

	public static Connection getConnection()
			throws ClassNotFoundException, SQLException {
		if (conn == null) {
			createConnection();
		}
		return conn;
	}

	public static ResultSet executeStatment(String sql)
			throws ClassNotFoundException, SQLException {
		if (conn == null) {
			createConnection();
		}
		// Each query gets a new Statement, which is afterwards reachable only through the returned
		// ResultSet's getStatement.
		Statement stmt = conn.createStatement();
		return stmt.executeQuery(sql);
	}

	/**
	 * The driver class is loaded before DriverManager is asked for a connection to ImdgConfig.url.
	 */
	private static void createConnection() throws ClassNotFoundException,
			SQLException {
		Class.forName(ImdgConfig.driverName);
		conn = DriverManager.getConnection(ImdgConfig.url,
				ImdgConfig.user, ImdgConfig.password);
	}

	public static PreparedStatement createPreparedStatement(String sql)
			throws SQLException {
		return conn.prepareStatement(sql);
	}
}
