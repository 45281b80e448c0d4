/*
 * Entry point run as a plain Java program: OrmLiteConfigUtil writes ormlite_config.txt describing
 * the annotated database classes it finds.
 */
package com.solbenor.lessonsinlife.Database;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.IOException;
import java.sql.SQLException;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {

	public static void main(String[] args) throws SQLException, IOException {
		writeConfigFile("ormlite_config.txt");
	}
}
